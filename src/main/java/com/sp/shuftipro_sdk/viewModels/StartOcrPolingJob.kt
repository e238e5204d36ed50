/*
 * Schedules a single fetchOcrField call on mainHandler 5000 ms after run. The call is skipped if
 * verificationFetched is true by then. When the fetch runs, serviceElapsedMillis is updated to the
 * time elapsed since startTimeMillis.
 */
package com.sp.shuftipro_sdk.viewModels

import org.json.JSONObject

class StartOcrPolingJob(private val viewModel: MainViewModel, private val requestId: String, private val requestObject: JSONObject, private val reference: String) {

        fun run() {
            viewModel.mainHandler.postDelayed({
                if (!viewModel.verificationFetched) {
                    viewModel.fetchOcrField(requestId, requestObject, reference)
                    viewModel.serviceElapsedMillis = System.currentTimeMillis() - viewModel.startTimeMillis
                }
            }, 5000)
        }
    }
