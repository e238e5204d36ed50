/*
 * Sets the shared flag when an event arrives whose values are all exactly zero; non-zero readings
 * return early and never clear it, so the flag only ever moves to true.
 */
package com.sp.shuftipro_sdk.utilities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import kotlin.jvm.internal.Ref

class StaticSensorListener(val staticFlag: Ref.BooleanRef) :
    SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        for (f in event.values) {
            if (f != 0f) {
                return
            }
        }

        staticFlag.element = true
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
