// Stand-in for the ironSource mediation SDK's banner size.
package com.ironsource.mediationsdk

/**
 * Carries no size here, unlike ironSource's, which holds a width and height.
 */
class ISBannerSize
