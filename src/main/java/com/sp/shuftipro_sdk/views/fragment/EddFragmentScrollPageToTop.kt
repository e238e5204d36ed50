package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun EddFragment.scrollPageToTop() {
    delay(100)
    binding.scrollView.scrollTo(0, 0)
}
