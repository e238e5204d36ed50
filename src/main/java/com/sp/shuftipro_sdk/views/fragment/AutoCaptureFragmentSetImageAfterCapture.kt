/*
 * Responds to a capture solely by calling playShutterFlash.
 */
package com.sp.shuftipro_sdk.views.fragment

private fun AutoCaptureFragment.setImageAfterCapture() {
    playShutterFlash()
}
