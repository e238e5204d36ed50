/*
 * Holds the colour palette as a Kotlin object with fixed constants and mutable Int slots that
 * views read when they paint. The init block reads DataClass.configObject on the object's first
 * use and fills each slot from the config or a hex default. setThemeColors later overwrites slots
 * from a theme. Both paths go through apply, which fans one input colour out to several slots, and
 * colorOf, which accepts hex text or numbers. Two helpers build drawables from these colours.
 */
package com.sp.shuftipro_sdk.models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedTheme

/**
 * The SDK's palette. It starts from the merchant's config colours, and the theme that comes with
 * the verification data overrides the colours it names.
 */
object AppColors {
    val colorWhite = Color.WHITE
    val colorBlack = Color.BLACK
    val lightBrownColor = Color.parseColor("#C4A484")
    val grayBorderColor = Color.parseColor("#D9D9D9")

    var themeColor = 0
    var themeLightColor = 0
    var themeBackGroundColor = 0
    var backGroundColor = 0
    var bodyBackGroundColor = 0
    var headerBackGroundColor = 0
    var footerBackGroundColor = 0
    var cardBackgroundColor = 0
    var supportedTypeBackGround = 0
    var strokeColor = 0
    var supportedTypeBorderColor = 0
    var bodyTitleTextColor = 0
    var bodySubTitleTextColor = 0
    var bodyTextColor = 0
    var resultStatusTextColor = 0
    var buttonTextColor = 0
    var primaryBtnBackGroundColor = 0
    var primaryBtnBorderColor = 0
    var primaryBtnTextColor = 0
    var secondaryBtnBackGroundColor = 0
    var secondaryBtnBorderColor = 0
    var secondaryBtnTextColor = 0
    /**
     * Unlike the other slots, this one has no default: it stays null unless the config or a theme
     * supplies a readable icon colour.
     */
    var iconColor: Int? = null
    var loaderTextColor = 0

    init {
        // Runs once, on the object's first use, so it sees the config as it is at that moment.
        val config = DataClass.configObject
        themeLightColor = colorOf(config.themeLightColor) ?: Color.parseColor("#EF5350")
        themeBackGroundColor = colorOf(config.themeBackgroundColor) ?: Color.parseColor("#EF5350")
        cardBackgroundColor = colorOf(config.cardBackgroundColor) ?: colorWhite
        // Falls back to themeLightColor, which is assigned above, so these lines must stay in this
        // order.
        loaderTextColor = colorOf(config.loaderPrimaryColor) ?: themeLightColor
        // A config value that is present but unreadable, such as "#12", does not fall back to the
        // default: colorOf returns null and the slot keeps 0.
        apply(config.themeColor ?: "#EF5350", config.backgroundColor ?: "#FFFFFF", config.headingColor ?: "#272462",
            config.subHeadingColor ?: "#272462", config.strokeColor ?: "#D4E2FF", config.buttonTextColor ?: "#FFFFFF",
            config.buttonPrimaryColor ?: "#EF5350", config.buttonSecondaryColor ?: "#FF5574", config.iconColor)
    }

    /** Takes the colours the theme names; the others stay. */
    fun setThemeColors(theme: AllowedTheme) {
        // A theme without loader styles, or with an unreadable loader colour, leaves
        // loaderTextColor as it was.
        colorOf(theme.loaderStyles?.color)?.let { loaderTextColor = it }
        apply(theme.themeColor, theme.backgroundColor, theme.headingColor, theme.subHeadingColor, theme.strokeColor,
            theme.buttonTextColor, theme.buttonPrimaryColor, theme.buttonSecondaryColor, theme.iconColor)
    }

    /**
     * Each input feeds one or more slots; the background, for example, sets six. A null or
     * unreadable input leaves its slots untouched. themeLightColor, themeBackGroundColor and
     * cardBackgroundColor are never set here, so a theme cannot change them.
     */
    private fun apply(theme: Any?, background: Any?, heading: Any?, subHeading: Any?, stroke: Any?,
                      buttonText: Any?, buttonPrimary: Any?, buttonSecondary: Any?, icon: Any?) {
        colorOf(theme)?.let { themeColor = it }
        colorOf(background)?.let {
            backGroundColor = it; bodyBackGroundColor = it; headerBackGroundColor = it
            footerBackGroundColor = it; supportedTypeBackGround = it; secondaryBtnBackGroundColor = it
        }
        colorOf(heading)?.let { bodyTitleTextColor = it; resultStatusTextColor = it }
        colorOf(subHeading)?.let { bodySubTitleTextColor = it; bodyTextColor = it }
        colorOf(stroke)?.let { strokeColor = it; supportedTypeBorderColor = it }
        colorOf(buttonText)?.let { buttonTextColor = it; primaryBtnTextColor = it }
        colorOf(buttonPrimary)?.let { primaryBtnBackGroundColor = it; primaryBtnBorderColor = it }
        colorOf(buttonSecondary)?.let { secondaryBtnBorderColor = it; secondaryBtnTextColor = it }
        colorOf(icon)?.let { iconColor = it }
    }

    /** A colour given as "#RRGGBB" text or as a number; null when there is none or it can't be read. */
    private fun colorOf(value: Any?): Int? = try {
        // Text is trimmed before parsing. A number is taken as packed ARGB, and toLong().toInt()
        // keeps its low 32 bits, so a Long 0xFFFFFFFF becomes -1, the same value Color.WHITE
        // holds.
        when (value) {
            is String -> if (value.isBlank()) null else Color.parseColor(value.trim())
            is Number -> value.toLong().toInt()
            else -> null
        }
    } catch (e: IllegalArgumentException) {
        // Color.parseColor signals unreadable text with IllegalArgumentException, which is mapped
        // to null here.
        null
    }

    /** A rectangle filled with colorFill, with a 2 px colorStroke border and the config's corner radius by default. */
    fun createRoundedRectangleDrawable(colorStroke: Int, colorFill: Int, cornerRadius: Float?): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(colorFill)
            setStroke(2, colorStroke)
            this.cornerRadius = cornerRadius ?: DataClass.configObject.cornerRadius
        }

    /** A list row's background: the background colour over a one-dp line of the stroke colour at the bottom. */
    fun createDividerForList(context: Context, colors: AppColors): Drawable {
        val line = GradientDrawable().apply { setColor(colors.strokeColor) }
        val fill = GradientDrawable().apply { setColor(colors.backGroundColor) }
        // The density is truncated, so a 2.75 screen gets a 2 px line; maxOf keeps the line at
        // least 1 px below density 1.0.
        val onePx = maxOf(1, context.resources.displayMetrics.density.toInt())
        // Only the fill layer is inset, and only at the bottom, so the stroke-coloured layer under
        // it shows as a line of that height.
        return LayerDrawable(arrayOf(line, fill)).apply { setLayerInset(1, 0, 0, 0, onePx) }
    }
}
