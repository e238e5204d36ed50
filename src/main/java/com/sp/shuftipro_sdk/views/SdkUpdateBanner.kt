package com.sp.shuftipro_sdk.views

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * The SDK update banner (trial requests only): each registry's latest version is compared with the
 * version the host app runs, and the banner shows only when the registry has a newer one.
 */
internal fun showSdkUpdateIfNewer(activity: ShuftiProMainActivity, result: Any?, current: String?, latest: (JsonObject) -> String?) {
    if (result !is ShuftiResult.Success<*>) return
    val json = result.data as? JsonObject ?: return
    val newest = try { latest(json) } catch (e: Exception) { null } ?: return
    SPUtils.printLog(TAG, "latest sdk version $newest, running $current")
    if (current != null && isNewerVersion(newest, current)) {
        activity.binding.clSdkUpdate.visibility = View.VISIBLE
    }
}

/** Compares dotted versions number by number; a missing part counts as 0. */
internal fun isNewerVersion(latest: String, current: String): Boolean {
    val a = latest.trim().removePrefix("v").split(".", "-", "+").map { it.toIntOrNull() ?: 0 }
    val b = current.trim().removePrefix("v").split(".", "-", "+").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return false
}

/** pub.dev package info: {"latest": {"version": ...}}. */
internal class CheckFlutterLatestSdkVersionObserver(private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) = showSdkUpdateIfNewer(activity, result, DataClass.configObject.flutterVersion) {
        it.getAsJsonObject("latest").get("version").asString
    }
}

/** npm "latest" manifest: {"version": ...}. */
internal class CheckReactLatestSdkVersionObserver(private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) = showSdkUpdateIfNewer(activity, result, DataClass.configObject.reactVersion) {
        it.get("version").asString
    }
}

/** JitPack latest build: {"version": ...}. */
internal class CheckAndroidLatestSdkVersionObserver(private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) = showSdkUpdateIfNewer(activity, result, SPUtils.initiatedSdkVersion()) {
        it.get("version").asString
    }
}

/** Logs when the SDK stops being active (releaseMemory); the banner goes with the activity. */
internal object CheckLatestSdkUpdatesObserver : (Boolean?) -> Unit {
    override fun invoke(active: Boolean?) {
        SPUtils.printLog(TAG, "sdk active $active")
    }
}

/** The banner's link: opens the registry page of the SDK the host app uses. */
internal class UpdateSdkClickableSpan(private val activity: ShuftiProMainActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = when {
            DataClass.configObject.flutterVersion != null -> DataClass.pub_url + "packages/shuftipro_onsite_sdk"
            DataClass.configObject.reactVersion != null -> DataClass.npm_url + "shuftipro-onsite-mobilesdk"
            else -> DataClass.jitpack_url + "com.github.shuftipro/android-onsite-sdk"
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "no browser: ${e.message}")
        }
    }
}

/** The banner's close icon. */
internal fun DismissSdkUpdateClick(activity: ShuftiProMainActivity) {
    activity.binding.clSdkUpdate.visibility = View.GONE
}
