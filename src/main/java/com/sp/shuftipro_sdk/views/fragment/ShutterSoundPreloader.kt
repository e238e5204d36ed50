/*
 * Asks shutterSound to load entry 0 before any capture plays it.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun AutoCaptureFragment.preloadShutterSound() {
    shutterSound.load(0)
}
