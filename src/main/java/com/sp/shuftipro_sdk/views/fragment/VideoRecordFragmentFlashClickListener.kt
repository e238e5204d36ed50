/*
 * Click handler that forwards each click straight to the fragment's onFlashClicked, without
 * checking recording state.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentFlashClickListener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.onFlashClicked()
    }
}
