/*
 * Screen that loads an AdMob interstitial on creation. Its next handler opens Main5ActivityLoading
 * and shows the interstitial over it once loading has finished. A tap that finds no loaded ad only
 * starts a new load. The ad listener requests a replacement after each close. Back leads to
 * Main1Activity.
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

class Main5Activity: AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * This flag is never reassigned here, so only the plain request branch runs.
     */
    private var mShowPersonalAds = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main5)

        initialiseAds()
        requestNewInterstitial()
    }

    /**
     * The View argument exists only so the method fits the android:onClick handler signature.
     */
    fun next(v: View){
        val intent = Intent(this, Main5ActivityLoading::class.java)
        startActivity(intent)

        showInterstitialAd()
    }
    fun showInterstitialAd(){
        // initialiseAds has already set mInterstitialAd in onCreate, so this value is non-null.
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
            override fun onAdClosed() {
                // A closed interstitial cannot be shown again, so a new one is loaded for the next
                // tap.
                requestNewInterstitial()

            }
        }
    }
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
        mInterstitialAd!!.loadAd(adRequest)
    }
    private fun getNonPersonalizedAdsBundle(): Bundle {
        val extras = Bundle()
        // "npa" = "1" is the AdMob extra for non-personalized ads.
        extras.putString("npa", "1")

        return extras
    }

    override fun onBackPressed() {
        // Main1Activity is started before this screen finishes, so back lands there.
        startActivity(Intent(this,Main1Activity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

}
