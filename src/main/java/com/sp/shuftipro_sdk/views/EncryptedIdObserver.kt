/*
 * Moves the screen through the encrypted-ID request. A loading result recolors the system bars for
 * dark or light mode and shows a please-wait progress state. A success goes to the result screen
 * when background checks apply, or to risk assessment for that service. Otherwise it stores the
 * extracted ID, tags Sentry, logs and requests data. An error queues an exception marker, logs it,
 * ends verification and hides progress later.
 */
package com.sp.shuftipro_sdk.views

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import io.sentry.IScope
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class EncryptedIdObserver(private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as ShuftiResult<*>
        SPUtils.printLog(TAG, "EncryptedID Api $response")
        if (response is ShuftiResult.Loading<*>) {
            if (DataClass.isDarkModeEnabled) {
                SPUtils.setSystemBarIconsDark(false, activity.window)
                SPUtils.setStatusBarColor(Color.parseColor("#1F2428"), activity.window, activity.binding.clMain)
                SPUtils.setNavBarColor(Color.parseColor("#1F2428"), activity.window, activity.binding.clMain)
            } else {
                // The icons are dark exactly when the configured light-icon flag is false.
                val isDark = !DataClass.configObject.shuftiproLightIcon
                SPUtils.setSystemBarIconsDark(isDark, activity.window)
                SPUtils.setStatusBarColor(AppColors.backGroundColor, activity.window, activity.binding.clMain)
                SPUtils.setNavBarColor(AppColors.backGroundColor, activity.window, activity.binding.clMain)
            }
            activity.viewModel.loadingMessageLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
            activity.viewModel.setUploadProgress(true)
        } else if (response is ShuftiResult.Success<*>) {
            val encryptedID = response.data as EncryptedID
            if (activity.checkBackgroundChecks(encryptedID)) {
                if (encryptedID.declinedReason != null) {
                    activity.viewModel.messageLiveData.postValue(encryptedID.declinedReason.toString())
                }
                // The status is chosen in order: showResults equal to "0" gives request.pending
                // whatever the event is. Otherwise an accepted event gives verification.accepted
                // and any other event gives request.bg_checks. For example, showResults "1" with
                // event verification.declined posts request.bg_checks.
                activity.viewModel.resultStatusLiveData.postValue(
                    if (activity.viewModel.verificationData.data?.request?.showResults == "0") "request.pending" else if (encryptedID.event == "verification.accepted") "verification.accepted" else "request.bg_checks"
                )
                activity.viewModel.fragmentLiveData.value = "FRAG_RESULT"
            } else if (DataClass.isRiskAssessmentService) {
                // Without a verification URL this branch does nothing, so the progress state set
                // during Loading stays on.
                if (encryptedID.verificationUrl != null) {
                    DataClass.riskAssessmentVerificationUrl = encryptedID.verificationUrl!!
                    activity.viewModel.fragmentLiveData.value = "FRAG_RISK_ASSESSMENT"
                }
            } else {
                // encryptedId is assigned first, so connectAndEmitFirstLog and getDataApi below
                // run with it already on the view model.
                activity.viewModel.encryptedId =
                    SPUtils.extractEncryptedID(encryptedID)
                val data = JSONObject(Gson().toJson(response.data))
                Sentry.configureScope { scope: IScope ->
                    scope.setTag(
                        "app_url",
                        SPUtils.extractEncryptedID(encryptedID)
                    )
                }
                SocketEventLogger.log(data, SocketIOManager, "SPMOB42")

                activity.viewModel.connectAndEmitFirstLog(activity)

                SPUtils.printMaskLog(TAG, activity.viewModel.encryptedId)
                SPUtils.printMaskLog(TAG, activity.viewModel.authToken)
                activity.getDataApi()
            }
        } else if (response is ShuftiResult.Error) {
            val exception = response.exception
            activity.viewModel.exceptionModel =
                ExceptionModel(true, "ENCRYPTED_KEY")
            // The ENCRYPTED_KEY marker built just above is appended to pendingQueue.
            activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
            val jsonObject = JSONObject(ErrorJsonMapper.map(exception))

            SocketEventLogger.log(jsonObject, SocketIOManager, "SPMOB42")
            // The exception message is turned into a string, converted to a map by jsonToHashMap,
            // and that map ends verification.
            activity.viewModel.onVerificationFinished(SPUtils.jsonToHashMap(exception.message.toString()))
            // Progress is cleared in a coroutine in the lifecycle scope after half a second, so
            // this step is skipped if the activity is destroyed first.
            activity.lifecycleScope.launch {
                delay(500)
                activity.viewModel.setUploadProgress(false)
            }
        }
    }
}
