package com.sp.shuftipro_sdk.views

import android.graphics.RenderEffect
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * From API 31: blurs the header progress and the body while kybLiveData is true (a sheet is
 * open over them) and clears the blur when it turns false.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal class ApplyBlurDependingOnApiObserver(
    private val activity: ShuftiProMainActivity,
    private val effect: RenderEffect
) : (Boolean?) -> Unit {
    override fun invoke(blur: Boolean?) {
        val renderEffect = if (blur == true) effect else null
        activity.binding.clHeader.clHeader.setRenderEffect(renderEffect)
        activity.binding.mainContainer.setRenderEffect(renderEffect)
    }
}
