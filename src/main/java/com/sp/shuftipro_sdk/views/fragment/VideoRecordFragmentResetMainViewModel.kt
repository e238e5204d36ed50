package com.sp.shuftipro_sdk.views.fragment

/**
 * Resets the main view model.
 */
internal class VideoRecordFragmentResetMainViewModel(
    private val frag: VideoRecordFragment,
) {
    /**
     * This resets the shared main view model with no suspending step of its own.
     */
    suspend operator fun invoke() {
        frag.mainViewModel.reset()
    }
}
