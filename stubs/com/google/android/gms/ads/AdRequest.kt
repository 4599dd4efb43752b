// Stand-in for the Google Mobile Ads SDK's ad request: with no network there is nothing to send
// the extras to, so the builder takes them and keeps none.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle) = this

        fun build() = AdRequest()
    }
}
