/*
 * Runs the fragment's videoRecordingConfiguration as a suspending call.
 */
package com.sp.shuftipro_sdk.views.fragment

/**
 * Runs the video recording configuration.
 */
internal class VideoRecordFragmentRecordingConfiguration(
    private val frag: VideoRecordFragment,
) {
    suspend operator fun invoke() {
        frag.videoRecordingConfiguration()
    }
}
