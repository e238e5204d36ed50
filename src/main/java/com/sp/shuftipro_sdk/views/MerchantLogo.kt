package com.sp.shuftipro_sdk.views

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

/** An SVG merchant logo is drawn in the footer's web views: show those, hide the image views. */
internal fun ShowSvgMerchantLogo(activity: ShuftiProMainActivity) {
    val footer = activity.binding.clFooter
    footer.ivBrandLogo.visibility = View.GONE
    footer.ivFooterEnd.visibility = View.GONE
    footer.webViewBrandLogo.visibility = if (DataClass.isWhiteLable) View.GONE else View.VISIBLE
    footer.webViewTerms.visibility = if (DataClass.isWhiteLable) View.VISIBLE else View.GONE
}

/** A bitmap merchant logo is shown in the footer's image views: show those, hide the web views. */
internal fun ShowBitmapMerchantLogo(activity: ShuftiProMainActivity) {
    val footer = activity.binding.clFooter
    footer.webViewBrandLogo.visibility = View.GONE
    footer.webViewTerms.visibility = View.GONE
    footer.ivBrandLogo.visibility = if (DataClass.isWhiteLable) View.GONE else View.VISIBLE
    footer.ivFooterEnd.visibility = if (DataClass.isWhiteLable) View.VISIBLE else View.GONE
}
