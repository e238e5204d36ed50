package com.sp.shuftipro_sdk.models

/**
 * A failure to report when the flow ends: status tells whether there is one, type names it.
 */
data class ExceptionModel(var status: Boolean = false, var type: String = "")
