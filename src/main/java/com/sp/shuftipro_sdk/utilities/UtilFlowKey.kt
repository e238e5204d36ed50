package com.sp.shuftipro_sdk.utilities

/** Keys of the flow events that SPUtils.eventSender reports. */
object UtilFlowKey {
    const val EVENT_FRAGMENT_LOADED = "fragment_loaded"
    const val EVENT_NEXT_SCREEN = "next_screen"
}
