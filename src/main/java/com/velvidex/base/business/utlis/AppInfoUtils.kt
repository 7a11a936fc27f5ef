/*
 * Answers yes/no questions about the build. The channel comes from the manifest meta-data CHANNEL,
 * flavor and group come from BaseApp.appInfo, and shell switches come from the bundled
 * shell_config.json.
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager

import com.velvidex.base.business.base.BaseApp
import com.velvidex.config.ShellConfig

object ChannelUtils {

    fun getChannel(): String = BaseApp.context.run {
        // An app without meta-data, or without the CHANNEL key, gives an empty string.
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL") ?: ""
    }

    fun isMarketOppo() = getChannel() == "oppo"
}

object FlavorUtils {

    private val flavor get() = BaseApp.appInfo.flavor()

    fun isTouFangApp() = flavor == "toufang"

    fun isShenHeApp() = flavor == "shenhe"

    fun isClipApp() = flavor == "clip"

    /**
     * Market builds count here unless the channel is oppo.
     */
    fun isMarketAppNonOppo() = flavor == "market" && !ChannelUtils.isMarketOppo()
}

object GroupUtils {

    fun isG5() = BaseApp.appInfo.group() == "g5"
}

object ShellConfigUtils {

    /**
     * Each call re-reads and parses the asset; a missing key gives false.
     */
    fun useBgm() = ShellConfig.shellInfo().optBoolean("useBgm")

    fun configSplashBg() = ShellConfig.shellInfo().optBoolean("configSplashBg")

    fun forceUseGameBg() = ShellConfig.shellInfo().optBoolean("forceUseGameBg")
}
