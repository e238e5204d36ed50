/*
 * Judges whether the device looks like an emulator or a bridged camera by combining static camera
 * characteristics with a half-second sample of the accelerometer and gyroscope.
 * isLikelyVirtualEnvironment writes each finding into the caller's JSONObject and returns the
 * verdict. collectDeviceMeta wraps that call so a failure becomes a "device_meta_error" entry
 * instead of an exception. A StaticSensorListener shares a BooleanRef with the function: the
 * listener sets it, and the function reads it only after unregistering the listener.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.SizeF

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import org.json.JSONObject

/**
 * Suspends for about 500 ms and changes securityInformation in place; an unknown camera id makes
 * getCameraCharacteristics throw before any key is written.
 */
suspend fun isLikelyVirtualEnvironment(
    applicationContext: Context,
    cameraIdentifier: String,
    securityInformation: JSONObject,
): Boolean {
    val cameraService = applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val sensorService = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    val cameraProperties: CameraCharacteristics =
        cameraService.getCameraCharacteristics(cameraIdentifier)

    // Custom checks for known emulators/bridged cameras
    val physicalCameraIds: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cameraProperties.physicalCameraIds.toString() else ""
    val hardwareLevel: Int? =
        cameraProperties.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
    val physicalSize: SizeF? = cameraProperties.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
    val lensFacing: Int? = cameraProperties.get(CameraCharacteristics.LENS_FACING)

    // EXTERNAL is only supported on API 28+
    val isExternalCamera: Boolean =
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL)

    // A single true condition is enough to mark the camera suspicious; for example, a back-facing
    // FULL-level camera with a non-zero sensor size passes, while the same camera reporting
    // LEGACY, EXTERNAL or no physical size fails.
    val cameraSuspicious: Boolean =
        hardwareLevel == null || hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY || hardwareLevel !in 0..5 || lensFacing == null || physicalSize == null || physicalSize.width == 0f || physicalSize.height == 0f || isExternalCamera

    securityInformation.put("physicalCameraId", physicalCameraIds)
    // Passing a Kotlin null to JSONObject.put would remove the key, so missing values are stored
    // as the string "null" to keep the key present.
    securityInformation.put("hardwareLevel", hardwareLevel ?: "null")
    securityInformation.put("lensFacing", lensFacing ?: "null")
    securityInformation.put("isExternalCamera", isExternalCamera)
    securityInformation.put("cameraSuspicious", cameraSuspicious)

    val accelerometer: Sensor? = sensorService.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val gyroscope: Sensor? = sensorService.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    securityInformation.put("hasAccelerometer", accelerometer != null)
    securityInformation.put("hasGyroscope", gyroscope != null)

    // Sensor static check (accelerometer and gyroscope)
    val staticFlag = Ref.BooleanRef()

    // One listener serves both sensors, so a single all-zero event from either sensor is enough to
    // set the flag.
    val sensorResponseListener = StaticSensorListener(
        staticFlag = staticFlag
    )

    sensorService.registerListener(
        sensorResponseListener,
        accelerometer,
        SensorManager.SENSOR_DELAY_UI
    )

    sensorService.registerListener(
        sensorResponseListener,
        gyroscope,
        SensorManager.SENSOR_DELAY_UI
    )

    // The finally block unregisters the listener even if the coroutine is cancelled during the
    // delay, so no listener outlives this call.
    try {
        delay(500L)
    } finally {
        sensorService.unregisterListener(sensorResponseListener)
    }
    securityInformation.put("isSensorStatic", staticFlag.element)

    // Final decision
    val isLikely = cameraSuspicious || staticFlag.element

    securityInformation.put("isLikelyVirtualEnvironment", isLikely)

    return isLikely
}

/** Known root, hooking and cloaking apps, and the camera-based virtual-device check. */
object AppThreatDetection {
    val threatPackages = listOf(
        "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
        "com.noshufou.android.su", "com.kingroot.kinguser", "com.devadvance.rootcloak",
        "de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate",
        "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot", "com.formyhm.hideroot"
    )

    /** Adds the camera and sensor findings of isLikelyVirtualEnvironment to [metadata]. */
    suspend fun collectDeviceMeta(context: Context, cameraId: String, metadata: JSONObject) {
        try {
            // Entries written before an exception stay in metadata, so an error entry can sit
            // beside partial camera findings.
            isLikelyVirtualEnvironment(context, cameraId, metadata)
        } catch (e: Exception) {
            // Uses the exception class name when the message is null.
            metadata.put("device_meta_error", e.message ?: e.javaClass.simpleName)
        }
    }
}
