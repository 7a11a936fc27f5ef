package com.velvidex.base.business.cache

/**
 * Holds process-wide mutable flags and group settings in memory only. Lock.isLock is true when
 * either lock is set.
 */
object AppCache {

    object Group {
        class Data(var hotTime: Long = 0, var isShowAd: Int = 0, var customerId: String = "")

        var data = Data()
    }

    object User {
        var isLogin = false
    }

    object Lock {
        var lockOne = false
        var lockTwo = false
        val isLock get() = lockOne || lockTwo
    }
}
