/*
 * Turns each CameraX state change into a readable log line under the CameraState1 tag, and logs a
 * second line when the state carries one of the listed error codes.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.camera.core.CameraState
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Implementing the function type lets this object be passed directly wherever a (CameraState) ->
 * Unit is expected.
 */
internal object CameraStateLogger : (CameraState) -> Unit {

    override fun invoke(cameraState: CameraState) {
        // No else branch is needed because every CameraState.Type value is listed, which the
        // assigned when requires.
        val stateDescription = when (cameraState.type) {
            CameraState.Type.PENDING_OPEN -> "Camera is pending open"
            CameraState.Type.OPENING -> "Camera is opening"
            CameraState.Type.OPEN -> "Camera is open and working"
            CameraState.Type.CLOSING -> "Camera is closing"
            CameraState.Type.CLOSED -> "Camera is closed"
        }

        SPUtils.printLog("CameraState1", stateDescription)

        // Log known camera errors only
        cameraState.error?.let { error ->
            val errorMessage = when (error.code) {
                CameraState.ERROR_MAX_CAMERAS_IN_USE ->
                    "Max cameras in use"
                CameraState.ERROR_CAMERA_IN_USE ->
                    "Camera already in use"
                CameraState.ERROR_OTHER_RECOVERABLE_ERROR ->
                    "Other recoverable error"
                CameraState.ERROR_STREAM_CONFIG ->
                    "Stream configuration error"
                CameraState.ERROR_CAMERA_DISABLED ->
                    "Camera disabled by system"
                CameraState.ERROR_CAMERA_FATAL_ERROR ->
                    "Fatal error, camera cannot be used"
                CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED ->
                    "DND mode is blocking camera"
                else -> return
            }

            SPUtils.printLog("CameraState1", errorMessage)
        }
    }
}
