package com.sp.shuftipro_sdk.utilities

import android.util.Log

/**
 * A simple logging wrapper that automatically tags logs with the calling class name.
 * Standard access via `AppLog.e("message")` or `AppLog.w("message")`.
 */
object AppLog {
    private fun getCallingClassName(): String {
        return try {
            // The first frame that is neither AppLog nor a java.lang class becomes the tag. If no
            // frame qualifies, first throws and the tag falls back to "App".
            val fullClassName = Thread.currentThread().stackTrace
                // Skip frames whose class name starts with "java.lang" and the AppLog class itself
                // so that the actual calling class is captured.
                .first { 
                    it.className != AppLog::class.java.name && !it.className.startsWith("java.lang") 
                }
                .className
            
            // Drops everything up to the last dot, so "com.sp.Foo" becomes "Foo". A name with
            // no dot is kept whole, since lastIndexOf returns -1.
            fullClassName.substring(fullClassName.lastIndexOf('.') + 1)
        } catch (e: Exception) {
            "App"
        }
    }

    fun e(message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            Log.e(getCallingClassName(), message, throwable)
        } else {
            Log.e(getCallingClassName(), message)
        }
    }

    fun w(message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            Log.w(getCallingClassName(), message, throwable)
        } else {
            Log.w(getCallingClassName(), message)
        }
    }

    /**
     * Masks sensitive data by showing only the first and last parts of the string.
     * 
     * @param data The sensitive string to mask.
     * @param prefixCount Number of characters to keep at the start (default: 4).
     * @param suffixCount Number of characters to keep at the end (default: 4).
     * @return A masked string like "1234****7890".
     */
    fun mask(data: String?, prefixCount: Int = 4, suffixCount: Int = 4): String {
        // Null and empty both yield the text "null", so the two cannot be told apart in a log.
        if (data.isNullOrEmpty()) return "null"
        
        // A string no longer than prefix plus suffix is fully starred. With the defaults,
        // "12345678" becomes "********".
        if (data.length <= (prefixCount + suffixCount)) {
            return "*".repeat(data.length)
        }

        val prefix = data.take(prefixCount)
        val suffix = data.takeLast(suffixCount)
        // The middle is always four stars whatever its length, so "1234567890AB" becomes
        // "1234****90AB" and the true length is hidden.
        return "$prefix****$suffix"
    }
}
