/*
 * Waits 100 ms, then scrolls the questions view back to its top.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun EddFragment.scrollPageToTop() {
    delay(100)
    binding.questionsScroll.scrollTo(0, 0)
}
