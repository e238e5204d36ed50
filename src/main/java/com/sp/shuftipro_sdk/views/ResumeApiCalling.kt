package com.sp.shuftipro_sdk.views

/**
 * Runs once checkResumeApiCalling has dispatched the retry: the failure is handled, so it is
 * cleared and dropped from the queue.
 */
internal fun ResumeApiCalling(activity: ShuftiProMainActivity) {
    val viewModel = activity.viewModel
    viewModel.pendingQueue.remove(viewModel.exceptionModel)
    viewModel.exceptionModel.status = false
}
