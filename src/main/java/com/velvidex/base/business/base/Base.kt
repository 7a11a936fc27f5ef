/*
 * Sets up process-wide state. BaseApp publishes the info objects and context in its companion,
 * starts the ad SDK and observes the whole process's lifecycle to time how long the app stayed in
 * the background. BaseActivity builds each screen from the layout id a subclass gives, and records
 * itself in BaseApp.topActivity while it is started. appInfo and adInfo are lateinit, so a
 * subclass must assign them before onCreate reaches MixAdManager.init().
 */
package com.velvidex.base.business.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.info.IAppInfo

open class BaseApp : Application(), DefaultLifecycleObserver {

    companion object {
        lateinit var appInfo: IAppInfo
        lateinit var adInfo: IAdInfo
        lateinit var context: Context
        var topActivity: Activity? = null
        val isDebug get() = appInfo.isDebug()
    }

    /**
     * Null until the first process stop, so the first start after launch asks for no hot splash.
     */
    private var stoppedAt: Long? = null

    override fun onCreate() {
        super<Application>.onCreate()
        context = this
        MixAdManager.init()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Passes the background time in milliseconds: stopped at 10000 and started at 16000 gives
        // 6000. Whether an ad shows is left to adInfo.
        stoppedAt?.let { adInfo.showSplashHotActivityAd(SystemClock.elapsedRealtime() - it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        stoppedAt = SystemClock.elapsedRealtime()
    }
}

abstract class BaseActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        onInitView()
    }

    override fun onStart() {
        BaseApp.topActivity = this
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Clears the field only if no other activity has taken it, since a new activity's onStart
        // can run before the old one's onStop.
        if (BaseApp.topActivity == this) BaseApp.topActivity = null
    }

    abstract fun setLayoutId(): Int

    abstract fun setImmersionToolbar(): Toolbar?

    open fun onInitView() {}
}
