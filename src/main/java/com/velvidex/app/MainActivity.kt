/*
 * Acts as the launch screen. On create it starts the adb-mode check, records an app-open stat,
 * starts background music if the shell config enables it, and runs the StepLockOne step. When that
 * step reports its lock result, one of two splash backgrounds is shown and performance data is
 * reported at once. aSplash and bSplash are lateinit and are set in onInitView, so the lock
 * callback must not run before that. The adb check is released in onDestroy.
 */
package com.velvidex.app

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.velvidex.base.business.base.BaseActivity
import com.velvidex.base.business.enter.before.CheckAdbMode
import com.velvidex.base.business.enter.before.StepLockOne
import com.velvidex.base.business.utlis.BgmUtils
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.ShellConfigUtils
import com.velvidex.base.library.callback.MCallBackResult
import com.velvidex.base.library.tool.performance.MAppPerformance
import com.velvidex.base.library.tool.stat.MStatNew

import java.lang.ref.WeakReference

class MainActivity : BaseActivity() {


    private lateinit var aSplash: View

    private lateinit var bSplash: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CheckAdbMode.initCheckAdb(this)

        MStatNew.hitOpenApp()

        BgmUtils.initAndPlay(this, ShellConfigUtils.useBgm())

        // The listener's Boolean result is the lock state that decides which splash background
        // refreshSplashUi shows.
        StepLockOne(WeakReference(this)).setLockListener(object : MCallBackResult<Boolean> {
            override fun onResult(result: Boolean) {
                refreshSplashUi(result)
                // App运行性能数据立刻上报
                MAppPerformance.reportImmediately()
            }
        }).doStep()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the initCheckAdb call in onCreate.
        CheckAdbMode.releaseCheckAdb(this)
    }

    /**
     * Exactly one of the two views is visible after each branch. With a shell splash config,
     * forceUseGameBg picks b over a. Without one, a is shown only for a locked non-OPPO market
     * build, and every other case shows b.
     */
    private fun refreshSplashUi(isLock: Boolean) {
        if (ShellConfigUtils.configSplashBg()) {
            if (ShellConfigUtils.forceUseGameBg()) {
                aSplash.isGone = true
                bSplash.isVisible = true
            } else {
                aSplash.isVisible = true
                bSplash.isGone = true
            }
        } else {
            if (FlavorUtils.isTouFangApp() || ChannelUtils.isMarketOppo()) {
                // 投放Apk、应用市场Apk的OPPO渠道
                aSplash.isGone = true
                bSplash.isVisible = true
            } else if (FlavorUtils.isMarketAppNonOppo() && isLock) {
                // 应用市场Apk且被锁、非OPPO渠道
                aSplash.isVisible = true
                bSplash.isGone = true
            } else {
                aSplash.isGone = true
                bSplash.isVisible = true
            }
        }

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun setImmersionToolbar(): Toolbar? {
        return null
    }

    override fun onInitView() {
        super.onInitView()
        // These bindings must happen before refreshSplashUi runs, or reading the lateinit fields
        // throws.
        aSplash = findViewById(R.id.view_a_bg)
        bSplash = findViewById(R.id.view_b_bg)
    }
}
