/*
 * Exercises the custom Moloco ad classes under Robolectric, mostly through host, which records
 * every listener call in order. In a run where everything succeeds, entry 0 is init, entry 1 is
 * the banner load, entries 2 to 5 are the interstitial and entries 6 to 10 are the rewarded ad.
 */
package com.ironsource.adapters.custom.moloco

import android.view.View
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

// The network's init state lasts for the JVM: the init test's name sorts first so that it sees it uninitialized.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class AdapterTest {
    private val configuration = mapOf("appKey" to "key", "adUnitId" to "unit")

    @Test
    fun aInitRetriesAfterAFailureAndThenSucceedsAtOnce() {
        val failed = host(mapOf("appKey" to "", "adUnitId" to "unit")).names
        // The entry is cut at its last " App", so only the method name and the 1002 code are
        // compared.
        assertEquals("onInitFailed 1002", failed[0].substringBeforeLast(" App"))
        // With init failed, each of the banner, interstitial and rewarded loads must fail as no
        // fill.
        assertEquals(3, failed.count { it.startsWith("onAdLoadFailed ADAPTER_ERROR_TYPE_NO_FILL") })
        // With a non-blank key the same flow must now initialize, and entry 2 shows that the
        // interstitial loaded.
        val retried = host(configuration).names
        assertEquals("onInitSuccess", retried[0])
        assertEquals("onAdLoadSuccess", retried[2])
        // A blank key still reports success here because the network's initialized state outlives
        // each host call.
        assertEquals("onInitSuccess", host(mapOf("appKey" to "")).names[0])
    }

    @Test
    fun bannerHandsOnAViewWhoseClicksStopAfterDestroy() {
        val calls = Calls()
        val banner = MolocoCustomBanner()
        banner.loadAd(AdData(configuration), activity(), ISBannerSize(), calls.listener)
        // The last recorded call is the banner's load success, and its first argument is the view
        // to click.
        val view = calls.last[0] as View
        view.performClick()
        banner.destroyAd(AdData(configuration))
        view.performClick()
        // single fails unless exactly one click was recorded, so the click made after destroyAd
        // must produce nothing.
        assertEquals("onAdClicked", calls.names.single { !it.startsWith("onAdLoadSuccess") })
    }

    @Test
    fun interstitialLoadsAndShows() {
        assertEquals(listOf("onAdLoadSuccess", "onAdOpened", "onAdShowSuccess", "onAdClosed"), host(configuration).names.subList(2, 6))
    }

    @Test
    fun rewardedVideoRewardsBeforeClosing() {
        assertEquals(
            listOf("onAdLoadSuccess", "onAdOpened", "onAdShowSuccess", "onAdRewarded", "onAdClosed"),
            host(configuration).names.subList(6, 11),
        )
    }
}
