// Stand-in for the Google Mobile Ads SDK's interstitial, which can't be had here: no network, a
// load with an ad unit set fills at once, and a shown ad is closed at once.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log

class InterstitialAd(private val context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        // The real SDK throws when no ad unit is set; here isLoaded just stays false.
        isLoaded = adUnitId != null
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        Log.i("InterstitialAd", "Interstitial $adUnitId shown over ${context.javaClass.simpleName}")
        adListener?.onAdClosed()
    }
}
