/*
 * Suspends for half a second, then asks the fragment to re-evaluate the hide/show rules for one
 * question on a page.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.delay

/**
 * Re-checks the rules for a question after a short delay.
 */
internal suspend fun delayedRuleCheck(
    fragment: EddFragment,
    viewMap: HashMap<String, View>,
    question: Question,
    page: Page,
    viewModelMap: HashMap<String, Boolean>
) {
    // Must run inside a coroutine. The delay only suspends the coroutine, so the calling thread is
    // not blocked.
    delay(500)
    fragment.checkHideShowRuleAppliedOrNot(viewModelMap, question, page, viewMap)
}
