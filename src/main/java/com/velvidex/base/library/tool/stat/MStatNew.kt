/*
 * Records events as info log lines tagged MStatNew, in the form "event: value", which the tests
 * search by prefix.
 */
package com.velvidex.base.library.tool.stat

import android.util.Log

import com.velvidex.base.library.tool.MStore

/** The stat server is not rebuilt: reports go to the log. */
object MStatNew {

    fun hitOpenApp() {
        // The count lives in MStore and survives restarts, so the third launch logs "open_app: 3".
        val times = MStore.getInt("key_open_app_times", 0) + 1
        MStore.putInt("key_open_app_times", times)
        hit("open_app", "$times")
    }

    fun hitCrash(msg: String) = hit("crash", msg)

    fun hit(event: String, value: String) = Log.i("MStatNew", "$event: $value")
}
