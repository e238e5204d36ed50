package com.sp.shuftipro_sdk.models

/**
 * Receives a response body, or an Exception when the call failed.
 */
interface ShuftiproApiCallToCheckStatusListener {
    fun verificationStatus(result: Any?)
}
