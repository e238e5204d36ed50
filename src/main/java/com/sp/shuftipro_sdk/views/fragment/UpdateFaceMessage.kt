/*
 * Passes the given message to updateErrorMessage along with the fragment's faceMessage.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.updateFaceMessage(message: String) {
    updateErrorMessage(message, faceMessage)
}
