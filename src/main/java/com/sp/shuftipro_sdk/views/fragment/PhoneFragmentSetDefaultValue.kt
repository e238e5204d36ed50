/*
 * Fills the dial-code label, the flag and the phone hint from the first phone-code entry whose iso
 * matches a country. The country is taken from DataClass.country when that is set; otherwise it
 * comes from the network, and from the device locale if the network value is empty. The list comes
 * from the verification request and stays empty when none is present. With no match, the dial code
 * and the hint are set empty.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.telephony.TelephonyManager
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG
import kotlin.jvm.internal.Ref

internal fun PhoneFragment.setDefaultValue(countryCode: Ref.ObjectRef<String>? = null, code: Ref.ObjectRef<String>? = null,
    country: Ref.ObjectRef<String>? = null, phone: Ref.ObjectRef<String>? = null) {
    val countryList: ArrayList<PhoneCountryModel> = ArrayList()
    mainViewModel.verificationData.data?.request?.phoneCodeList?.let {
        countryList.clear()
        countryList.addAll(
            it
        )
    }

    var countryModel: PhoneCountryModel? = null
    var countryPhoneCode: String? = ""
    var selNumber: String? = ""
    var countryIso: String? = ""
    // The wanted code is lowercased and compared exactly with iso, so "US" matches only an entry
    // with iso "us".
    if (DataClass.country.length>0){
        SPUtils.printLog(TAG,"country is not empty "+DataClass.country)
        val filteredList: List<PhoneCountryModel> = countryList.filter {
            it.iso == DataClass.country.lowercase() }
         countryModel = filteredList.firstOrNull()
        if (countryModel != null){
            // countryPhoneCode receives the iso and countryIso the "+"-prefixed phonecode; the
            // flag lookup uses the former and the label shows the latter.
            countryPhoneCode = countryModel.iso
            countryIso = "+"+countryModel.phonecode
            selNumber = countryModel.example_number
            SPUtils.printLog(TAG,"country model is not null ${countryModel.phonecode}")
        }
    }else {
        SPUtils.printLog(TAG,"country is empty")
        val manager: TelephonyManager =
            requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCode = manager.networkCountryIso
        SocketIOManager.logEvent("SPMOB83", "CountryCode with telephonyManager " + countryCode)
        // Only an empty string, not null, triggers the locale fallback.
        if (countryCode != null && countryCode.length == 0) {
            countryCode = requireContext().resources.configuration.locale.country
            SocketIOManager.logEvent("SPMOB83", "CountryCode with locale " + countryCode)
        }
        SPUtils.printLog(TAG, "telephny country code $countryCode")
        val filteredList: List<PhoneCountryModel> = countryList.filter {
            it.iso == countryCode.lowercase() }
         countryModel = filteredList.firstOrNull()
        SPUtils.printLog(TAG,"country empty case telephony model $countryModel")
        if (countryModel != null) {
            countryPhoneCode = countryModel.iso
            countryIso = "+${countryModel.phonecode}"
            selNumber = countryModel.example_number
        }
    }
    var flag: String = ""
    flag = CountryFlags.defaultFlag
    // countryPhoneCode is "" when no entry matched, and the defaultFlag value set above is
    // replaced by whatever flagFor returns.
    flag = CountryFlags.flagFor(countryPhoneCode!!)
    // countryCode shows the dial code, errorText the flag, and the hint an example number.
    binding.countryCode.text = countryIso
    binding.errorText.text = flag
    binding.codeInput.hint = selNumber
}
