/*
 * Uploads the proof after NFC and suspends until uploadProof returns.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.uploadAfterNfc() {
    uploadProof()
}
