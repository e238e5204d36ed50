package com.sp.shuftipro_sdk.views.fragment

/**
 * Told when the risk-assessment page reports a final verification status through its message
 * bridge.
 */
interface WebViewMessageListener {
    fun handleCompletionFromJs(): Boolean
}
