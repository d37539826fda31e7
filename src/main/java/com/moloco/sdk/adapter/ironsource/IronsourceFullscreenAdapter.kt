/*
 * Creates, loads, shows and destroys a single Moloco interstitial or rewarded interstitial for
 * ironSource, chosen by the format given at construction. loadAd stores the created ad in one
 * field that showAd, isAdAvailable and destroy then act on, so those calls do something only after
 * a load has created an ad. The other entry points read the ad unit id from the configuration only
 * for logging. Events reach ironSource through load and show listeners built by
 * IronsourceCallbacks.
 */
package com.moloco.sdk.adapter.ironsource

import android.app.Activity

import com.ironsource.adapters.custom.moloco.MolocoCustomAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.adapter.loadAd
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

open class IronsourceFullscreenAdapter(
    private val logger: AdapterLogger,
    private val adFormatType: AdFormatType,
) {
    /**
     * The in-projection lets this one field hold both interstitial and rewarded interstitial ads,
     * since show is then handed a rewarded interstitial show listener.
     */
    private var fullscreenAd: FullscreenAd<in RewardedInterstitialAdShowListener>? = null

    fun loadAd(adData: AdData, activity: Activity, listener: AdapterAdListener) {
        val adUnitId = adData.configuration["adUnitId"].toString()
        logger.adapter("${adFormatType.toTitlecase()} $adUnitId ")

        // Any format other than INTERSTITIAL or REWARDED yields null, which the check below turns
        // into a load failure.
        fullscreenAd = when (adFormatType) {
            AdFormatType.INTERSTITIAL ->
                Moloco.createInterstitial(activity = activity, adUnitId = adUnitId)

            AdFormatType.REWARDED ->
                Moloco.createRewardedInterstitial(activity = activity, adUnitId = adUnitId)

            else -> null
        }

        if (fullscreenAd == null) {
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                "ad unit id '$adUnitId' or adFormat $adFormatType is wrong"
            )

            return
        }

        // The as? cast gives null when the key is absent or not a String, so the user id stays
        // optional.
        val userId = adData.configuration["userId"] as? String
        fullscreenAd!!.loadAd(
            activity, adFormatType, adUnitId, userId, MolocoCustomAdapter.DISPLAY_MANAGER, MolocoCustomAdapter.SDK_VERSION,
            IronsourceCallbacks.createLoadListener(logger, listener, adFormatType)
        )
    }

    fun showAd(adData: AdData, listener: AdapterAdInteractionListener) {
        val adUnitId = adData.configuration["adUnitId"].toString()
        logger.adapter("${adFormatType.toTitlecase()} $adUnitId ")

        // If no ad was created, nothing is shown and the listener is not called.
        fullscreenAd?.show(IronsourceCallbacks.createFullscreenAdShowListener(logger, listener, adFormatType))
    }

    fun isAdAvailable(adData: AdData): Boolean {
        val adUnitId = adData.configuration["adUnitId"].toString()
        logger.adapter("${adFormatType.toTitlecase()} $adUnitId ")

        // Reports false when no ad has been created.
        return fullscreenAd?.isLoaded ?: false
    }

    fun destroy() {
        logger.adapter("${adFormatType.toTitlecase()}  ")

        fullscreenAd?.destroy()
    }
}
