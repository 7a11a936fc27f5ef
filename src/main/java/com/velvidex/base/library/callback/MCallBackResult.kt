/*
 * A single-method callback, so callers can pass a Kotlin lambda.
 */
package com.velvidex.base.library.callback

fun interface MCallBackResult<T> {
    fun onResult(result: T)
}
