// Stand-in for the ad SDKs (ad services, not rebuilt): keeps its app ids; a splash closes after 3 s.
package sdk.ad

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.View

object AdSdk {

    val appIds = mutableListOf<String>()

    fun init(appId: String) {
        appIds += appId
    }

    fun showSplash(activity: Activity, adPos: Int, onClose: () -> Unit) {
        activity.setContentView(View(activity).apply { setBackgroundColor(Color.DKGRAY) })
        Handler(activity.mainLooper).postDelayed(onClose, 3000)
    }
}
