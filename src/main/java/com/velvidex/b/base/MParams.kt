/*
 * Builds a JSON object of request parameters. putDefault fills it with identity fields read from
 * BaseApp.appInfo, so appInfo must be set before it is called.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp

import org.json.JSONObject

class MParams {

    val params = JSONObject()

    /**
     * Returns this same instance, so calls chain from MParams.with().
     */
    fun putDefault() = apply {
        BaseApp.appInfo.run {
            params.put("app_id", appId()).put("pkg_id", pkgId()).put("product", product()).put("channel", channel())
                .put("version", appVersion()).put("version_code", appVersionCode()).put("os", os())
                .put("oaid", oaid()).put("device_id", deviceId()).put("android_id", androidId())
        }
    }

    companion object {
        fun with() = MParams()
    }
}
