/*
 * Opens the fragment's date picker for the clicked view, which must be an EditText.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.EditText

class DobClickListener(
    private val fragment: OcrFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showDatePicker(
            editText = view as EditText
        )
    }
}
