/*
 * Passes the proof bitmap, the camera frame layout, the oval view and the temp frame to a
 * sendFaceProof method. The method is found by reflection on LocalKitReflectHelper's kit class and
 * invoked on its kit instance. Reflection errors are logged, not thrown.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper.TAG

internal fun AutoCaptureFragment.sendProofToLocalKit() {

    // If isAdded is true, the complete frame is sent in place of bestBitmap.
    if (isAdded) {
        bestBitmap = completeFrame
    }
    // Disabled before sending, even when no bitmap is available.
    isAutoCaptureEnabled = false
    val proofBitmap = bestBitmap

    proofBitmap?.let {
        val flMain = binding.layoutCamera.flMain
        val ovalView = binding.ovalView
        val tempFrame = binding.layoutCamera.tempFrame
        try {
            // If the class or the method is absent, the safe calls skip invocation.
            val method = LocalKitReflectHelper.kitClass?.declaredMethods?.find {
                it.name == "sendFaceProof"
            }
            // Lets the method be called even if it is private.
            method?.isAccessible = true
            method?.invoke(
                LocalKitReflectHelper.kitInstance,
                it,
                flMain,
                ovalView,
                tempFrame
            )
            SPUtils.printLog(TAG, "sendFaceProof invoked successfully")
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "sendFaceProof reflection error: ${e.message}")
            e.printStackTrace()
        }
    }

}
