/*
 * Three-second loading screen that initializes StartApp, then opens Main7Activity and shows a
 * StartApp ad. Back leads to Main2Activity instead, and onDestroy cancels the delayed start.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

class Main6ActivityLoading : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK and consent are set up before the delayed StartAppAd.showAd call uses them.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true)
        StartAppSDK.setUserConsent(this,
            "pas",
            System.currentTimeMillis(),
            false);

        setContentView(R.layout.activity_main6loading)

        handler.postDelayed( {
            val intent = Intent(this, Main7Activity::class.java)
            startActivity(intent)
            StartAppAd.showAd(this);
        },3000)
    }
    override fun onBackPressed() {
        startActivity(Intent(this,Main2Activity::class.java))
        StartAppAd.onBackPressed(this);
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Clearing all callbacks with null stops Main7Activity from opening after this screen is
        // destroyed, for example by a back press within 3000 ms.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
