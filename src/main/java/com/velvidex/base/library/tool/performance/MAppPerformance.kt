/*
 * Reports the time since the process started as app_start_ms: a process started at 1000 ms and a
 * call at 1800 ms give 800.
 */
package com.velvidex.base.library.tool.performance

import android.os.Process
import android.os.SystemClock

import com.velvidex.base.library.tool.stat.MStatNew

object MAppPerformance {

    fun reportImmediately() {
        MStatNew.hit("app_start_ms", "${SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()}")
    }
}
