/*
 * Click handler that hides the binding's preview and then asks the main view model to move on
 * through nextScreenService(false).
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentNextScreenClickListener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.setPreviewVisible(false)
        fragment.mainViewModel.nextScreenService(false)
    }
}
