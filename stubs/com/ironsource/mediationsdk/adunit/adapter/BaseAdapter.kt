// Stand-in for the ironSource mediation SDK's base of a network adapter.
package com.ironsource.mediationsdk.adunit.adapter

import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

abstract class BaseAdapter {
    abstract fun init(adData: AdData, context: Context, listener: NetworkInitializationListener?)

    abstract fun getNetworkSDKVersion(): String

    abstract fun getAdapterVersion(): String

    @get:JvmName("networkSDKVersion")
    val networkSDKVersion get() = getNetworkSDKVersion()
}
