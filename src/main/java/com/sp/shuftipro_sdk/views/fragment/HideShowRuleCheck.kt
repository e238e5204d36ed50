/*
 * After a half-second pause, goes through each non-null question on the page whose view in viewMap
 * is VISIBLE and applies every page rule that lists that question. Each rule's condition list is
 * evaluated against all of the page's questions by evaluateConditions. Hide and show rules then go
 * to checkHideRule or checkShowRule, which share the hidden-fields map held in hiddenFieldsRef.
 * Jump and skip rules go to checkJumpRule or checkSkipRule.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.QuestionX
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Checks hide/show rules and skip/jump rules for all visible questions on a page.
 */
internal suspend fun hideShowRuleCheck(
    page: Page,
    viewMap: HashMap<String, View>,
    fragment: EddFragment,
    hiddenFieldsRef: Ref.ObjectRef<HashMap<String, Boolean>>
) {
    delay(500)
    // Both flags are Booleans passed by value, so the called methods cannot change them here, and
    // every jump or skip call receives false.
    var skiprule = false
    var jumpRule = false

    page.questions?.forEach { question ->
        if (question == null) return@forEach
        val targetView = viewMap[question.uniqueKey]
        // A question with no entry in viewMap has null visibility and is skipped, just like a
        // hidden one.
        if (targetView?.visibility == View.VISIBLE) {
            page.pageRules?.forEach { pageRule ->
                val updatedConditionList = ArrayList<Page>()
                // If the rule's question list has no entry with this uniqueKey, return@forEach
                // moves on to the next rule only.
                val matchedQuestion = pageRule.questions?.firstOrNull {
                    it.uniqueKey == question.uniqueKey
                } ?: return@forEach

                if (pageRule.ruleType == "hide" || pageRule.ruleType == "show") {
                    val allConditionsMet = pageRule.questions?.let {
                        fragment.evaluateConditions(it, page.questions)
                    } ?: return@forEach
                    when {
                        pageRule.ruleType == "hide" -> {
                            fragment.checkHideRule(allConditionsMet, pageRule, viewMap, hiddenFieldsRef.element)
                        }
                        pageRule.ruleType == "show" -> {
                            fragment.checkShowRule(allConditionsMet, pageRule, viewMap, hiddenFieldsRef.element)
                        }
                        else -> {
                            SPUtils.printLog(TAG, "Else Condition of Hide/Show Rule")
                        }
                    }
                } else if (pageRule.ruleType == "jump" || pageRule.ruleType == "skip") {
                    val allConditionsMet = pageRule.questions?.let {
                        fragment.evaluateConditions(it, page.questions)
                    } ?: return@forEach
                    when {
                        pageRule.ruleType == "jump" -> {
                            fragment.checkJumpRule(allConditionsMet, skiprule, updatedConditionList, page, pageRule, jumpRule)
                        }
                        pageRule.ruleType == "skip" -> {
                            fragment.checkSkipRule(allConditionsMet, jumpRule, updatedConditionList, page, pageRule, skiprule)
                        }
                        else -> {
                            SPUtils.printLog(TAG, "Else condition of Skip/Jump Rule")
                        }
                    }
                }
            }
        }
    }
}
