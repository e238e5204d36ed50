/*
 * After a 300 ms pause, puts the name of the option whose optionHashId matches the saved answer
 * into the dropdown input.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlinx.coroutines.delay

/**
 * Restores a previously-selected dropdown answer into the field after a short delay.
 */
internal suspend fun restoreDropDownAnswer(
    q: Question,
    answerInputBinding: EddItemDropdownFieldBinding
) {
    delay(300)
    val savedAnswer = q.answer
    if (savedAnswer != null) {
        // The optionHashId is compared as a string. If nothing matches or there are no options,
        // the field stays unchanged.
        val matchingOption: Option? = q.options?.find { it.optionHashId.toString() == savedAnswer }
        if (matchingOption != null) {
            answerInputBinding.answerInput.setText(matchingOption.name.toString())
        }
    }
}
