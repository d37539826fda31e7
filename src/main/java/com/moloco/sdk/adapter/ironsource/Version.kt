/*
 * Holds an ironSource SDK version string as a compile-time constant.
 */
package com.moloco.sdk.adapter.ironsource

object Version {
    const val ironsourceSdkVersion = "7.5.0"
}
