package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

suspend fun Context.copyUriToCacheFile(uri: Uri): File {
    // The file is created first and is deleted again when the stream cannot be opened or copied.
    val tempFile = File.createTempFile("upload_", null, cacheDir)

    try {
        contentResolver.openInputStream(uri)?.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: throw IOException("Unable to open input stream")
    } catch (e: Throwable) {
        tempFile.delete()
        throw e
    }

    return tempFile
}
