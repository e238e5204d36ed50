package com.sp.shuftipro_sdk.views

import android.widget.Toast
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject

internal class HelpApiResponseObserver(
    private val activity: ShuftiProMainActivity
) : (ShuftiResult) -> Unit {
    override fun invoke(result: ShuftiResult) {
        SPUtils.printLog(TAG, "FeedBack Api $result")
        // Loading is ignored. Both outcomes are logged under the same event code and shown as a
        // short toast.
        when (result) {
            is ShuftiResult.Loading -> {  }
            is ShuftiResult.Success -> {
                SocketEventLogger.logEvent(
                    JSONObject(Gson().toJson(result.data)),
                    SocketIOManager.Companion,
                    "SPMOB81"
                )
                Toast.makeText(activity,
                    SPUtils.fetchPhraseAgainstID(activity.viewModel.phrases, "1369"), Toast.LENGTH_SHORT).show()

            }
            is ShuftiResult.Error -> {
                // Only the error path clears the continue-button loading here. Success leaves it
                // unchanged.
                activity.viewModel.setContinueButtonLoading(false)
                SocketEventLogger.logEvent(
                    JSONObject(
                        ErrorJsonMapper.toJsonString(
                            result.exception
                        )
                    ),
                    SocketIOManager.Companion,
                    "SPMOB81"
                )
                Toast.makeText(activity,
                    SPUtils.fetchPhraseAgainstID(activity.viewModel.phrases, "1043"), Toast.LENGTH_SHORT).show()

            }
        }
    }
}
