/*
 * Watches the global ADB setting and turns it into a lock flag. CheckAdbMode registers one content
 * observer per activity, which sets AppCache.Lock.lockOne once ADB is on. releaseCheckAdb must be
 * called with the same activity to unregister that observer. StepLockOne later reads the flag and
 * hands it to a listener on the UI thread.
 */
package com.velvidex.base.business.enter.before

import android.app.Activity
import android.database.ContentObserver
import android.provider.Settings.Global

import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.callback.MCallBackResult

import java.lang.ref.WeakReference

object CheckAdbMode {

    private val observers = HashMap<Activity, ContentObserver>()

    fun initCheckAdb(activity: Activity) {
        val resolver = activity.contentResolver
        // Only ever sets the lock; turning ADB off later does not clear it.
        val check = { if (Global.getInt(resolver, Global.ADB_ENABLED, 0) == 1) AppCache.Lock.lockOne = true }
        observers[activity] = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) = check()
        }.also { resolver.registerContentObserver(Global.getUriFor(Global.ADB_ENABLED), false, it) }
        check()
    }

    fun releaseCheckAdb(activity: Activity) {
        observers.remove(activity)?.let { activity.contentResolver.unregisterContentObserver(it) }
    }
}

class StepLockOne(private val activity: WeakReference<Activity>) {

    private var listener: MCallBackResult<Boolean>? = null

    fun setLockListener(listener: MCallBackResult<Boolean>) = apply { this.listener = listener }

    fun doStep() {
        // Does nothing if the activity has been collected or destroyed, or if no listener is set.
        activity.get()?.takeUnless { it.isDestroyed }?.runOnUiThread { listener?.onResult(AppCache.Lock.lockOne) }
    }
}
