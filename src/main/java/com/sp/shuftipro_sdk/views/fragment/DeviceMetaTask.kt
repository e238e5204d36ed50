/*
 * Passes the bound camera's Camera2 id and the fragment's metadataJson to
 * AppThreatDetection.collectDeviceMeta, logs the JSON and sends its string form as socket event
 * SPMOB76. It then suspends for two seconds, so the calling coroutine resumes only after that
 * pause.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo
import com.sp.shuftipro_sdk.utilities.AppThreatDetection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.delay
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class DeviceMetaTask(private val info: CameraInfo,private val fragment: AutoCaptureFragment) {

    suspend fun run() {
        val cameraId = Camera2CameraInfo.from(info).cameraId
        // A null metadataJson skips collection, logging, sending and the two-second delay.
        val metadataJson = fragment.metadataJson ?: return
        AppThreatDetection.collectDeviceMeta(fragment.requireContext(), cameraId, metadataJson)
        SPUtils.printLog(TAG, "device_meta${fragment.metadataJson}")
        SocketIOManager.sendEvent(
            "SPMOB76",
            fragment.metadataJson.toString()
        )
        delay(2_000L) // Wait for 2 seconds
    }
}
