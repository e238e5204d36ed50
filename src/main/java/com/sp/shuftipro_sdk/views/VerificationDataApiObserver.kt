/*
 * Observer of the verification data request, which rebuilds the retry flow from the server's
 * pending steps. On success without error it copies the request country and drops questionnaire
 * and ekyc steps marked as initial verification. It stores the steps with background and AML
 * flags, refills the service queue with the allowed pending services in allow list order, and
 * moves to the next screen after a short delay. A failure logs the mapped error as SPMOB76 and
 * moves on with the address marked skipped.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class VerificationDataApiObserver(
    private val activity: ShuftiProMainActivity
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val result = result as ShuftiResult<VerificationData>


        when (result) {
            is ShuftiResult.Loading -> {
                // Set on the main thread; the please-wait loader covers the request.
                activity.viewModel.loadingMessageLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
                activity.viewModel.setUploadProgress(true)
            }

            is ShuftiResult.Success -> {

                // The loader goes as soon as any answer arrives; a response whose error is not
                // false stops here.
                activity.viewModel.setUploadProgress(false)

                SPUtils.printLog(
                    com.sp.shuftipro_sdk.views.TAG,
                    "verificationDataApiPendingStep ${
                        result.data.data?.pendingSteps?.let { SPUtils.checkIsObject(it) }
                    }"
                )

                if (result.data.error == false) {

                    // An empty country string counts as not sent by the user.
                    result.data.data?.request?.country?.let { country ->
                        activity.viewModel.verificationRequest.apply {
                            this.country = country

                            DataClass.isUserSentCountryInRequestObject = country.isNotEmpty()
                        }
                    }

                    // checkIsObject turns the pending steps into the step model. When there are no
                    // steps, or it gives null, the flow moves to the next screen directly.
                    result.data?.data?.pendingSteps?.let { pendingStepsSDK ->
                        SPUtils.checkIsObject(pendingStepsSDK)?.let { pendingSteps ->
                            pendingSteps.questionnaireView?.let { questionnaireStep ->
                                if (questionnaireStep.initialVerification == true) {
                                    // A questionnaire step done at initial verification is
                                    // removed, so it is not among the pending services.
                                    pendingSteps.questionnaireView = null
                                }
                            }

                            pendingSteps.ekycView?.let { ekycStep ->
                                if (ekycStep.initialVerification == true) {
                                    pendingSteps.ekycView = null
                                }
                            }


                            activity.viewModel.pendingSteps = pendingSteps
                            // hasBG and hasAMl are true only when the matching OCR input steps
                            // exist.
                            activity.viewModel.pendingSteps.hasBG =
                                result.data?.data?.ocrInputs?.steps?.backgroundChecks != null
                            activity.viewModel.pendingSteps.hasAMl =
                                result.data?.data?.amlOcrInputs?.steps?.amlForBusinesses != null

                            // For example, pending document, face and address with only face and
                            // document allowed gives two services, ordered by RetryAllowListOrder.
                            SPUtils.getPendingServicesFromPendingSteps(pendingSteps)
                                ?.filter {
                                    activity.viewModel.retryServiceAllowList.contains(
                                        it
                                    )
                                }
                                ?.sortedWith(
                                    RetryAllowListOrder<String>(
                                        activity
                                    )
                                )
                                ?.let { services ->
                                    activity.viewModel.serviceQueue.clear()
                                    activity.viewModel.activeServices.clear()

                                    // The counter and the current service are reset before the
                                    // queues are refilled.
                                    activity.viewModel.nextStepCountLiveData.value = 1
                                    activity.viewModel.currentServiceLiveData.value = ""


                                    activity.viewModel.serviceQueue.addAll(services)
                                    activity.viewModel.activeServices.addAll(services)
                                    // With one service the current service stays empty; with two
                                    // or more it becomes the first of the queue.
                                    if (services.size > 1) {
                                        activity.viewModel.currentServiceLiveData.value =
                                            activity.viewModel.serviceQueue.get(0)
                                    }
                                }

                            // A custom country, when present, replaces DataClass.country.
                            activity.viewModel.verificationData.data?.request?.customCounty?.let { country ->
                                DataClass.country = country
                            }

                            activity.viewModel.nextStepCountLiveData.value = 0

                            // Half a second later the loader shows, the address is marked skipped
                            // and the next screen opens.
                            activity.lifecycleScope.launch {
                                delay(500)

                                activity.viewModel.showLoader()
                                activity.viewModel.addressSkipped = true
                                activity.viewModel.nextScreenService(false)
                            } ?: run {
                                activity.viewModel.nextScreenService(false)
                            }

                        } ?: activity.viewModel.nextScreenService(false)
                    } ?: activity.viewModel.nextScreenService(false)

                }
            }

            is ShuftiResult.Error -> {
                // Same handling as a failed skip address request: the error is logged as SPMOB76
                // and the flow moves on.
                SocketEventLogger.log(
                    payload = JSONObject(ErrorJsonMapper.map(result.exception)),
                    socketIOManager = SocketIOManager,
                    "SPMOB76"
                )
                activity.viewModel.setUploadProgress(false)
                activity.viewModel.addressSkipped = true
                activity.viewModel.nextScreenService(true)
            }
        }
    }
}
