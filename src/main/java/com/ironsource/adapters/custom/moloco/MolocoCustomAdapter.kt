/*
 * Initializes the Moloco SDK for ironSource mediation and reports the network and adapter
 * versions. A process-wide atomic flag in the companion records a successful start, so later init
 * calls report success at once without calling Moloco again. A failed start leaves the flag clear,
 * so the next call retries. The companion also holds the display-manager name, tag and SDK version
 * that the banner and fullscreen adapters pass along when loading ads.
 */
package com.ironsource.adapters.custom.moloco

import android.content.Context

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.adapter.ironsource.Version
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.Moloco

import java.util.concurrent.atomic.AtomicBoolean

class MolocoCustomAdapter : BaseAdapter() {

    /**
     * Method will be called in order to init the network SDK.
     */
    override fun init(adData: AdData, context: Context, listener: NetworkInitializationListener?) {
        if (isMolocoSdkInitialized.get()) {
            listener?.onInitSuccess()
            return
        }

        logger.adapter("Initialization start, configuration:")
        adData.configuration.forEach { logger.adapter("${it.key} = ${it.value}") }
        Moloco.initialize(
            context,
            appKey = adData.configuration["appKey"].toString(),
        ) { initStatus ->
            val message = initStatus.description
            // Only a SUCCESS status sets the shared flag; any other status is passed to the
            // listener as a failure with code 1002 and the status description.
            if (initStatus.initialization == Initialization.SUCCESS) {
                isMolocoSdkInitialized.set(true)
                listener?.onInitSuccess()
                logger.adapter("Initialization success. $message")
            } else {
                listener?.onInitFailed(1002, message)
                logger.adapter("Initialization failed. $message")
            }
        }
    }

    override fun getAdapterVersion(): String {
        // Reads the network version through the Kotlin property form of getNetworkSDKVersion and
        // appends a fourth part, so 1.7.0 becomes 1.7.0.0.
        return "$networkSDKVersion.0"
    }

    override fun getNetworkSDKVersion(): String {
        return "1.7.0"
    }

    companion object {
        private val isMolocoSdkInitialized = AtomicBoolean(false)

        internal const val DISPLAY_MANAGER = "MOLOCO_SDK_IRONSOURCE"

        internal const val TAG = "IronsourceAdapter"

        internal val SDK_VERSION = Version.ironsourceSdkVersion
    }
}

internal val logger = AdapterLogger(MolocoCustomAdapter.TAG)
