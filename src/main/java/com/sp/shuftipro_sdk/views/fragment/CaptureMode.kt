package com.sp.shuftipro_sdk.views.fragment

/** What the capture screen's camera-mode selector has chosen to record. */
enum class CaptureMode {
    IMAGE,
    VIDEO
}
