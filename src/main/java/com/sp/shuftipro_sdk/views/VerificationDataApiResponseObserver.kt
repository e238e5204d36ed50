/*
 * Handles each state of the verification-data request for the main activity. Loading turns on
 * upload progress. Error records and reports the failure, then ends the verification. Success
 * either ends with a request.invalid event or applies the returned data. Applying it copies
 * request fields and settings flags into the shared DataClass state, stores the data on the view
 * model and sets layout direction for the language. It also schedules the view-model task, applies
 * any theme and checks for SDK updates. Several steps read flags written earlier in the same pass,
 * so their order matters.
 */
package com.sp.shuftipro_sdk.views

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModelTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

class VerificationDataApiResponseObserver(private val activity: ShuftiProMainActivity) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result = value as ShuftiResult<VerificationData>
        if (result is ShuftiResult.Loading) {
            SPUtils.printLog(TAG, "Verification Api $result")
            // Upload progress goes on while the general loader is hidden, so only one indicator
            // shows during the request.
            activity.viewModel.setUploadProgress(true)
            activity.viewModel.hideLoader()
        } else if (result is ShuftiResult.Success) {
            SPUtils.printLog(TAG, "Verification Api result")
            // The data is in: the loader overlay of the Loading state goes (as in VerificationDataApiObserver).
            activity.viewModel.setUploadProgress(false)
            // Only an explicit true counts as an error. A null data object or a null flag falls to
            // the else branch, where the null pendingSteps is emitted as the text "null".
            if (result.data.data?.error == true) {
                // These defaults stand unless the server sends a non-null message, which then
                // replaces the message key below.
                val errorJson = JSONObject()
                errorJson.put("event", "request.invalid")
                errorJson.put("message", "Invalid request ID provided")
                SPUtils.printLog(TAG, "error true")
                result.data.data?.let {
                    if (it.message != null) {
                        errorJson.put("message", result.data.data?.message)
                        SPUtils.printLog(TAG, result.data.data?.message.toString())
                    }
                }
                activity.viewModel.onVerificationFinished(
                    SPUtils.jsonToHashMap(
                        errorJson.toString()
                    )
                )
            } else {
                if (result.data.data?.request?.redirectUrl != null)
                    DataClass.requestRedirectUrl = result.data.data?.request?.redirectUrl!!

                // Posted after 500 ms on the activity's lifecycle scope, so it is dropped if that
                // scope ends first.
                activity.lifecycleScope.launch {
                    delay(500L)
                    activity.viewModel.progressVisibleLiveData.postValue(true)
                }

                SocketIOManager.emit(
                    "SPMOB44",
                    result.data.data?.pendingSteps.toString()
                )
                activity.viewModel.verificationData = result.data

                val country = result.data.data?.request?.country
                // "ae" and "AE" both set isUaeCountry. Any other non-empty country, such as "GB",
                // sets only the request-object flag. Neither flag is reset to false here.
                if (country != null && country.isNotEmpty()) {
                    if (country.lowercase() == "ae")
                        DataClass.isUaeCountry = true
                    DataClass.isUserSentCountryInRequestObject = true
                }
                activity.checkDisableBBVSdk()

                // Each flag is true only when settings contains that exact entry. When settings is
                // null, no flag is touched and earlier values remain.
                result.data.data?.let { data ->
                    data.settings?.let { settings ->
                        DataClass.isBacksideProofDisabled = settings.contains("DISABLE_BACKSIDE_PROOF_FROM_ML_SIDE_COUNTRIES_LIST")
                        DataClass.isIdCardNfcEnabled = settings.contains("SDK_ENABLE_NFC_ID_CARD")
                        DataClass.isVerificationResume = settings.contains("SDK_RESUME_VERIFICATION")
                        DataClass.enableSoftwareRenderingForBitmap = settings.contains("ENABLE_SOFTWARE_RENDERING_SDK")
                        DataClass.isSdkCustomisation181Enable = settings.contains("SDK_CUSTOMISATION_181")
                        DataClass.configObject.SDK_CUSTOMISATION_53672 = settings.contains("SDK_CUSTOMISATION_53672")
                        DataClass.isBehrainCustomization = settings.contains("SDK_CUSTOMISATION_48083")
                        DataClass.configObject.SDK_DISABLE_CANCEL_VERIFICATION = settings.contains("SDK_DISABLE_CANCEL_VERIFICATION")
                        // This flag is inverted: the consent screen shows unless
                        // REMOVE_CONSENT_SCREEN_SDK is present.
                        DataClass.hasConsentScreen = !settings.contains("REMOVE_CONSENT_SCREEN_SDK")
                        DataClass.disableNsFrame = settings.contains("DISABLE_NS_VIDEO_FRAMES_SDK")
                        DataClass.isPrintLog = settings.contains("ENABLE_SDK_LOGS")
                    }
                }
                // This must run after the settings block, because it reads isVerificationResume
                // set there and may override hasConsentScreen. Comparing via toString() treats
                // both a number 1 and the text "1" as pre-verified.
                val preConcern = result.data.data?.request?.is_pre_concern_verified
                if (preConcern != null && preConcern.toString() == "1") {
                    if (DataClass.isVerificationResume)
                        DataClass.hasConsentScreen = false
                }

                result.data.data?.let { req ->
                    req.request?.reference?.let { ref ->
                        DataClass.reference = ref
                        // The SPMOB0 event is emitted only when a reference exists and
                        // encrypted_id is non-empty.
                        if (DataClass.encrypted_id.isNotEmpty())
                            SocketIOManager.emit(
                                "SPMOB0",
                                DataClass.spmob0.toString()
                            )
                    }
                }

                result.data.data?.let { settings ->
                    settings.settings?.let {
                        DataClass.isWhiteLable = it.contains("SDK_WHITE_LABEL_SOLUTION")
                        // The same white-label test feeds both the shared flag and the view
                        // model's documentLiveData. Setting value directly needs the main thread.
                        activity.viewModel.documentLiveData.value =
                            it.contains("SDK_WHITE_LABEL_SOLUTION")
                    }
                }
                activity.setVerificationData(result)
                // When the language was changed, the screen is rebuilt in the new direction. It
                // navigates up, shows consent or the next screen again, clears the previous result
                // and redraws the header and container.
                if (activity.viewModel.languageChanged) {

                    activity.binding.clHeader.clHeader.layoutDirection =
                        TextUtils.getLayoutDirectionFromLocale(
                            Locale.getDefault()
                        )
                    activity.binding.clHeader.root.layoutDirection =
                        TextUtils.getLayoutDirectionFromLocale(
                            Locale.getDefault()
                        )
                    activity.binding.mainContainer.layoutDirection =
                        TextUtils.getLayoutDirectionFromLocale(
                            Locale.getDefault()
                        )

                    activity.navController.navigateUp()
                    activity.showConsentOrNextScreen(true)
                    activity.viewModel.resultLiveData.value = null
                    activity.binding.clHeader.clHeader.invalidate()
                    activity.binding.clHeader.root.invalidate()
                    activity.binding.mainContainer.invalidate()
                    SPUtils.removeBlurViewGroup(activity.binding.clHeader.clHeader)
                    // Back-side proofs are set 500 ms later on the IO dispatcher rather than the
                    // main thread.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        delay(500)
                        activity.setBackSideProofs()
                    }

                } else {
                    // The locale is set from DataClass.language before the header and footer
                    // directions are read from Locale.getDefault(). Only this branch sets the
                    // footer direction, and only the other sets the main container.
                    LocaleHelper.setLocale(
                        activity,
                        DataClass.language
                    )
                    activity.binding.clHeader.clHeader.layoutDirection =
                        TextUtils.getLayoutDirectionFromLocale(
                            Locale.getDefault()
                        )
                    activity.binding.clHeader.root.layoutDirection =
                        TextUtils.getLayoutDirectionFromLocale(
                            Locale.getDefault()
                        )
                    activity.binding.clFooter.root.layoutDirection =
                        TextUtils.getLayoutDirectionFromLocale(
                            Locale.getDefault()
                        )
                }

                // Schedule the delayed view-model task once, unless only the eKYC view is queued
                if (activity.viewModel.serviceQueue.size != 1 || activity.viewModel.serviceQueue[0] != "ekyc_view") {
                    // The short-circuit keeps index 0 from being read on an empty queue. Size 0
                    // passes the first test and schedules, and a queue holding only "ekyc_view" is
                    // the single case that skips.
                    val viewModel = activity.viewModel
                    // feedbackSent keeps repeated Success deliveries from posting more than one
                    // task for the same view model.
                    if (!viewModel.feedbackSent) {
                        viewModel.feedbackSent = true
                        // The task starts with argument 0 on mainHandler after pollIntervalMillis.
                        viewModel.mainHandler.postDelayed(MainViewModelTask(viewModel, 0), viewModel.pollIntervalMillis)
                    }
                }
                result.data.data?.allowedTheme?.let { theme ->
                    activity.binding.invalidateAll()
                    AppColors.setThemeColors(theme)
                    activity.lifecycleScope.launch {
                        activity.applyAllowedTheme()
                    }
                }
                // A request.pending event with the encrypted ID goes to the resume callback only
                // when resume is enabled and local face verification is off.
                if (!DataClass.enableLocalFaceVerification && DataClass.isVerificationResume) {
                    val data = hashMapOf(
                        "event" to "request.pending",
                        "encrypted_id" to activity.viewModel.encryptedId
                    )
                    activity.viewModel.resumeVerificationResultCallback(data)
                }
                // The update check runs last and receives the full VerificationData.
                activity.checkLatestSdkUpdates(result.data)
            }
        } else if (result is ShuftiResult.Error) {

            SPUtils.printLog(TAG, "Verification Api $result")
            val exception = result.exception
            // The same ExceptionModel object is stored and queued, marked with the
            // VERIFICATION_DATA source.
            activity.viewModel.exceptionModel =
                ExceptionModel(true, "VERIFICATION_DATA")
            activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
            SocketIOManager.emit(
                "SPMOB44",
                JSONObject(
                    ErrorJsonMapper.map(
                        exception
                    )
                ).toString()
            )
            ExceptionLogger.log(exception, SPUtils, TAG)
            // The exception message is parsed as the JSON result that ends the verification.
            activity.viewModel.onVerificationFinished(
                SPUtils.jsonToHashMap(
                    exception.message.toString()
                )
            )
            // Upload progress is cleared 500 ms after the failure is reported.
            activity.lifecycleScope.launch {
                delay(500L)
                activity.viewModel.setUploadProgress(false)
            }
        }
    }
}
