/*
 * Gathers device integrity signals and reports them. Emulator checks write into a shared JSON
 * object, and root status and any installed packages from a fixed threat list are added to it. A
 * smaller device_info wrapper is then built from the same data. Both JSON forms are printed and
 * sent over the socket, and after a pause the emulator flag is copied into DataClass. collect must
 * run in a coroutine because of that delay.
 */
package com.sp.shuftipro_sdk.views

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AppThreatDetection
import com.sp.shuftipro_sdk.utilities.DisplayUtils
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SecurityChecker
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.SecurityChecker.TAG as SecurityTag
import kotlinx.coroutines.delay
import org.json.JSONObject

class DeviceInfoCollector(private val activity: ShuftiProMainActivity) {

    suspend fun collect() {
        val resultJson = JSONObject()

        // Emulator info
        SecurityChecker.checkInto(activity.lifecycleScope, resultJson)

        // Root info
        val isRooted = SecurityChecker.checkRoot().first
        DataClass.isRooted = isRooted

        // Threat app package info
        val installedThreatPackages = AppThreatDetection.threatPackages
        val pm = activity.packageManager
        val foundPackages = mutableListOf<String>()

        // Each listed package is probed with getApplicationInfo; a NameNotFoundException means it
        // is absent, so only packages that resolve are collected.
        for (pkg in installedThreatPackages) {
            try {
                pm.getApplicationInfo(pkg, 0)
                foundPackages.add(pkg)
            } catch (e: PackageManager.NameNotFoundException) {
                SPUtils.printLog(SecurityTag, "exeption ${e.message}")
            }
        }

        // True when at least one package resolved: two found packages give true, and an empty list
        // gives false.
        val exists = foundPackages.isNotEmpty()

        resultJson.put("is_rooted", isRooted)
        resultJson.put("root_reason", SecurityChecker.checkRoot().second)
        resultJson.put("is_threat_app_package_exist", exists)
        resultJson.put("threat_app_package_name", foundPackages)
        resultJson.put("display_detail", DisplayUtils.displayDetail(activity))

        // Build device_info wrapper JSON
        val finalJson = JSONObject()
        val deviceInfo = JSONObject()

        deviceInfo.put("isRooted", isRooted)
        deviceInfo.put("isRootedReason", SecurityChecker.checkRoot().second)
        // The emulator keys are copied only if checkInto already put them into resultJson;
        // otherwise device_info carries only the root fields.
        if (resultJson.has("is_emulator")) {
            deviceInfo.put("isEmulator", resultJson.getBoolean("is_emulator"))
        }
        if (resultJson.has("emulator_reason")) {
            deviceInfo.put("isEmulatorReason", resultJson.getString("emulator_reason"))
        }

        finalJson.put("device_info", deviceInfo)

        val finalString = finalJson.toString()

        // Logging
        SPUtils.printLog(TAG, resultJson.toString())
        SPUtils.printLog(TAG, finalString)
        SocketIOManager.log("SPMOB76", resultJson.toString())
        SocketIOManager.log("SPMOB87", finalString)

        delay(500)

        // DataClass.isEmulator keeps its previous value when no is_emulator key was added.
        if (resultJson.has("is_emulator")) {
            DataClass.isEmulator = resultJson.getBoolean("is_emulator")
        }
    }
}
