/*
 * Reports each sensor status by serialising it with Gson, sending it as event SPMOB76 and storing
 * the same JSON under sensor_info in the fragment's metadata, if present.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.gson.Gson
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorStatus
import com.sp.shuftipro_sdk.utilities.SocketIOManager

internal class SensorStatusCallback(
    private val fragment: AutoCaptureFragment
) : (SensorStatus) -> Unit {

    override fun invoke(result: SensorStatus) {
        SPUtils.printLog("SensorStatus", result.toString())
        val sensorInfoStr = Gson().toJson(result)

        SocketIOManager.sendEvent("SPMOB76", sensorInfoStr)

        fragment.metadataJson?.put("sensor_info", Gson().toJson(result))
    }
}
