// Stand-in for the ironSource mediation SDK's init and banner listeners.
package com.ironsource.mediationsdk.adunit.adapter.listener

import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType

interface NetworkInitializationListener {
    fun onInitSuccess()

    fun onInitFailed(errorCode: Int, errorMessage: String)
}

interface BannerAdListener {
    fun onAdLoadSuccess(view: View, layoutParams: FrameLayout.LayoutParams)

    fun onAdLoadFailed(adapterErrorType: AdapterErrorType, errorCode: Int, errorMessage: String)

    fun onAdClicked()
}
