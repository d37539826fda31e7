/*
 * Declares the banner, interstitial and rewarded-video classes, each a base adapter bound to one
 * ad format and given the shared logger.
 */
package com.ironsource.adapters.custom.moloco

import com.moloco.sdk.adapter.ironsource.IronsourceBannerAdapter
import com.moloco.sdk.adapter.ironsource.IronsourceFullscreenAdapter
import com.moloco.sdk.publisher.AdFormatType

class MolocoCustomBanner : IronsourceBannerAdapter(logger, AdFormatType.BANNER)

class MolocoCustomInterstitial : IronsourceFullscreenAdapter(logger, AdFormatType.INTERSTITIAL)

class MolocoCustomRewardedVideo : IronsourceFullscreenAdapter(logger, AdFormatType.REWARDED)
