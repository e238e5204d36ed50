/*
 * Maps a selected tab label onto the shared view model. The video tab navigates up and requests
 * FRAG_VIDEO, and the upload tab requests FRAG_UPLOAD; both mark the fragment as changed. The
 * capture tab clears that flag. Other labels and the position argument are ignored.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.navigation.fragment.findNavController

internal class TabSelectCallback(
    private val videoItem: String,
    private val fragment: AutoCaptureFragment,
    private val captureItem: String,
    private val uploadItem: String
) : (Int, String) -> Unit {

    override fun invoke(position: Int, item: String) {
        if (item == videoItem) {
            fragment.findNavController().navigateUp()
            fragment.viewModel.isFragmentChanged = true
            fragment.viewModel.fragmentLiveData.value = "FRAG_VIDEO"
        } else if (item == captureItem) {
            fragment.viewModel.isFragmentChanged = false
        } else if (item == uploadItem) {
            fragment.viewModel.isFragmentChanged = true
            fragment.viewModel.fragmentLiveData.value = "FRAG_UPLOAD"
        }
    }
}
