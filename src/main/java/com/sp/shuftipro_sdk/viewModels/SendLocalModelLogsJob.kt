/*
 * Posts a logs object through the repository with ocrLiveData and the request's rsaPublicKey,
 * which is null when verificationData carries no request.
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonObject

class SendLocalModelLogsJob(private val viewModel: MainViewModel, private val logsObject: JsonObject) {
    suspend fun run() {
        viewModel.repository.postLocalModelLogs(viewModel.ocrLiveData,logsObject,  viewModel.verificationData.data?.request?.rsaPublicKey
        )
    }
}
