/*
 * Reacts to each keystroke in a text question: it validates by input type when the question is
 * required, otherwise it handles optional email input, and then it re-evaluates the page's
 * hide/show rules.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

// Text watcher for simple edit text questions
class SimpleEditTextWatcher(
    private val question: Question,
    private val isRequired: Boolean,
    private val inputType: String,
    private val fragment: EddFragment,
    private val binding: EddItemTextFieldBinding,
    private val map: HashMap<String, Boolean>,
    private val page: Page
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Needs both a non-null question.isRequired and the constructor flag; "text", "number" and
        // "float" share one handler, and any other input type skips validation.
        if (question.isRequired != null && isRequired) { when (inputType) {
            "text" -> fragment.textFloatNumberTextChange(s, binding, question)
            "email" -> fragment.handleEmailTextChange(s, binding, question)
            "textarea" -> fragment.textFieldTextChange(s, binding, question)
            "number" -> fragment.textFloatNumberTextChange(s, binding, question)
            "float" -> fragment.textFloatNumberTextChange(s, binding, question)
            else -> {}
        }} else if (question.questionType == "email") fragment.handleEmailInCaseOfTextChange(s, binding, question)
        SPUtils.printLog(TAG, "onTextChanged: $s")
        // Runs on every change, whether or not validation ran.
        fragment.checkHideShowRuleAppliedOrNot(map, question, page, fragment.questionViews)
    }
    override fun afterTextChanged(s: Editable?) {}
}
