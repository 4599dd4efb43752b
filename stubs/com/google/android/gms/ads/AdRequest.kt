// Stand-in for the Google Mobile Ads SDK's ad request: it carries the extras it was given.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor(private val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val networkExtras = mutableMapOf<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle) = apply {
            networkExtras[adapterClass] = extras
        }

        fun build() = AdRequest(networkExtras.toMap())
    }
}
