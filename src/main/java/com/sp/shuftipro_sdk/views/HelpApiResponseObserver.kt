/*
 * Handles each result of a request: success and error are both logged to the socket event logger
 * under one event code and announced with a short toast whose text is looked up in the view
 * model's phrase list.
 */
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
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, "FeedBack Api $result")
        // Results that are not Loading, Success or Error fall through and are ignored, and Loading
        // does nothing.
        when (result) {
            is ShuftiResult.Loading<*> -> {  }
            is ShuftiResult.Success<*> -> {
                // The success data is turned into a JSON string by Gson first, so that JSONObject
                // can parse it.
                SocketEventLogger.log(
                    JSONObject(Gson().toJson(result.data)),
                    SocketIOManager.Companion,
                    "SPMOB81"
                )
                Toast.makeText(activity,
                    SPUtils.fetchPhraseAgainstID(activity.viewModel.phraseList, "1369"), Toast.LENGTH_SHORT).show()

            }
            is ShuftiResult.Error -> {
                // Only the error path disables the button; postValue queues the change for the
                // main thread instead of setting it at once.
                activity.viewModel.buttonEnabledLiveData.postValue(false)
                SocketEventLogger.log(
                    JSONObject(
                        ErrorJsonMapper.map(
                            result.exception
                        )
                    ),
                    SocketIOManager.Companion,
                    "SPMOB81"
                )
                Toast.makeText(activity,
                    SPUtils.fetchPhraseAgainstID(activity.viewModel.phraseList, "1043"), Toast.LENGTH_SHORT).show()

            }
        }
    }
}
