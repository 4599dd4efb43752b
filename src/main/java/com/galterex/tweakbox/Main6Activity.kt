/*
 * Screen that fills a spinner from the countries string-array resource and loads an AdMob
 * interstitial in onCreate. When next is tapped, it opens Main6ActivityLoading and shows the
 * interstitial above it if loading has finished; otherwise it only requests a new one. Each close
 * of the ad triggers a new load, so later taps usually find one ready. Back leads to
 * Main1Activity.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.startapp.android.publish.adsCommon.StartAppAd

class  Main6Activity: AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Never reassigned in this class, so every request is built without the npa extra.
     */
    private var mShowPersonalAds = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main6)

        initialiseAds()
        requestNewInterstitial()

        // simple_spinner_item is the platform layout used to draw the selected entry while the
        // spinner is closed.
        val adapter = ArrayAdapter.createFromResource(this,
            R.array.countries, android.R.layout.simple_spinner_item)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner

        val positionSpinner = findViewById<Spinner>(R.id.positionSpinner)

        positionSpinner.adapter = adapter
    }

    /**
     * The View parameter matches what an android:onClick layout attribute expects.
     */
    fun next(v: View){
        val intent = Intent(this, Main6ActivityLoading::class.java)
        startActivity(intent)

        // Main6ActivityLoading is started first, so the interstitial is drawn over it.
        showInterstitialAd()
    }
    fun showInterstitialAd(){
        // mInterstitialAd is set in initialiseAds during onCreate, so it is non-null when next
        // runs.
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
                // Each interstitial is shown once, so a replacement is requested as soon as it is
                // closed.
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
        // The load finishes in the background; until it does, isLoaded stays false and
        // showInterstitialAd falls into its else branch.
        mInterstitialAd!!.loadAd(adRequest)
    }
    private fun getNonPersonalizedAdsBundle(): Bundle {
        val extras = Bundle()
        // Setting npa to "1" requests non-personalized ads from AdMob.
        extras.putString("npa", "1")

        return extras
    }

    override fun onBackPressed() {
        // Starting Main1Activity before super.onBackPressed finishes this screen makes back go to
        // Main1Activity.
        startActivity(Intent(this,Main1Activity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

}
