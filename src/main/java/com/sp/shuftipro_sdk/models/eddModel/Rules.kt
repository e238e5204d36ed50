package com.sp.shuftipro_sdk.models.eddModel

/**
 * The rules of a page.
 */
typealias Rules = List<PageRule>
