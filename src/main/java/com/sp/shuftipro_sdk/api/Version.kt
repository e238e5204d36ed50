package com.sp.shuftipro_sdk.api

/**
 * The "version" the data endpoints are asked for: the mobile SDK's flavour of the data.
 */
const val VERSION: String = "sdk"
