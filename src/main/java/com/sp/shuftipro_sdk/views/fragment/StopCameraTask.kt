/*
 * Releases the camera session: unbinds all use cases, removes observers if a provider exists,
 * clears the analyzer, drops the camera reference, and disconnects and closes the NsService
 * socket.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class StopCameraTask(private val fragment: AutoCaptureFragment) {

    fun run() {
        // A throw skips all remaining steps, and the error is only logged.
        try {
            fragment.cameraProvider?.unbindAll()
            fragment.cameraProvider?.let{
                fragment.removeObservers()
            }
            fragment.imageAnalysis?.clearAnalyzer()
            fragment.camera = null
            NsServiceSocketConnectionHandler.socket?.disconnect()
            NsServiceSocketConnectionHandler.socket?.close()
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera_crash_stop_camera ${e.message}")
        }
    }
}
