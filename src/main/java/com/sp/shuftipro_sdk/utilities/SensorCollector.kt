/*
 * Samples the accelerometer and proximity sensor for five seconds, then reports one SensorStatus
 * describing orientation, movement and whether something is near. start() clears the buffers,
 * posts a task to the main looper and launches a background coroutine. While that coroutine waits,
 * onSensorChanged fills the buffers under a shared lock. The coroutine then unregisters, copies
 * the buffers under the same lock and derives every flag from the copies. The callback runs on a
 * Dispatchers.Default thread, not the main thread.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val TAG = "SensorCollector"

class SensorCollector(
    context: FragmentActivity,
    private val onResultCallback: (SensorStatus) -> Unit
) : SensorEventListener {

    /**
     * Guards the sample lists, which sensor callbacks write and the evaluation coroutine reads.
     */
    private val lock = Any()
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * getDefaultSensor returns null when the device lacks that sensor, so both fields are nullable
     * and null-checked before use.
     */
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    private val accelSamples = mutableListOf<FloatArray>()
    private val accelMagnitudes = mutableListOf<Double>()
    /**
     * One entry per proximity event: true when the distance reading is below the sensor's maximum
     * range.
     */
    private val proximityNearReadings = mutableListOf<Boolean>()

    fun start() {
        // Reset state
        accelSamples.clear()
        accelMagnitudes.clear()
        proximityNearReadings.clear()

        // Sensors are registered on the main thread
        Handler(Looper.getMainLooper()).post(ViewGroupTask(2, this))

        // Collect for 5 seconds, then evaluate
        CoroutineScope(Dispatchers.Default).launch {
            delay(5000)
            // Unregisters before taking the snapshot, so later events are no longer delivered to
            // this collector.
            sensorManager.unregisterListener(this@SensorCollector)

            // Thread-safe snapshot
            val samples: List<FloatArray>
            val proximityData: List<Boolean>
            synchronized(lock) {
                samples = accelSamples.toList()
                proximityData = proximityNearReadings.toList()
            }

            // If no data collected, return default status
            if (samples.isEmpty()) {
                // Without accelerometer samples no orientation can be judged, so every flag is
                // false; this includes a device whose accelerometer lookup returned null.
                onResultCallback(
                    SensorStatus(
                        is_device_on_floor = false,
                        is_device_tilted = false,
                        is_device_straight = false,
                        is_device_moving = false,
                        is_object_nearby = false
                    )
                )
                return@launch
            }

            // Calculate averages in local variables
            val avgX = samples.map { it[0] }.average()
            val avgY = samples.map { it[1] }.average()
            val avgZ = samples.map { it[2] }.average()

            // Orientation detection
            val isDeviceOnFloor = abs(avgZ) > 9.0 && abs(avgX) < 2.0 && abs(avgY) < 2.0
            val isDeviceStraight = abs(avgY) > 9.0 && abs(avgX) < 2.0 && abs(avgZ) < 4.0
            val isDeviceTilted = !isDeviceOnFloor && !isDeviceStraight

            // Movement detection: average change between consecutive samples
            var movementScore = 0.0
            // Sums the Euclidean distance between each pair of consecutive samples.
            for (i in 1 until samples.size) {
                val prev = samples[i - 1]
                val curr = samples[i]
                val dx = curr[0] - prev[0]
                val dy = curr[1] - prev[1]
                val dz = curr[2] - prev[2]
                movementScore += sqrt(dx * dx + dy * dy + dz * dz)
            }
            // Example: three samples with step distances 0.2 and 0.0 average to 0.1, which is not
            // above the threshold; with one sample this is 0.0 divided by 0, giving NaN, and the
            // comparison below yields false.
            val avgMovement = movementScore / (samples.size - 1)

            val isDeviceMoving = avgMovement > 0.1

            // Proximity detection: more than 30% of readings near
            val nearCount = proximityData.count { it }
            // Example: 4 near readings out of 10 give 0.4, so nearby; 3 of 10 give exactly 0.3 and
            // do not count; no readings at all give false.
            val isObjectNearby = if (proximityData.isNotEmpty()) {
                (nearCount.toDouble() / proximityData.size) > 0.3
            } else {
                false
            }

            Log.d(TAG, "avgX=$avgX avgY=$avgY avgZ=$avgZ")
            Log.d(TAG, "isOnFloor=$isDeviceOnFloor isStraight=$isDeviceStraight isTilted=$isDeviceTilted")

            // Runs on the Default dispatcher thread, so a receiver updating views must switch to
            // the main thread itself.
            onResultCallback(
                SensorStatus(
                    is_device_on_floor = isDeviceOnFloor,
                    is_device_tilted = isDeviceTilted,
                    is_device_straight = isDeviceStraight,
                    is_device_moving = isDeviceMoving,
                    is_object_nearby = isObjectNearby
                )
            )
        }

    }

    override fun onSensorChanged(event: SensorEvent) {
        synchronized(lock) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    // Cloned because the framework may reuse the event's values array for later
                    // events.
                    val values = event.values.clone()
                    accelSamples.add(values)
                    accelMagnitudes.add(sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]).toDouble())
                    Log.d(TAG, "Accel: ${values.contentToString()}")
                }
                Sensor.TYPE_PROXIMITY -> {
                    proximitySensor?.let { sensor ->
                        val isClose = event.values[0] < sensor.maximumRange
                        proximityNearReadings.add(isClose)
                        Log.d(TAG, "Proximity: ${event.values[0]} -> Near=$isClose")
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes do not affect collection; the override is required by SensorEventListener.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        /**
         * Registers the collector for each sensor that exists, at UI delay; a missing sensor is
         * skipped and its list stays empty.
         */
        @JvmStatic
        fun registerSensors(collector: SensorCollector) {
            collector.accelerometer?.let {
                collector.sensorManager.registerListener(collector, it, SensorManager.SENSOR_DELAY_UI)
            }
            collector.proximitySensor?.let {
                collector.sensorManager.registerListener(collector, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }
}
