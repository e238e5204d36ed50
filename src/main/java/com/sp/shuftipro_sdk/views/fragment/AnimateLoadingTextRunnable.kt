/*
 * Cycles the loading texts into the face or document section's text view, and reposts itself on
 * the fragment's loadingHandler every 500 ms.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Handler
import kotlin.jvm.internal.Ref

class AnimateLoadingTextRunnable(
    private val fragment: AutoCaptureFragment,
    private val texts: Array<String>,
    private val index: Ref.IntRef,
) : Runnable {
    override fun run() {
        if (fragment.viewModel.currentServiceLiveData.value == "face") {
            fragment.binding.faceSection.textView.text = texts[index.element]
        } else {
            fragment.binding.documentSection.textView.text = texts[index.element]
        }
        // Wraps to the start after the last text, so three texts show in the order 0, 1, 2, 0.
        index.element = (index.element + 1) % texts.size
        val handler: Handler? = fragment.loadingHandler
        // If loadingHandler is null, nothing reposts and the cycle stops.
        handler?.postDelayed(this, 500)
    }
}
