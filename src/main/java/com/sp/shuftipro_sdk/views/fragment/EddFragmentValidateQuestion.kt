/*
 * Styles one question after validation. An invalid answer goes to IfRequiredFieldIsEmpty together
 * with the shared error-view queue. A valid answer hides its error text and, for input-type
 * questions, restores the normal rounded border.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.TextView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.Question
import java.util.Queue
import kotlin.jvm.internal.Ref

internal fun EddFragment.applyQuestionErrorStyle(
    isValid: Ref.BooleanRef,
    parentLayout: View,
    question: Question,
    viewsQueue: Ref.ObjectRef<Queue<View>>
) {
    if (!isValid.element) {
        IfRequiredFieldIsEmpty(parentLayout, question, viewsQueue.element)
    } else {
        // The !! makes this throw if the layout has no error_text view.
        parentLayout.findViewById<TextView>(R.id.error_text)!!.visibility = View.GONE
        // Only the listed types have their edd_question_filed view reset; any other type keeps its
        // current background.
        when (question.questionType) {
            "multi_select", "number", "textarea", "select", "text", "email", "float", "countries_list", "datetime" -> {
                val editTextField = parentLayout.findViewById<TextView>(R.id.edd_question_filed)!!
                editTextField.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.strokeColor, AppColors.backGroundColor, 10F
                )
            }
        }
    }
}
