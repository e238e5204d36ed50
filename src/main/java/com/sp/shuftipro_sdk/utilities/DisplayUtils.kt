package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import org.json.JSONObject

/** Screen facts for the device report. */
object DisplayUtils {
    fun displayDetail(activity: Activity): JSONObject {
        val metrics = activity.resources.displayMetrics
        return JSONObject()
            .put("width_px", metrics.widthPixels)
            .put("height_px", metrics.heightPixels)
            .put("density", metrics.density.toDouble())
            .put("density_dpi", metrics.densityDpi)
            .put("font_scale", activity.resources.configuration.fontScale.toDouble())
    }
}
