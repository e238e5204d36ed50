/*
 * Retries after a connectivity loss. If the device is online, it dismisses the dialog, resumes
 * work and replays the exception at the head of pendingQueue; if it is still offline, it shows the
 * dialog again. With local face verification enabled, resuming only replays that exception and
 * posts false to ekycLiveData. Otherwise, if SDK polling was active, polling is switched off and a
 * status or final-result request is made, depending on demo mode and whether services remain.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class NoInternetRetryCallback(private val activity: ShuftiProMainActivity): (() -> Unit) {
    override fun invoke() {
        // Both branches require activity.dialog to be set, since each uses it with !!.
        if (DataClass.enableLocalFaceVerification) {
            if (SPUtils.checkInternetConnection(activity)) {
                activity.dialog!!.dismiss()
                val exceptionPeek =
                    activity.viewModel.pendingQueue.peek()
                if (exceptionPeek != null) {
                    SPUtils.printLog(TAG, "exception type $exceptionPeek")
                    // Only the head exception is resumed, and clearing afterwards drops any others
                    // queued behind it. An empty queue skips both steps.
                    activity.checkResumeApiCalling(exceptionPeek)
                    activity.viewModel.pendingQueue.clear()
                }
                activity.viewModel.ekycLiveData.postValue(false)
            } else {
                if (activity.dialog!!.isShowing)
                    activity.dialog!!.dismiss()
                if (activity.dialog!!.isShowing) {
                    activity.dialog!!.dismiss()
                }
                // Whatever its prior state, the dialog ends up shown again, so the user can retry.
                activity.dialog!!.show()
            }
        } else {
            if (SPUtils.checkInternetConnection(activity)) {
                activity.dialog!!.dismiss()
                if (activity.viewModel.sdkPollingEnabled) {
                    // Polling is cleared before the requests, so a later retry does not repeat
                    // these calls. When sdkPollingEnabled is already false, this whole block is
                    // skipped.
                    activity.viewModel.sdkPollingEnabled = false
                    if (DataClass.configObject.demoAppRequest) {
                        // The demo branch differs from the non-demo one only when no services
                        // remain.
                        if (DataClass.demoApp) {
                            if (!activity.viewModel.noServicesLeft()) {
                                SPUtils.printLog(TAG, "all services not done")
                                activity.viewModel.getVerificationStatusApi()
                                activity.viewModel.setUploadProgress(false)
                            } else {
                                SPUtils.printLog(TAG, "all services done")
                                // In the demo app, noServicesLeft() returning true leads to the
                                // final-result request instead of a status call.
                                activity.viewModel.getFinalResult(
                                    activity.viewModel.authToken,
                                    DataClass.reference
                                )
                            }
                        } else {
                            if (!activity.viewModel.noServicesLeft()) {
                                activity.viewModel.getVerificationStatusApi()
                                activity.viewModel.setUploadProgress(false)
                            } else {
                                // With no services left, the status call is still made, and
                                // progress stays visible unless retryPending is set.
                                activity.viewModel.getVerificationStatusApi()
                                if (activity.viewModel.retryPending) {
                                    activity.viewModel.setUploadProgress(false)
                                } else {
                                    activity.viewModel.setUploadProgress(true)
                                }
                            }
                        }
                    } else {
                        // Same logic as the non-demo branch above, used when demoAppRequest is
                        // off.
                        if (!activity.viewModel.noServicesLeft()) {
                            activity.viewModel.getVerificationStatusApi()
                            activity.viewModel.setUploadProgress(false)
                        } else {
                            activity.viewModel.getVerificationStatusApi()
                            if (activity.viewModel.retryPending) {
                                activity.viewModel.setUploadProgress(false)
                            } else {
                                activity.viewModel.setUploadProgress(true)
                            }
                        }
                    }
                }
                // The pending exception is replayed whether or not polling was enabled.
                val exceptionPeek =
                    activity.viewModel.pendingQueue.peek()
                if (exceptionPeek != null) {
                    SPUtils.printLog(TAG, "exception type $exceptionPeek")
                    activity.checkResumeApiCalling(exceptionPeek)
                    activity.viewModel.pendingQueue.clear()
                }
            } else {
                if (activity.dialog!!.isShowing)
                    activity.dialog!!.dismiss()
                if (activity.dialog!!.isShowing) {
                    activity.dialog!!.dismiss()
                }
                activity.dialog!!.show()
            }
        }
    }
}
