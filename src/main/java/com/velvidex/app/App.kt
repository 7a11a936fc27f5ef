/*
 * Supplies the app and ad info objects that BaseApp's shared fields need before its onCreate runs.
 */
package com.velvidex.app

import com.velvidex.base.business.base.BaseApp

class App : BaseApp() {

    init {
        appInfo = AppInfoImpl()
        adInfo = AdInfoImpl()
    }
}
