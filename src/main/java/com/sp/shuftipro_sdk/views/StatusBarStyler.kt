/*
 * Styles the activity window's status and navigation bars after a one-second pause. When
 * DataClass.isDarkModeEnabled is true, it uses light icons and one fixed dark color for both bars.
 * Otherwise, it uses the AppColors header and footer colors, with icon tint taken from the config.
 */
package com.sp.shuftipro_sdk.views

import android.graphics.Color
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

internal class StatusBarStyler(
    private val activity: ShuftiProMainActivity
) {

    suspend fun applyStatusBarStyle() {
        // Suspends only the calling coroutine for one second before any bar is styled, without
        // blocking its thread.
        delay(1000L)

        when (DataClass.isDarkModeEnabled) {
            true -> {
                SPUtils.setSystemBarIconsDark(false, activity.window)
                SPUtils.setStatusBarColor(
                    Color.parseColor("#1F2428"), activity.window, activity.binding.clMain
                )
                SPUtils.setNavBarColor(Color.parseColor("#1F2428"), activity.window, activity.binding.clMain)
            }

            false -> {
                // Inverts the config flag: shuftiproLightIcon true gives false, which keeps the
                // bar icons light.
                val isSystemIconsDark =
                    !DataClass.configObject.shuftiproLightIcon
                SPUtils.setSystemBarIconsDark(isSystemIconsDark, activity.window)
                SPUtils.setStatusBarColor(
                    AppColors.headerBackGroundColor, activity.window, activity.binding.clMain
                )
                SPUtils.setNavBarColor(AppColors.footerBackGroundColor, activity.window, activity.binding.clMain)
            }
        }
    }
}
