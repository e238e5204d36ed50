/*
 * Uploads the proof, then clears the NFC loading indicator once it returns.
 */
package com.sp.shuftipro_sdk.views.fragment

private suspend fun AutoCaptureFragment.finishNfcResponse() {
    uploadProof()
    binding.nfcLoadingLayout.setIsLoading(false)
}
