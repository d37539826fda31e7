/*
 * Wraps AdLoad.load so callers pass typed fields instead of a JSON string: the fields go into a
 * map, org.json serializes it, and the result goes to load with the listener.
 */
package com.moloco.sdk.adapter

import android.app.Activity

import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad

import org.json.JSONObject

fun AdLoad.loadAd(
    activity: Activity,
    adFormatType: AdFormatType,
    adUnitId: String,
    userId: String?,
    displayManager: String,
    displayManagerVersion: String,
    listener: AdLoad.Listener,
) {
    // adFormat carries the enum constant's name, e.g. REWARDED.
    val adRequest = mapOf(
        "adUnitId" to adUnitId, "adFormat" to adFormatType.name, "userId" to userId,
        "displayManager" to displayManager, "displayManagerVersion" to displayManagerVersion,
    )
    load(JSONObject(adRequest).toString(), listener)
}
