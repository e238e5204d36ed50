/*
 * A named item with a checked state; index defaults to -1 when none is given.
 */
package com.sp.shuftipro_sdk.models.eddModel

data class CheckModel(var index: Int = -1, var name: String, var isChecked: Boolean = false)
