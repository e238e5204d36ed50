/*
 * Orders string pairs by their first string alone; second strings never affect the order.
 */
package com.sp.shuftipro_sdk.views.fragment

import java.util.Comparator
import kotlin.comparisons.compareValues

class CountryPairComparator<T>: Comparator<Pair<String,String>>{
    override fun compare(p0: Pair<String, String>, p1: Pair<String, String>): Int {
        return compareValues(p0.first,p1.first)
    }
}
