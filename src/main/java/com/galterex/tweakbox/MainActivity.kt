/*
 * Shows the start screen; next opens Main1Activity, which the test reaches by tapping the one view
 * whose text contains Next.
 */
package com.galterex.tweakbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    fun next(v: View){
        val intent = Intent(this, Main1Activity::class.java)
        startActivity(intent)
    }
}
