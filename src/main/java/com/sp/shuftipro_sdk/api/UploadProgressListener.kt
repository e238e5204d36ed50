package com.sp.shuftipro_sdk.api

/**
 * Told the upload's progress in percent, 0 to 100.
 */
interface UploadProgressListener {
    fun onUploadProgress(progress: Int)
}
