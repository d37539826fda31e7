// Stand-in for the ironSource mediation SDK's fullscreen ad listeners.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType

interface AdapterAdListener {
    fun onAdLoadSuccess()

    fun onAdLoadFailed(adapterErrorType: AdapterErrorType, errorCode: Int, errorMessage: String)
}

/**
 * Lacks the show-failure and click callbacks of ironSource's interface.
 */
interface AdapterAdInteractionListener {
    fun onAdOpened()

    fun onAdShowSuccess()

    fun onAdClosed()
}

interface AdapterAdRewardListener {
    fun onAdRewarded()
}
