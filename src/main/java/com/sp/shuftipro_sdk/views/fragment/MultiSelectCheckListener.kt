/*
 * Handles a check change on one multi-select option. It looks up the option by the check's name,
 * adds or removes the option's hash id and the option itself in the shared answer and selection
 * lists, and writes both lists back to the question. It then refreshes the chip group and re-runs
 * the hide/show rules.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.chip.ChipGroup
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.models.eddModel.Rules
import kotlin.jvm.internal.Ref

class MultiSelectCheckListener(
    private val optionsRef: Ref.ObjectRef<HashMap<String, Option>>,
    private val question: Question,
    private val selectedOptionsRef: Ref.ObjectRef<MutableList<Option>>,
    private val answerRef: Ref.ObjectRef<MutableList<String>>,
    private val fragment: EddFragment,
    private val chipGroup: Any?,
    private val optionMap: HashMap<String, Boolean>,
    private val page: Page,
    private val pageMap: HashMap<String, View>
) : (CheckModel) -> Unit {

    override fun invoke(checkModel: CheckModel) {
        // An unknown name changes no list, but the question is still reassigned and the chips and
        // rules still refresh.
        optionsRef.element[checkModel.name]?.let { option ->
            if (checkModel.isChecked) {
                answerRef.element.add(option.optionHashId.toString())
                selectedOptionsRef.element.add(option)
            } else {
                answerRef.element.remove(option.optionHashId.toString())
                selectedOptionsRef.element.remove(option)
            }
        }
        question.selectedOptions = selectedOptionsRef.element
        question.answer = answerRef.element
        // chipGroup must be a ChipGroup here or the cast throws.
        fragment.updateChipGroup(checkModel, chipGroup as ChipGroup, optionMap, question, page, pageMap)
        fragment.checkHideShowRuleAppliedOrNot(optionMap, question, page, pageMap)
    }

}
