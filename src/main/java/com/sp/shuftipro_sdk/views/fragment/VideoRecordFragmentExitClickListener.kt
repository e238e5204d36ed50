/*
 * Click handler that, unless the fragment is recording, posts true to the main view model's
 * questionnaire live data.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentExitClickListener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        if (!fragment.isRecording) {
            fragment.mainViewModel.questionnaireLiveData.postValue(true)
        }
    }
}
