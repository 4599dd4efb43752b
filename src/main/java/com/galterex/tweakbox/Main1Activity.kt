/*
 * Splash screen that initializes the StartApp SDK and records a consent value, then, after three
 * seconds, opens Main4Activity and shows a StartApp ad. A single Handler holds that delayed step,
 * and onDestroy clears it. Back leads to MainActivity instead.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

class Main1Activity : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main1)
        // The SDK is set up here, before the delayed StartAppAd.showAd call uses it.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true)
        StartAppSDK.setUserConsent(this,
            "pas",
            System.currentTimeMillis(),
            false);

        handler.postDelayed({
            val intent = Intent(this, Main4Activity::class.java)
            startActivity(intent)
            StartAppAd.showAd(this);

        },3000)
    }

    override fun onBackPressed() {
        startActivity(Intent(this,MainActivity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, so Main4Activity cannot be opened after
        // this screen is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
