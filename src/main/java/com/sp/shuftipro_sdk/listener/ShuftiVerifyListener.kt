package com.sp.shuftipro_sdk.listener

/**
 * The host app's callback: receives the outcome of the verification (event, message, reference,
 * ...) when the flow ends or reports on the way.
 */
interface ShuftiVerifyListener {
    fun verificationStatus(responseSet: Map<String, Any>)
}
