package com.sp.shuftipro_sdk.views.fragment

/**
 * Declares no members; it serves only as a marker type.
 */
interface WebViewMessageListener
