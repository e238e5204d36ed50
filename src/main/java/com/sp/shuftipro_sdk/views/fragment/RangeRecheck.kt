/*
 * Waits 100 ms, then re-evaluates the question's hide/show rules against the page's answer map; it
 * can only be called from a coroutine.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.delay

// Re-checks the question rules after a short delay
internal suspend fun recheckRangeRules(
    fragment: EddFragment, map: HashMap<String, Boolean>, question: Question, page: Page
) {
    delay(100)
    fragment.checkHideShowRuleAppliedOrNot(map, question, page, fragment.questionViews)
}
