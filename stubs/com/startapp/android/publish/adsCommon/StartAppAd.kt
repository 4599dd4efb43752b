// Stand-in for the StartApp SDK's ads: no network; each ad shown is written to the log.
package com.startapp.android.publish.adsCommon

import android.content.Context
import android.util.Log

object StartAppAd {
    fun showAd(context: Context) = log("ad", context)

    fun onBackPressed(context: Context) = log("back-press ad", context)

    private fun log(kind: String, context: Context) {
        Log.i("StartAppAd", "StartApp $kind shown over ${context.javaClass.simpleName}")
    }
}
