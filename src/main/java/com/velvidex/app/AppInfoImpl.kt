/*
 * Implements IAppInfo with the app's identity, IDs and build flags, most of them constants. A few
 * values are read at call time: the version name and code come from MStore with built-in defaults,
 * device IDs come from MDevice, and login and lock state come from AppCache. The shell config and
 * JS params are rebuilt on every access rather than held here.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig

import org.json.JSONObject

class AppInfoImpl : IAppInfo {

    override fun appName() = "\u6000\u65e7\u5c0f\u9662"

    override fun product() = "hjxy"

    override fun applicationId() = "com.whyqj.hjxy"

    override fun publicKeyG1() = ""

    override fun jsKeyG10() = ""

    override fun companyName() = "Example Network Co., Ltd."

    /**
     * A value stored under the debug key overrides the built-in name; if nothing is stored,
     * "1.1.0" is returned.
     */
    override fun appVersion() = MStore.getString("key_debug_app_version_name", "1.1.0")

    override fun appVersionCode() = MStore.getInt("key_debug_app_version_code", 1100)

    override fun appId() = "1697"

    override fun adSdkVersion() = "2.1.0.0.2.0"

    override fun channel() = ChannelUtils.getChannel()

    override fun wxAppId() = "YOUR_WX_APP_ID"

    override fun pkgId() = "1302"

    override fun buglyId() = "YOUR_BUGLY_APP_ID"

    override fun os() = "android"

    override fun oaid() = MDevice.oaid

    /**
     * Returns the same OAID value as oaid().
     */
    override fun deviceId() = MDevice.oaid

    override fun androidId() = MDevice.androidId

    /**
     * Falls back to the fixed ID when the group's customerId is blank, which includes a
     * whitespace-only value.
     */
    override fun keFuId() = if(AppCache.Group.data.customerId.isNotBlank()) AppCache.Group.data.customerId else "100000000"

    override fun getOppoKey() = "0"

    override fun getOppoSecret() = "0"

    override fun containA() = false

    override fun isDebug() = false

    override fun showPrivacyConfirm() = false

    override fun isLogin() = AppCache.User.isLogin

    override fun isLockOne(): Boolean = AppCache.Lock.lockOne

    override fun isLockTwo(): Boolean = AppCache.Lock.lockTwo

    override fun isLock(): Boolean = AppCache.Lock.isLock

    override fun flavor() = "toufang"

    override fun gameType() = "cocos"

    override fun group() = "g5"

    override fun marketChannelUi() = "default"

    override fun showGuestLoginButton(): Boolean {
        // Since && binds tighter than ||, the G5 and clip checks form one pair. Any one of these
        // turns the button on: debug mode, isShenHeApp, a G5 clip app, or a showGuestBtn flag in
        // the shell config, which counts as false when absent.
        return BaseApp.isDebug || FlavorUtils.isShenHeApp() || GroupUtils.isG5() && FlavorUtils.isClipApp() || BaseApp.appInfo.appShellConfig.optBoolean("showGuestBtn", false)
    }

    override val appShellConfig: JSONObject
        get() = ShellConfig.shellInfo()

    override val jsParams: JSONObject
        get() = MParams.with().putDefault().params
}
