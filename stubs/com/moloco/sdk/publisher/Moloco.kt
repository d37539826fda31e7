// Stand-in for the Moloco ad network SDK: no server; ads fill once the SDK is initialized.
package com.moloco.sdk.publisher

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import org.json.JSONObject

object Moloco {
    internal var initialized = false

    fun initialize(context: Context, appKey: String, listener: (MolocoInitStatus) -> Unit) {
        initialized = initialized || appKey.isNotBlank()
        listener(
            if (initialized) MolocoInitStatus(Initialization.SUCCESS, "Initialized")
            else MolocoInitStatus(Initialization.FAILURE, "App key is blank")
        )
    }

    fun createBanner(activity: Activity, adUnitId: String) =
        if (adUnitId.isBlank()) null else Banner(activity, adUnitId)

    fun createInterstitial(activity: Activity, adUnitId: String) =
        if (adUnitId.isBlank()) null else FullscreenAd<AdShowListener>(adUnitId, false)

    fun createRewardedInterstitial(activity: Activity, adUnitId: String) =
        if (adUnitId.isBlank()) null else FullscreenAd<RewardedInterstitialAdShowListener>(adUnitId, true)
}

enum class Initialization { SUCCESS, FAILURE }

class MolocoInitStatus(val initialization: Initialization, val description: String)

enum class AdFormatType {
    BANNER, INTERSTITIAL, REWARDED;

    fun toTitlecase() = name.lowercase().replaceFirstChar { it.uppercase() }
}

class MolocoAd(val networkName: String, val adUnitId: String)

class MolocoAdError(val errorCode: Int, val description: String)

interface AdLoad {
    var isLoaded: Boolean

    fun load(adRequestJson: String, listener: Listener) {
        val molocoAd = MolocoAd("Moloco", JSONObject(adRequestJson).getString("adUnitId"))
        isLoaded = Moloco.initialized
        if (isLoaded) listener.onAdLoadSuccess(molocoAd) else listener.onAdLoadFailed(MolocoAdError(1001, "SDK is not initialized"))
    }

    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)

        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}

/**
 * Lacks the show-failure and click callbacks of Moloco's AdShowListener.
 */
interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)
}

interface RewardedInterstitialAdShowListener : AdShowListener {
    fun onUserRewarded(molocoAd: MolocoAd)
}

interface BannerAdShowListener {
    fun onAdClicked(molocoAd: MolocoAd)
}

class Banner(context: Context, private val adUnitId: String) : FrameLayout(context), AdLoad {
    override var isLoaded = false

    fun setAdShowListener(listener: BannerAdShowListener) =
        setOnClickListener { listener.onAdClicked(MolocoAd("Moloco", adUnitId)) }

    fun destroy() = setOnClickListener(null)
}

class FullscreenAd<T : AdShowListener>(private val adUnitId: String, private val rewarded: Boolean) : AdLoad {
    override var isLoaded = false

    fun show(listener: T) {
        // An unloaded ad returns silently here instead of reporting a show failure.
        if (!isLoaded) return
        val molocoAd = MolocoAd("Moloco", adUnitId)
        listener.onAdShowSuccess(molocoAd)
        if (rewarded) (listener as RewardedInterstitialAdShowListener).onUserRewarded(molocoAd)
        listener.onAdHidden(molocoAd)
        isLoaded = false
    }

    fun destroy() {
        isLoaded = false
    }
}
