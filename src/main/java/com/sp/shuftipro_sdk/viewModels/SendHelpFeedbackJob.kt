/*
 * Forwards the feedback map to the repository's sendHelpFeedback together with the view model's
 * ocrResultLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

import java.util.HashMap

class SendHelpFeedbackJob(private val viewModel: MainViewModel, private val feedbackMap: HashMap<String, String>) {
    suspend fun run() {
        viewModel.repository.sendHelpFeedback(
            feedbackMap,
            viewModel.ocrResultLiveData
        )
    }
}
