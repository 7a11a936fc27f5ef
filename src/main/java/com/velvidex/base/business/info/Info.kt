/*
 * Declares the contracts through which shared code reads app-specific settings. IAppInfo gives
 * identity, keys, channel, flavor and feature switches. IAdInfo gives ad SDK ids and ad position
 * numbers. BaseApp stores one implementation of each in its companion, and MParams, MixAdManager
 * and the utils objects read them from there.
 */
package com.velvidex.base.business.info

import org.json.JSONObject

interface IAppInfo {
    fun appName(): String
    fun product(): String
    fun applicationId(): String
    fun publicKeyG1(): String
    fun jsKeyG10(): String
    fun companyName(): String
    fun appVersion(): String
    fun appVersionCode(): Int
    fun appId(): String
    fun adSdkVersion(): String
    fun channel(): String
    fun wxAppId(): String
    fun pkgId(): String
    fun buglyId(): String
    fun os(): String
    fun oaid(): String
    fun deviceId(): String
    fun androidId(): String
    fun keFuId(): String
    fun getOppoKey(): String
    fun getOppoSecret(): String
    fun containA(): Boolean
    fun isDebug(): Boolean
    fun showPrivacyConfirm(): Boolean
    fun isLogin(): Boolean
    fun isLockOne(): Boolean
    fun isLockTwo(): Boolean
    fun isLock(): Boolean
    fun flavor(): String
    fun gameType(): String
    fun group(): String
    fun marketChannelUi(): String
    fun showGuestLoginButton(): Boolean
    /**
     * Shell config as JSON; the tests set its showGuestBtn entry to switch showGuestLoginButton
     * on.
     */
    val appShellConfig: JSONObject
    val jsParams: JSONObject
}

interface IAdInfo {
    fun adPosSplash(): Int
    fun adPosRewardVideo(): Int
    fun adPosBanner(): Int
    fun adPosInsertScreen(): Int
    fun adPosFixedPosition(): Int
    fun adPosFullscreen(): Int
    fun adPosStaticImage(): Int
    fun initKsAdSdk(): Boolean
    fun gdtAppId(): String
    fun ksAppId(): String
    fun ttAppId(): String
    /**
     * BaseApp calls this on each return to the foreground with the time spent in the background in
     * milliseconds. The implementation decides whether a hot splash is shown.
     */
    fun showSplashHotActivityAd(appInBackgroundDuration: Long)
}
