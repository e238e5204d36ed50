/*
 * Filters the adapter in a bottom sheet list by the typed text, choosing the adapter class from
 * the type string.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import kotlin.jvm.internal.Ref

// Bottom sheet search watcher

class BottomSheetSearchWatcher(private val type: String, private val adapterRef: Ref.ObjectRef<Any?>) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Reads adapterRef.element on every change, so the adapter may be assigned after the watcher
     * is built; an adapter of another class throws on the cast, and an unknown type does nothing.
     */
    override fun afterTextChanged(s: Editable) {
        when (type) {
            "countries_list" -> {
                (adapterRef.element as CountriesAdapter).filter?.filter(s.toString())
            }

            "select" -> {
                (adapterRef.element as SimpleDropDownAdapter).filter.filter(s.toString())
            }

            "multi_select" -> {
                (adapterRef.element as CheckListAdapter).filter.filter(s.toString())
            }
        }
    }
}
