// Stand-in for the AdMob mediation adapter, used only as a class that keys network extras.
package com.google.ads.mediation.admob

/**
 * Empty here; the real adapter class holds the mediation code.
 */
class AdMobAdapter
