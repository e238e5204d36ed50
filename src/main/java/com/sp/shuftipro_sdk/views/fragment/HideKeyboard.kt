package com.sp.shuftipro_sdk.views.fragment

import android.app.Activity
import com.sp.shuftipro_sdk.utilities.SPUtils

/** Closes the soft keyboard of the view that has the focus (the activity and the screens' helpers). */
fun hideKeyboard(activity: Activity) {
    SPUtils.hideKeyboard(activity, activity.currentFocus)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)
