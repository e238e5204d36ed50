/*
 * Given a video path, it shows the preview, resets preview state in the view model and loads that
 * video.
 */
package com.sp.shuftipro_sdk.views.fragment

class PreviewPageSelectedAction(private val fragment: VideoRecordFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.binding.previewVisible = true
        fragment.mainViewModel.resetPreview()
        fragment.binding.videoView.setVideoPath(path)

    }
}
