/*
 * Starts the given sensor collector; the fragment itself is unused.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SensorCollector

internal fun AutoCaptureFragment.startSensorCollector(collector: SensorCollector) {
    collector.start()
}
