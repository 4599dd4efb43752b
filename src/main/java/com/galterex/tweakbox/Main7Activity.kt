/*
 * Screen that shows a random four-digit number and loads an AdMob interstitial in onCreate. When
 * next is tapped, it opens Main2Activity and shows the interstitial over it if loaded, which
 * closes the loop of screens: Main2Activity, Main6ActivityLoading, this screen, then Main2Activity
 * again. Closing an ad triggers a new load. Back goes to Main1Activity.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.startapp.android.publish.adsCommon.StartAppAd
import kotlin.random.Random

class Main7Activity : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Never changed here, so requestNewInterstitial always builds the plain request.
     */
    private var mShowPersonalAds = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main7)


        initialiseAds()
        requestNewInterstitial()

        // The upper bound is exclusive, so the value lies in 1000..9999 and always has four
        // digits, for example 4821.
        val randomNum = Random.nextInt(1000,10000)

        val showNum = findViewById<TextView>(R.id.randomNumtxt)

        // Nothing saves the number, so a new one is drawn whenever onCreate runs again, such as
        // after rotation.
        showNum.setText(randomNum.toString())

    }

    /**
     * The View parameter gives this method the signature an android:onClick handler requires.
     */
    fun next(v: View){
        val intent = Intent(this, Main2Activity::class.java)
        startActivity(intent)

        showInterstitialAd()
    }
    fun showInterstitialAd(){
        // mInterstitialAd was assigned in initialiseAds during onCreate, so it is non-null here.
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
                // A shown interstitial cannot be reused, so the next one starts loading as soon as
                // this one closes.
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
        // The npa value "1" tells AdMob to serve non-personalized ads.
        extras.putString("npa", "1")

        return extras
    }

    override fun onBackPressed() {
        // Main1Activity is started before this activity finishes, so back lands on Main1Activity.
        startActivity(Intent(this,Main1Activity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

}
