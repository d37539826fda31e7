/*
 * Plays the mediation SDK's part for tests. host initializes the network, loads a banner, then
 * loads an interstitial and a rewarded video and shows each one if it is available, all through
 * one recording listener. Calls builds that listener as a dynamic proxy over every listener
 * interface, so callbacks from all formats land in one ordered list. HostExample runs the same
 * flow with settings taken from system properties and prints the record.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

interface Listeners : NetworkInitializationListener, BannerAdListener, AdapterAdListener,
    AdapterAdInteractionListener, AdapterAdRewardListener

class Calls {
    val names = mutableListOf<String>()
    var last = emptyList<Any?>()
    /**
     * One proxy answers all five interfaces; every method on them returns Unit, so returning null
     * from the handler is valid.
     */
    val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Listeners::class.java)) { _, method, args ->
        last = args?.toList().orEmpty()
        // Each entry is the method name followed by its arguments, joined by spaces; a call
        // without arguments records just its name, e.g. "onAdLoadSuccess".
        names += (listOf(method.name) + last).joinToString(" ")
        null
    } as Listeners
}

fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Does the mediation SDK's part. */
fun host(configuration: Map<String, Any?>): Calls {
    val activity = activity()
    val adData = AdData(configuration)
    val calls = Calls()
    MolocoCustomAdapter().init(adData, activity, calls.listener)
    MolocoCustomBanner().loadAd(adData, activity, ISBannerSize(), calls.listener)
    for (ad in listOf(MolocoCustomInterstitial(), MolocoCustomRewardedVideo())) {
        ad.loadAd(adData, activity, calls.listener)
        // A show happens only if the load left the ad available, so a failed load adds no show
        // callbacks.
        if (ad.isAdAvailable(adData)) ad.showAd(adData, calls.listener)
    }
    return calls
}

@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() = host(listOf("appKey", "adUnitId", "userId").associateWith(System::getProperty)).names.forEach(::println)
}
