package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Helpers of the camera screen while the local kit or the ML socket works. */
object LocalKitUtils {
    /** An indefinite snack bar with [message], shown by the caller. */
    fun createSnackBar(context: Context, view: View, message: String): Snackbar =
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
}
