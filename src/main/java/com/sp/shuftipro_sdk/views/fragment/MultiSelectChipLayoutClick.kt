/*
 * Click handler that ignores the clicked view and has the fragment open the checklist drop-down
 * for one question, passing its chip layout, answer map, page and the fragment's question views.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question

// Click listener for multi-select chips
internal class MultiSelectChipLayoutClick(
    private val fragment: EddFragment,
    private val binding: EddItemChecklistFieldBinding,
    private val question: Question,
    private val map: HashMap<String, Boolean>,
    private val page: Page
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setCheckDropDownList(binding.chipLayout, question, map, page, fragment.questionViews)
    }
}
