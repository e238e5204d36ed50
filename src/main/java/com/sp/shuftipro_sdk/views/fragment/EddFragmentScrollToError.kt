/*
 * Waits 200 ms, then smoothly scrolls to the first queued error view and empties the queue.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.ScrollView
import kotlinx.coroutines.delay
import java.util.Queue
import kotlin.jvm.internal.Ref

internal suspend fun EddFragment.scrollToFirstError(
    viewsQueue: Ref.ObjectRef<Queue<View>>
) {
    delay(200)
    val view = viewsQueue.element.peek()
    // The cast assumes the view's grandparent is a ScrollView and throws otherwise.
    view?.apply {
        (view.parent.parent as ScrollView).smoothScrollTo(x.toInt(), y.toInt())
    }
    // Clearing means the next validation pass starts with an empty queue.
    viewsQueue.element.clear()
}
