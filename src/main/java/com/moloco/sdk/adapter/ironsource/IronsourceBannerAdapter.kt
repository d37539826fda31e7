/*
 * Loads and destroys one Moloco banner for ironSource and forwards its load and show events to the
 * ironSource banner listener. loadAd reads the ad unit id and an optional user id from the ad
 * configuration, creates the banner, attaches a show listener, then starts the load with a load
 * listener that also receives the banner. The created banner is kept so that destroyAd can release
 * it.
 */
package com.moloco.sdk.adapter.ironsource

import android.app.Activity

import com.ironsource.adapters.custom.moloco.MolocoCustomAdapter
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.adapter.loadAd
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.Moloco

open class IronsourceBannerAdapter(
    private val logger: AdapterLogger,
    private val adFormatType: AdFormatType,
) {
    private var _bannerAd: Banner? = null

    fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener) {
        val adUnitId = adData.configuration["adUnitId"].toString()

        logger.adapter("${adFormatType.toTitlecase()} $adUnitId ")
        // When Moloco returns no banner, the load ends here with an internal error and nothing is
        // stored.
        val bannerAd = Moloco.createBanner(activity = activity, adUnitId = adUnitId) ?: run {
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002,
                "Ad Unit id '$adUnitId' is wrong"
            )
            return
        }

        // The as? cast gives null when the key is absent or not a String, so the user id stays
        // optional.
        val userId = adData.configuration["userId"] as? String
        // The show listener is attached before the load starts, so show events are wired before
        // the banner can display.
        bannerAd.setAdShowListener(
            IronsourceCallbacks.createBannerShowListener(
                logger,
                listener,
                adFormatType
            )
        )
        bannerAd.loadAd(
            activity, adFormatType, adUnitId, userId, MolocoCustomAdapter.DISPLAY_MANAGER, MolocoCustomAdapter.SDK_VERSION,
            IronsourceCallbacks.createLoadListener(logger, listener, adFormatType, bannerAd)
        )
        _bannerAd = bannerAd
    }

    fun destroyAd(adData: AdData) {
        logger.adapter("${adFormatType.toTitlecase()}  ")
        _bannerAd?.destroy()
        // Clearing the field makes a second destroyAd call a no-op.
        _bannerAd = null
    }
}
