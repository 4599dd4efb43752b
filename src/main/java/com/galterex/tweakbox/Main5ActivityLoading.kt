/*
 * Three-second loading screen that initializes StartApp, then opens Main6Activity and shows a
 * StartApp ad. Back goes to Main2Activity, and onDestroy cancels the pending start.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

class Main5ActivityLoading : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialization and consent come before the delayed StartAppAd.showAd call that relies on
        // the SDK.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true)
        StartAppSDK.setUserConsent(this,
            "pas",
            System.currentTimeMillis(),
            false);

        setContentView(R.layout.activity_main5loading)

        handler.postDelayed( {
            val intent = Intent(this, Main6Activity::class.java)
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
        // null removes every queued callback, so Main6Activity is not started after this screen is
        // gone, for example after back within 3000 ms.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
