package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher

class CountrySearchWatcher(private val fragment: PhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Filters after each edit; a null adapter or filter makes this do nothing.
        fragment.phoneNumberAdapter?.filter?.filter(s.toString())
    }
}
