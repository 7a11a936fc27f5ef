/*
 * Registers the ad SDK ids from BaseApp.adInfo and shows splash ads. SplashHotActivity shows one
 * splash over its own screen and finishes when the SDK calls back on close.
 */
package com.velvidex.b.base.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.velvidex.base.business.base.BaseApp

import sdk.ad.AdSdk

object MixAdManager {

    fun init() = BaseApp.adInfo.run {
        AdSdk.init(gdtAppId())
        AdSdk.init(ttAppId())
        // The third id is registered only when initKsAdSdk() is true.
        if (initKsAdSdk()) AdSdk.init(ksAppId())
    }

    fun adSdkIsValid() = AdSdk.appIds.isNotEmpty()

    fun showSplash(activity: Activity, onClose: () -> Unit) = AdSdk.showSplash(activity, BaseApp.adInfo.adPosSplash(), onClose)
}

class SplashHotActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MixAdManager.showSplash(this) { finish() }
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SplashHotActivity::class.java))
        }
    }
}
