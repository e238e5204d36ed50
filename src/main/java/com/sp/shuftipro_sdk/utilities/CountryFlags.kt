package com.sp.shuftipro_sdk.utilities

import java.util.Locale

/** Flag emojis and names of countries given by their ISO 3166 alpha-2 code. */
object CountryFlags {
    /** Shown when a code gives no flag: a white flag. */
    const val defaultFlag = "\uD83C\uDFF3"

    /** "gb" -> 🇬🇧: each letter becomes its regional indicator symbol. */
    fun getCountryFlagEmoji(code: String?): String {
        val iso = code?.trim()?.uppercase(Locale.ROOT) ?: return defaultFlag
        if (iso.length != 2 || !iso.all { it in 'A'..'Z' }) return defaultFlag
        return iso.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }

    fun flagFor(code: String?): String = getCountryFlagEmoji(code)
    fun getCountryFlag(code: String?): String = getCountryFlagEmoji(code)
    fun getFlag(code: String?): String = getCountryFlagEmoji(code)

    /** The country's name in the device language; the code itself when it names no country. */
    fun getCountryName(code: String?): String {
        if (code.isNullOrBlank()) return ""
        val name = Locale("", code.trim().uppercase(Locale.ROOT)).displayCountry
        return name.ifEmpty { code }
    }
}
