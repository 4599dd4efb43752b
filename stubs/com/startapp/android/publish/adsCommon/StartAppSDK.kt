// Stand-in for the StartApp SDK, which can't be had here: it keeps the app id and the consent given.
package com.startapp.android.publish.adsCommon

import android.content.Context

object StartAppSDK {
    var appId: String? = null
        private set
    var consentAccepted: Boolean? = null
        private set
    var consentTimestamp = 0L
        private set

    /**
     * returnAds is ignored here; in the real SDK it turns return ads on or off.
     */
    fun init(context: Context, appId: String, returnAds: Boolean) {
        this.appId = appId
    }

    fun setUserConsent(context: Context, type: String, timestamp: Long, accepted: Boolean) {
        consentAccepted = accepted
        consentTimestamp = timestamp
    }
}
