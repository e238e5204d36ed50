/*
 * Suspends 100 ms before re-running the fragment's hide/show rule check for one question.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun EddFragment.checkRulesAfterDelay(
    ref: Ref.ObjectRef<*>,
    question: Question?,
    page: Page
) {
    delay(100)
    // Throws unless ref holds a HashMap and question is non-null.
    checkHideShowRuleAppliedOrNot(ref.element as HashMap<String, Boolean>, question!!, page, questionViews)
}
