/*
 * Small helpers over BaseApp.context: MStore wraps the private m_store preferences file, and
 * MDevice gives device ids.
 */
package com.velvidex.base.library.tool

import android.content.Context
import android.provider.Settings

import com.velvidex.base.business.base.BaseApp

object MStore {

    /**
     * Fetched on every access, so BaseApp.context must be set first.
     */
    private val sp get() = BaseApp.context.getSharedPreferences("m_store", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int) = sp.getInt(key, default)

    fun getString(key: String, default: String) = sp.getString(key, default) ?: default

    /**
     * apply() writes to disk in the background, but the new value is readable at once.
     */
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}

object MDevice {

    val oaid = ""

    val androidId: String get() = Settings.Secure.getString(BaseApp.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
