package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

suspend fun Context.copyUriToCacheFile(uri: Uri): File {
    // The file is created first, so it stays in cacheDir even when the stream cannot be opened.
    val tempFile = File.createTempFile("upload_", null, cacheDir)

    contentResolver.openInputStream(uri)?.use { input ->
        tempFile.outputStream().use { output ->
            input.copyTo(output)
        }
    } ?: throw IOException("Unable to open input stream")

    return tempFile
}
