/*
 * Translates the Moloco SDK's load and show callbacks into ironSource adapter listener calls, so
 * an adapter hands one of these factories' results to Moloco. Both public load factories delegate
 * to one private builder and differ only in what they do on success. Every failure is logged and
 * reported as no fill. Show listeners forward clicks for banners, and open, show, reward and close
 * events for fullscreen ads.
 */
package com.moloco.sdk.adapter.ironsource

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener

internal object IronsourceCallbacks {
    fun createLoadListener(logger: AdapterLogger, listener: AdapterAdListener, adFormatType: AdFormatType) =
        createLoadListener(logger, adFormatType, listener::onAdLoadFailed) { listener.onAdLoadSuccess() }

    /**
     * The Banner is itself the view handed to ironSource, sized to wrap its content, so the caller
     * must pass the same Banner that is loading.
     */
    fun createLoadListener(logger: AdapterLogger, listener: BannerAdListener, adFormatType: AdFormatType, bannerAd: Banner) =
        createLoadListener(logger, adFormatType, listener::onAdLoadFailed) {
            listener.onAdLoadSuccess(bannerAd, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }

    private fun createLoadListener(
        logger: AdapterLogger,
        adFormatType: AdFormatType,
        onAdLoadFailed: (AdapterErrorType, Int, String) -> Unit,
        onAdLoadSuccess: () -> Unit,
    ): AdLoad.Listener = object : AdLoad.Listener {
        // The MolocoAd is discarded, so only the success signal is passed on.
        override fun onAdLoadSuccess(molocoAd: MolocoAd) = onAdLoadSuccess()

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            logger.adapter("${adFormatType.toTitlecase()} load failed: ${molocoAdError.description}")
            // Every Moloco failure becomes NO_FILL but keeps Moloco's code and text; e.g. an
            // INTERSTITIAL error 1001 described as "SDK is not initialized" logs "Interstitial
            // load failed: SDK is not initialized" and reaches ironSource as NO_FILL, 1001, with
            // the same text.
            onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, molocoAdError.errorCode, molocoAdError.description)
        }
    }

    fun createBannerShowListener(logger: AdapterLogger, listener: BannerAdListener, adFormatType: AdFormatType) =
        object : BannerAdShowListener {
            override fun onAdClicked(molocoAd: MolocoAd) {
                logger.adapter("${adFormatType.toTitlecase()} ${molocoAd.adUnitId} clicked")
                listener.onAdClicked()
            }
        }

    fun createFullscreenAdShowListener(logger: AdapterLogger, listener: AdapterAdInteractionListener, adFormatType: AdFormatType) =
        object : RewardedInterstitialAdShowListener {
            override fun onAdShowSuccess(molocoAd: MolocoAd) {
                logger.adapter("${adFormatType.toTitlecase()} ${molocoAd.adUnitId} shown")
                // One Moloco show event yields both ironSource calls, opened first and then show
                // success.
                listener.onAdOpened()
                listener.onAdShowSuccess()
            }

            // The reward is forwarded only when the listener also implements
            // AdapterAdRewardListener; otherwise it is dropped without error.
            override fun onUserRewarded(molocoAd: MolocoAd) {
                (listener as? AdapterAdRewardListener)?.onAdRewarded()
            }

            // Close follows Moloco's hide event, so a reward reaches ironSource before the close
            // only when Moloco sends it before hiding.
            override fun onAdHidden(molocoAd: MolocoAd) = listener.onAdClosed()
        }
}
