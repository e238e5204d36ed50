package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * Body of releaseMemory, run off the main thread: closes the frame socket and drops the queued
 * retries and the cached service status so nothing outlives the verification.
 */
internal fun ReleaseMemory(activity: ShuftiProMainActivity) {
    SPUtils.printLog(TAG, "releaseMemory")
    NsServiceSocketConnectionHandler.socket?.disconnect()
    NsServiceSocketConnectionHandler.socket?.close()
    activity.viewModel.pendingQueue.clear()
    activity.viewModel.serviceStatusResponse = null
}
