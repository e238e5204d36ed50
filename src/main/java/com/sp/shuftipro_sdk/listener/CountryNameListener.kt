/*
 * Single-method callback that receives a picked country's name and ISO code, either of which may
 * be null.
 */
package com.sp.shuftipro_sdk.listener

fun interface CountryNameListener {
    fun onCountrySelected(countryName: String?, countryIso: String?)
}
