/*
 * Robolectric tests that launch MainActivity and check the launch path, the splash choice,
 * background music with the hot splash, and the info objects. useInfo swaps BaseApp.appInfo for a
 * delegate of AppInfoImpl with a chosen flavor, group, debug flag and shell switch. launchShowsA
 * also sets the manifest channel and the ADB setting, then reports which of two splash backgrounds
 * is visible.
 */
package com.velvidex.app

import android.media.MediaPlayer
import android.provider.Settings
import android.view.View
import androidx.startup.InitializationProvider
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.enter.before.StepLockOne
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.BgmUtils
import com.velvidex.base.library.callback.MCallBackResult
import com.velvidex.base.library.tool.MStore
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import sdk.ad.AdSdk
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call installs the new object as the global appInfo, so later reads in the same test see
     * it.
     */
    private fun useInfo(flavor: String = "", group: String = "", debug: Boolean = false, guestBtn: Boolean = false) = object : IAppInfo by AppInfoImpl() {
        override fun flavor() = flavor
        override fun group() = group
        override fun isDebug() = debug
        override val appShellConfig = JSONObject().put("showGuestBtn", guestBtn)
    }.also { BaseApp.appInfo = it }

    private fun launchShowsA(flavor: String, channel: String, adb: Int): Boolean {
        useInfo(flavor)
        // Writes the manifest meta-data that ChannelUtils.getChannel reads.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", channel)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, adb)
        // App code only ever sets lockOne, never clears it, so it is reset before each launch.
        AppCache.Lock.lockOne = false
        val shown = launch().get().run { listOf(R.id.view_a_bg, R.id.view_b_bg).map { findViewById<View>(it).visibility == View.VISIBLE } }
        // Exactly one of the two backgrounds must be visible.
        assertNotEquals(shown[0], shown[1])
        return shown[0]
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Advances the main looper's clock and runs the delayed posts that fall due, such as the
     * stub's splash close.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun logged(prefix: String) = ShadowLog.getLogsForTag("MStatNew").any { it.msg.startsWith(prefix) }

    @Test
    fun launchCountsTheOpenShowsOneSplashAndReleasesTheAdbCheck() {
        // toufang with ADB off shows B. The second launch must then raise the open count to 2.
        assertFalse(launchShowsA("toufang", "toufang", 0))
        val second = launch()
        assertEquals(2, MStore.getInt("key_open_app_times", 0))
        assertTrue(logged("app_start_ms"))
        second.destroy()
        // After the second activity is destroyed, only the first activity's observer is still
        // registered.
        assertEquals(1, shadowOf(app.contentResolver).getContentObservers(Settings.Global.getUriFor(Settings.Global.ADB_ENABLED)).size)
        // doStep on a destroyed activity must never call the listener.
        StepLockOne(WeakReference(second.get())).setLockListener(MCallBackResult { fail() }).doStep()
    }

    @Test
    fun splashFollowsFlavourChannelAndAdbLock() {
        // market on a non-oppo channel with ADB on shows A; ADB off, or the oppo channel, shows B.
        assertTrue(launchShowsA("market", "huawei", 1))
        assertFalse(launchShowsA("market", "huawei", 0) || launchShowsA("market", "oppo", 1))
    }

    @Test
    fun musicAndHotSplashFollowTheAppOutOfAndBackIntoTheForeground() {
        // Runs the androidx.startup initializers registered in the manifest.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        BgmUtils.initAndPlay(app, true)
        // With no media source registered, starting the music fails and is logged as a crash.
        assertTrue(logged("crash: initAndPlay"))
        // Registers the bgm raw resource so the shadow media player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velvidex.app/${R.raw.bgm}"), ShadowMediaPlayer.MediaInfo())
        val controller = launch()
        // Reads the private player field by reflection.
        val field = BgmUtils::class.java.getDeclaredField("player").apply { isAccessible = true }
        fun player() = field.get(BgmUtils) as MediaPlayer
        // Music plays after launch, and the player held before recreate is no longer playing
        // afterwards.
        assertTrue(player().isPlaying && !player().also { controller.recreate() }.isPlaying)
        // Sends the activity to the background and idles 700 ms plus the given time, checking the
        // music stopped. It then brings the activity back, checks the music resumed and returns
        // the next started activity, which is the hot splash if any.
        fun shownAfter(ms: Long) = controller.pause().stop().also { idle(700 + ms) }.also { assertFalse(player().isPlaying) }
            .restart().resume().also { assertTrue(player().isPlaying) }.let { shadowOf(it.get()).nextStartedActivity }
        // With hotTime 5000: 5700 ms away starts nothing, 6700 ms while lockTwo is set starts
        // nothing, and 6700 ms unlocked starts SplashHotActivity.
        AppCache.Group.data.hotTime = 5000
        assertNull(shownAfter(5000))
        AppCache.Lock.lockTwo = true
        assertNull(shownAfter(6000))
        AppCache.Lock.lockTwo = false
        val splash = Robolectric.buildActivity(SplashHotActivity::class.java, shownAfter(6000)!!).setup()
        // The ad stub closes the splash after 3000 ms, which finishes the activity.
        idle(3000)
        assertTrue(splash.get().isFinishing)
        // Calling pause after stop must not fail, and the player field stays null.
        BgmUtils.stop()
        BgmUtils.pause()
        assertNull(field.get(BgmUtils))
    }

    @Test
    fun appInfoAnswersFromTheAppsValues() {
        val info = BaseApp.appInfo
        assertEquals("1.1.0", info.appVersion())
        // A stored debug version code of 2000 must show up as jsParams' version_code.
        app.getSharedPreferences("m_store", 0).edit().putInt("key_debug_app_version_code", 2000).commit()
        // A blank customer id must fall back to the fixed keFuId.
        AppCache.Group.data.customerId = " "
        assertEquals("100000000", info.keFuId())
        assertEquals(listOf("toufang", 2000), listOf(info.jsParams["channel"], info.jsParams["version_code"]))
        // MixAdManager.init registers the GDT id and then the TT id, so they are the last two when
        // the KS SDK is not initialised.
        assertEquals(listOf("YOUR_GDT_APP_ID", "YOUR_TT_APP_ID"), AdSdk.appIds.takeLast(2))
    }

    @Test
    fun guestButtonShowsForAnyOfItsTerms() {
        // No switch, clip alone, or g5 alone leaves the button hidden. debug, shenhe, clip
        // together with g5, or showGuestBtn each show it.
        assertFalse(useInfo().showGuestLoginButton() || useInfo("clip").showGuestLoginButton() || useInfo(group = "g5").showGuestLoginButton())
        assertTrue(useInfo(debug = true).showGuestLoginButton() && useInfo("shenhe").showGuestLoginButton())
        assertTrue(useInfo("clip", "g5").showGuestLoginButton() && useInfo(guestBtn = true).showGuestLoginButton())
    }
}
