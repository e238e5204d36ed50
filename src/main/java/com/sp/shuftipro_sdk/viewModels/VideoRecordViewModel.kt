package com.sp.shuftipro_sdk.viewModels

import android.util.Base64
import androidx.lifecycle.ViewModel
import java.io.File

class VideoRecordViewModel : ViewModel() {
    /** The recorded file as base64 (no line breaks), or null when it can't be read. */
    fun encodeToString(file: File): String? = try {
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }
}
