package com.sp.shuftipro_sdk.models

/**
 * A supported document type as listed: its icon, the shown (translated) text, the type's own value
 * and the texts of its front and back sides.
 */
data class IconTextModel(
    var icon: Int,
    var value: String,
    var orignalValue: String? = null,
    var frontSideText: String = "",
    var backSideText: String = ""
)
