/*
 * Orders Pair items by their first element read as a nullable String, with null sorting first.
 */
package com.sp.shuftipro_sdk.views.fragment

class CountryComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues(
            (a as Pair<*, *>).first as String?,
            (b as Pair<*, *>).first as String?
        )
    }
}
