/*
 * Chooses the next screen for the service named in currentServiceLiveData, after an optional
 * header refresh and a 500 ms suspend. Checks run in a fixed order, and the first match acts and
 * returns: all services done, address skip, missing required proof, the face-retry persistence
 * check, and then a chain of service names that write fragment tags to fragmentLiveData. Before
 * those checks, tempValue is preset when the current document or address service supports exactly
 * one type. verificationReason and resultLoading are set true only in the background and AML
 * branches, and are reset to false once those branches are passed. Any other service launches
 * NextScreenServiceLaunchJob and hands off to camera, video or proof selection.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.viewModelScope
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * skipHeader suppresses the header update and also turns off the face-retry branch; skipProofCheck
 * lets the screen branches run even when the required proof is null or empty.
 */
class NextScreenServiceJob(
    private val skipHeader:Boolean,
    private val viewModel: MainViewModel,
    private val skipProofCheck: Boolean
) {
    suspend fun run() {
        if (!skipHeader) {
            viewModel.setHeaderValue()
            SPUtils.printLog(MainViewModel.TAG, "update header")
        }
        // The 500 ms suspend happens on every call, whether or not the header was updated.
        delay(500)

            SPUtils.printLog(MainViewModel.TAG, "NextService " + viewModel.currentServiceLiveData.value)

            // When noServicesLeft() is true, only whenAllServicesDone() runs and no screen below
            // is chosen.
            if (viewModel.noServicesLeft()) {
                viewModel.whenAllServicesDone()
                return
            }

            // Preselect the document type when only one type is supported
            try {
                val documentView = viewModel.pendingSteps.documentView
                val documentTwoView = viewModel.pendingSteps.documentTwoView
                val addressView = viewModel.pendingSteps.addressView

                // Example: with service "document" and supportedTypes holding one entry, tempValue
                // becomes that entry; with two entries or a null list, tempValue keeps its
                // previous value.
                if ((viewModel.currentServiceLiveData.value == "document") && (documentView?.supportedTypes?.size == 1)) {
                    viewModel.tempValue = documentView.supportedTypes!![0]
                } else if ((viewModel.currentServiceLiveData.value == "document_two") && (documentTwoView?.supportedTypes?.size == 1)) {
                    viewModel.tempValue = documentTwoView.supportedTypes!![0]
                } else if ((viewModel.currentServiceLiveData.value == "address") && (addressView != null) && (addressView.supportedTypes?.size == 1)) {
                    viewModel.tempValue = addressView.supportedTypes!![0]
                }
            } catch (e: Exception) {
            }


            // This check comes before the proof check, so an address skip takes precedence even
            // when the required proof is missing.
            if (viewModel.isSkipAddressService()) {
                SPUtils.printLog(MainViewModel.TAG, "isSkipAddressService")
                viewModel.skipAddressService()
                return
            }

            // The status API call replaces screen selection for this pass.
            if (viewModel.isRequiredProofNullOrEmpty() && !skipProofCheck) {
                SPUtils.printLog(MainViewModel.TAG, "isRequiredProofNullOrEmpty")
                viewModel.getServiceStatusApi()
                return
            }

            // Applies only when the header was not skipped, faceRetry is set and the current
            // service is "document".
            if (!skipHeader && viewModel.faceRetry && "document" == viewModel.currentServiceLiveData.value) {
                SPUtils.printLog(MainViewModel.TAG, "getPersistanceServiceStatusApi")
                viewModel.getPersistanceServiceStatusApi()
                return
            }


            if ("ekyc_view" == viewModel.currentServiceLiveData.value) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_EIDV")
                viewModel.fragmentLiveData.value = "FRAG_EIDV"
                return
            }

            /** Checking For Background Screen */
            if ("background_checks" == viewModel.currentServiceLiveData.value) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_BACKGROUND_CHECK")
                // Without backgroundChecks inputs this branch sets nothing but still returns, so
                // fragmentLiveData keeps its previous value.
                if (viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks != null) {
                    viewModel.verificationReason = true
                    viewModel.fragmentLiveData.value = "FRAG_OCR"
                }
                return
            }

            // Reached by every service past the background branch, so a flag set there does not
            // carry into later screens.
            viewModel.verificationReason = false

            if ("questionnaire" == viewModel.currentServiceLiveData.value) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_QUESTIONNAIRE")
                viewModel.fragmentLiveData.value = "FRAG_QUESTIONNAIRE"
                return
            }

            if ("aml_for_businesses" == viewModel.currentServiceLiveData.value) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_AML_CHECK")
                if (viewModel.verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null) {
                    viewModel.resultLoading = true
                    viewModel.fragmentLiveData.value = "FRAG_OCR"
                }
                return
            }

            // Same reset for the flag set only by the AML branch.
            viewModel.resultLoading = false

            if ("kyb" == (viewModel.currentServiceLiveData.value)) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_KYB")
                viewModel.fragmentLiveData.value = "FRAG_KYB"
                return
            }

            if ("phone" == (viewModel.currentServiceLiveData.value)) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_PHONE")
                val pendingStepsObject = viewModel.verificationData.data?.pendingSteps
                if (pendingStepsObject != null) {
                    // pendingSteps is read from verificationData through SPUtils.checkIsObject;
                    // the phone screen opens only when that yields a phoneView.
                    val pendingSteps: PendingSteps? = SPUtils.checkIsObject(pendingStepsObject)
                    if (pendingSteps != null && pendingSteps.phoneView != null) {
                        viewModel.cancelledLiveData.value = false
                        viewModel.fragmentLiveData.value = "FRAG_PHONE"
                    }
                }

                return
            }

            if ("email_verify" == (viewModel.currentServiceLiveData.value)) {
                SPUtils.printLog(MainViewModel.TAG, "CODE_EMAIL")
                val pendingStepsObject = viewModel.verificationData.data?.pendingSteps
                if (pendingStepsObject != null) {
                    val pendingSteps: PendingSteps? = SPUtils.checkIsObject(pendingStepsObject)
                    if (pendingSteps != null && pendingSteps.emailView != null) {
                        // Email reuses the FRAG_PHONE fragment; the only difference from the phone
                        // branch is that cancelledLiveData is set to true here instead of false.
                        viewModel.cancelledLiveData.value = true
                        viewModel.fragmentLiveData.value = "FRAG_PHONE"
                    }
                }
                return
            }

            // The launched coroutine runs on its own, so the two lines below execute without
            // waiting for the initial-load check.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                NextScreenServiceLaunchJob(viewModel).run()
            }

            viewModel.cancelLiveData.value = true
            viewModel.NavigateToCameraVideoOrProofSelection()

    }
}
