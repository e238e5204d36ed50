/*
 * Waits 300 ms, then sets a range slider to the question's stored answer parsed as a float; it can
 * only be called from a coroutine.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

// Applies the saved answer to the range slider after a short delay
internal suspend fun applyRangeAnswer(
    question: Question, ranges: List<*>, binding: EddItemRangeBinding
) {
    delay(300)
    // A null answer or empty ranges leave the slider unchanged; "12.5" sets 12.5; non-numeric text
    // throws, and the exception is only logged.
    question.answer?.let { ans ->
        try { if (ranges.isNotEmpty()) binding.slider.value = ans.toString().toFloat() }
        catch (e: Exception) { ExceptionLogger.logException(e, SPUtils, TAG) }
    }
}
