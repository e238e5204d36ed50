/*
 * Immutable result of one five-second SensorCollector sampling window.
 */
package com.sp.shuftipro_sdk.utilities

data class SensorStatus(
    val is_device_on_floor: Boolean,
    val is_device_tilted: Boolean,
    val is_device_straight: Boolean,
    val is_device_moving: Boolean,
    val is_object_nearby: Boolean
)
