/*
 * Two TextWatchers pass the text of every finished edit to an adapter's Filter, which Android runs
 * asynchronously, while the before and on-change hooks do nothing. The phone variant looks up
 * countryAdapter on its PhoneFragment at each edit rather than holding the adapter itself.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.adapters.CountriesAdapter

class CountrySearchWatcher(
    private val adapter: CountriesAdapter
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // No action needed
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // No action needed
    }

    override fun afterTextChanged(s: Editable) {
        // Assumes the adapter's filter is non-null.
        adapter.filter!!.filter(s.toString())
    }
}

class PhoneCountrySearchWatcher(private val fragment: PhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        fragment.countryAdapter.filter?.filter(s.toString())
    }
}
