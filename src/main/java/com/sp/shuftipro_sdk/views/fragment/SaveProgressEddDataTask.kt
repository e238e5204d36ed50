/*
 * Builds image Base64s unless isSaving is set, then always saves progress.
 */
package com.sp.shuftipro_sdk.views.fragment

suspend fun EddFragment.saveProgressEddDataTask() {
    if (!isSaving) {
        setImageBase64s()
        isSaving = true
    }
    viewModel.saveProgressEddData(mainViewModel.encryptedId, dataList)
}
