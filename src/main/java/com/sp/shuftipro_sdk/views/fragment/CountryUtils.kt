/*
 * Picks a lowercase country code for the device by trying the network operator's country, then the
 * SIM's, then the first configured locale, and returns the first one that is not blank.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.telephony.TelephonyManager
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.util.Locale
import kotlin.text.isNullOrBlank

object CountryUtils {

    fun getCountryCode(context: Context): String {
        try {
            // The as? cast yields null when the service is unavailable, and then both telephony
            // checks are skipped.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            SPUtils.printLog("CountryDebug", "network: ${tm?.networkCountryIso}")
            SPUtils.printLog("CountryDebug", "sim: ${tm?.simCountryIso}")
            // This logs the default locale, which is not necessarily the configuration locale
            // checked below.
            SPUtils.printLog("CountryDebug", "locale: ${Locale.getDefault().country}")


            tm?.networkCountryIso?.takeIf { it.isNotBlank() }?.let {
                return it.lowercase()
            }

            tm?.simCountryIso?.takeIf { it.isNotBlank() }?.let {
                return it.lowercase()
            }

            val country =
                context.resources.configuration.locales[0]?.country
            if (!country.isNullOrBlank()) {
                return country.lowercase()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SocketIOManager.logError("SPMOB34","Country Screen: $e")
        }
        // Reached when all three sources are blank or a lookup threw; a thrown error is also sent
        // to the socket log with code SPMOB34.
        return ""
    }
}
