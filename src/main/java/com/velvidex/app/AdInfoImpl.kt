/*
 * Supplies fixed ad placement IDs and ad SDK app IDs through IAdInfo. It also decides whether to
 * show the hot-start splash ad when the app comes back from the background.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

class AdInfoImpl : IAdInfo {
    override fun adPosSplash(): Int = 0

    override fun adPosRewardVideo(): Int = 1006730

    override fun adPosBanner(): Int = 1006732

    override fun adPosInsertScreen(): Int = 1006731

    override fun adPosFixedPosition(): Int = 1006729

    override fun adPosFullscreen(): Int = 0

    override fun adPosStaticImage(): Int = 1006728

    override fun initKsAdSdk(): Boolean = false

    override fun gdtAppId(): String = "YOUR_GDT_APP_ID"

    override fun ksAppId(): String = "YOUR_KS_APP_ID"

    override fun ttAppId(): String = "YOUR_TT_APP_ID"

    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        val isHotTime = appInBackgroundDuration > AppCache.Group.data.hotTime
        // The ad opens only when all four checks hold: the stored open count exceeds the group's
        // isShowAd value, the background time exceeds hotTime, lockTwo is off, and the ad SDK is
        // valid.
        if (MStore.getInt("key_open_app_times", 0) > AppCache.Group.data.isShowAd && isHotTime && !BaseApp.appInfo.isLockTwo() && MixAdManager.adSdkIsValid()) {
            SplashHotActivity.start(BaseApp.topActivity)
        }
    }
}
