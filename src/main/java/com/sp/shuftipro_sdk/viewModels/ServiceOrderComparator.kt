/*
 * Sorts service names by their position in the view model's retryServiceAllowList.
 */
package com.sp.shuftipro_sdk.viewModels

internal class ServiceOrderComparator(private val viewModel: MainViewModel) : Comparator<String> {

    override fun compare(service1: String, service2: String): Int {
        val index1 = viewModel.retryServiceAllowList.indexOf(service1)
        val index2 = viewModel.retryServiceAllowList.indexOf(service2)
        // A name missing from the list gets index -1, so it sorts before every listed name.
        return compareValues(index1, index2)
    }

}
