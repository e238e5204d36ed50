/*
 * Calls checkInitialLoadData with the application once per view model, setting
 * initialLoadTriggered before the call.
 */
package com.sp.shuftipro_sdk.viewModels

class NextScreenServiceLaunchJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        if (!viewModel.initialLoadTriggered) {
            viewModel.initialLoadTriggered = true
            viewModel.checkInitialLoadData(viewModel.getApplication())
        }
    }

}
