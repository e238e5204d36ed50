package com.sp.shuftipro_sdk.utilities

import android.os.SystemClock
import android.view.View

/** A click listener that ignores clicks coming within [interval] ms of the last one it passed on. */
fun View.setSafeOnClickListener(interval: Int = 1000, onSafeClick: (View) -> Unit) {
    var lastClick = -interval.toLong()
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            onSafeClick(view)
        }
    }
}

/** The same padding of [dp] density-independent pixels on every side. */
fun View.setDpPadding(dp: Int) {
    val px = (dp * resources.displayMetrics.density).toInt()
    setPadding(px, px, px, px)
}
