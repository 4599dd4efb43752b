/*
 * Screen that loads an AdMob interstitial as soon as it is created. When next is tapped, it opens
 * Main6ActivityLoading and shows the interstitial on top if one has finished loading. Closing an
 * ad starts a fresh load, so the following tap normally has one ready. A tap while nothing is
 * loaded only starts a load and shows no ad. Back leads to Main1Activity.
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

class  Main2Activity: AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * This flag is never changed in this class, so requestNewInterstitial always builds the plain
     * request.
     */
    private var mShowPersonalAds = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        initialiseAds()
        requestNewInterstitial()

    }

    /**
     * The single View parameter matches the signature that an android:onClick layout attribute
     * requires.
     */
    fun next(v: View){
        val intent = Intent(this, Main6ActivityLoading::class.java)
        startActivity(intent)

        showInterstitialAd()
    }
    fun showInterstitialAd(){
        // initialiseAds in onCreate assigns mInterstitialAd before any tap can reach this line, so
        // it is non-null here.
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
            // A shown interstitial is used only once, so the next one is requested as soon as this
            // one closes.
            override fun onAdClosed() {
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
        // With npa set to "1", AdMob serves non-personalized ads.
        extras.putString("npa", "1")

        return extras
    }

    override fun onBackPressed() {
        // Starting Main1Activity before super.onBackPressed finishes this screen makes back land
        // on Main1Activity.
        startActivity(Intent(this,Main1Activity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

}
