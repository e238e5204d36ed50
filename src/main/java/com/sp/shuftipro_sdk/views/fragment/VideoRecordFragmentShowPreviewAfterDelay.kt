/*
 * Suspends for 500 ms, then shows previewView and hides previewTempView. The calling coroutine
 * must be on the main thread for these view changes.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

/**
 * Waits, then shows the recording layout.
 */
internal class VideoRecordFragmentShowPreviewAfterDelay(
    private val frag: VideoRecordFragment,
) {
    suspend operator fun invoke() {
        delay(500)
        frag.binding.previewView.visibility = View.VISIBLE
        frag.binding.previewTempView.visibility = View.GONE
    }
}
