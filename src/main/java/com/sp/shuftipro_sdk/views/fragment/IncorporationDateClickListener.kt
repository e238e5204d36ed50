/*
 * Hands each clicked view to the fragment's showDatePicker; a view that is not an EditText makes
 * the cast throw.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.EditText

class IncorporationDateClickListener(
    private val fragment: OcrFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showDatePicker(
            editText = view as EditText
        )
    }

}
