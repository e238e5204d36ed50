/*
 * Reads android.os.Build properties and probes for su files to flag an emulator or a rooted
 * device. checkInto writes its verdict into the caller's JSONObject, while checkRoot returns a
 * flag with a comma-joined reason list. Neither keeps state between calls.
 */
package com.sp.shuftipro_sdk.utilities

import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import org.json.JSONObject
import java.io.File

/** Emulator and root signals for the device report. */
object SecurityChecker {
    const val TAG = "SecurityChecker"

    /**
     * Probed in list order by checkRoot; only the first path that exists is reported.
     */
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/system/app/Superuser.apk", "/cache/su", "/su/bin/su"
    )

    /** Writes "is_emulator" and, when true, "emulator_reason" into [result]. */
    fun checkInto(scope: LifecycleCoroutineScope, result: JSONObject) {
        val reasons = ArrayList<String>()
        // Each matching property group adds one reason word, so a match on fingerprint and
        // hardware gives "fingerprint,hardware".
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) reasons.add("fingerprint")
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for")) reasons.add("model")
        if (Build.MANUFACTURER.contains("Genymotion")) reasons.add("manufacturer")
        if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) reasons.add("hardware")
        if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains("simulator")) reasons.add("product")
        result.put("is_emulator", reasons.isNotEmpty())
        // When nothing matched, the key is left out rather than set to an empty string.
        if (reasons.isNotEmpty()) result.put("emulator_reason", reasons.joinToString(","))
    }

    /** Whether the device looks rooted, and why ("" when not). */
    fun checkRoot(): Pair<Boolean, String> {
        val reasons = ArrayList<String>()
        // TAGS may be null; comparing with true treats null as no match.
        if (Build.TAGS?.contains("test-keys") == true) reasons.add("test-keys")
        suPaths.firstOrNull { File(it).exists() }?.let { reasons.add("su binary at $it") }
        return Pair(reasons.isNotEmpty(), reasons.joinToString(","))
    }
}
