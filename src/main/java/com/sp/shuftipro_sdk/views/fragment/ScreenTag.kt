package com.sp.shuftipro_sdk.views.fragment

/**
 * Log tag of the screens' helper classes (observers, listeners, tasks), which live in files of their
 * own; each screen file keeps its own private TAG, so the helpers import this one.
 */
internal object ScreenLog {
    const val TAG = "ShuftiProScreens"
}
