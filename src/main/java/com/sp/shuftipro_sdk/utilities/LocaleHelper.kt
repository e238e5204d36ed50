package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Switches the SDK's screens to the verification language. */
object LocaleHelper {
    /** A context whose resources use [language] ("en", "ar", "pt-BR" ...); right-to-left included. */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale.forLanguageTag(language.replace('_', '-'))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
