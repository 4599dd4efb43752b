/*
 * Screen that loads an AdMob interstitial in onCreate. When next is tapped, it opens
 * Main4ActivityLoading and shows the interstitial over it, but only if the load has finished;
 * otherwise it just starts another load. Each time an ad is closed, a new one is requested, so a
 * single instance is reused across taps. Back leads to Main1Activity rather than to the previous
 * screen.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.startapp.android.publish.adsCommon.StartAppAd

class Main4Activity: AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    private var mShowPersonalAds = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main4)
        initialiseAds()
        requestNewInterstitial()

    }

    /**
     * The View parameter gives this method the signature needed for an android:onClick handler.
     */
    fun next(v: View){
        val intent = Intent(this, Main4ActivityLoading::class.java)
        startActivity(intent)

        // The activity is started first, so the interstitial appears above the loading screen.
        showInterstitialAd()
    }
    fun showInterstitialAd(){
        // mInterstitialAd is assigned in initialiseAds during onCreate, so it is never null by the
        // time a tap arrives.
        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd?.show()
        } else {
            requestNewInterstitial()
        }
    }

    private fun initialiseAds() {
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd?.adUnitId = getString(R.string.adID)
        mInterstitialAd?.adListener = object : AdListener() {
            // An interstitial can be shown once, so reloading on close keeps the next
            // showInterstitialAd call from finding it unloaded.
            override fun onAdClosed() {
                requestNewInterstitial()

            }
        }
    }
    /**
     * mShowPersonalAds is never changed in this class, so the plain request is built; the other
     * branch adds npa=1 for non-personalized AdMob ads.
     */
    private fun requestNewInterstitial() {
        val adRequest = if (mShowPersonalAds) {
            AdRequest.Builder().build()
        } else {
            AdRequest.Builder()
                .addNetworkExtrasBundle(
                    AdMobAdapter::class.java, getNonPersonalizedAdsBundle()
                )
                .build()
        }
        // loadAd works in the background; isLoaded becomes true only after the load completes.
        mInterstitialAd!!.loadAd(adRequest)
    }
    private fun getNonPersonalizedAdsBundle(): Bundle {
        val extras = Bundle()
        extras.putString("npa", "1")

        return extras
    }

    override fun onBackPressed() {
        // Main1Activity is started before super.onBackPressed finishes this activity, so back does
        // not return to the screen underneath.
        startActivity(Intent(this,Main1Activity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

}
