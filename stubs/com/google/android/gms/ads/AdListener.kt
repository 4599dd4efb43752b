// Stand-in for the Google Mobile Ads SDK's ad listener.
package com.google.android.gms.ads

/**
 * Only onAdClosed here; the real AdListener also has load, open and click callbacks.
 */
abstract class AdListener {
    open fun onAdClosed() {}
}
