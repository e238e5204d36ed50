/*
 * Adapts a Material Slider change callback to EddFragment.onRangeChanged. It captures the
 * question, range binding, page, shared answers map and a mutable touched flag when constructed,
 * and forwards them with the slider, the new value and fromUser on every change.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.android.material.slider.Slider
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

class EddSliderChangeListener(
    val touchedFlag: Ref.BooleanRef,
    val question: Question,
    val rangeBinding: EddItemRangeBinding,
    val eddFragment: EddFragment,
    val answers: HashMap<String, Any>,
    val page: Page
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        EddFragment.onRangeChanged(touchedFlag, question, rangeBinding, eddFragment, answers, page, slider, value, fromUser)
    }
}
