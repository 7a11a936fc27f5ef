/*
 * Parses the bundled shell_config.json asset anew on every call; a missing asset throws.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp

import org.json.JSONObject

object ShellConfig {

    fun shellInfo() = JSONObject(BaseApp.context.assets.open("shell_config.json").reader().use { it.readText() })
}
