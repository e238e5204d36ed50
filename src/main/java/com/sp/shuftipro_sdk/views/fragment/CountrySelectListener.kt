/*
 * Handles a country picked from the phone screen's country sheet. It logs the choice, closes the
 * sheet, and writes the dialling code, the flag and the example number into the phone screen's
 * binding.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class CountrySelectListener(private val fragment: PhoneFragment) : Function1<PhoneCountryModel, Unit> {
    override fun invoke(model: PhoneCountryModel) {
        SocketIOManager.logEvent("SPMOB83","User Click on CountryDropDown "+model.nicename);
        SPUtils.printLog(
            TAG,
            model.toString()
        )
        // This is true only when the ISO code is "us". The code is lowercased first, so "US"
        // matches too.
        fragment.binding.isExpired =
            model.iso.lowercase() == "us"
        fragment.countryBottomSheet?.dismiss()
        var flag: String = ""
        var selNumber: String? = ""
        var countryIso: String? = ""
        flag = CountryFlags.flagFor(model.iso)
        // The dialling code gets a plus sign in front: a phonecode of 44 shows as "+44". The
        // example number then becomes the input's hint.
        countryIso = "+"+model.phonecode
        selNumber = model.example_number
        fragment.binding.countryCode.text = countryIso
        fragment.binding.errorText.text = flag
        fragment.binding.codeInput.hint = selNumber
    }
}
