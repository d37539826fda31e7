/*
 * Writes adapter messages to Logcat at debug level under a fixed tag.
 */
package com.moloco.sdk.adapter

import android.util.Log

class AdapterLogger(private val tag: String) {
    fun adapter(message: String) {
        Log.d(tag, message)
    }
}
