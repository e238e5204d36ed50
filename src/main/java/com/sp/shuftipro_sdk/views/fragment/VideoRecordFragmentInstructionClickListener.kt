/*
 * Click handler that reopens the instruction bottom sheet, passing false, only while the fragment
 * is not recording.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentInstructionClickListener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        if (!fragment.isRecording) fragment.initializeInstructionBottomSheet(false)
    }
}
