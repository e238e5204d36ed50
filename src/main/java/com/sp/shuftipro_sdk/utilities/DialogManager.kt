package com.sp.shuftipro_sdk.utilities

import android.app.Dialog
import java.lang.ref.WeakReference

/** The SDK's open dialogs, so a screen can close those still showing; closed ones leave it. */
object DialogManager {
    var dialogRefs: MutableList<WeakReference<Dialog>>? = mutableListOf()
}
