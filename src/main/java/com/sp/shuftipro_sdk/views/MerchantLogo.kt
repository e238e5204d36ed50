package com.sp.shuftipro_sdk.views

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

/** An SVG merchant logo is drawn in the footer's web views: show those, hide the image views. */
internal fun ShowSvgMerchantLogo(activity: ShuftiProMainActivity) {
    val footer = activity.binding.footerBinding
    footer.brandLogo.visibility = View.GONE
    footer.brandLogoWhiteLabel.visibility = View.GONE
    footer.webViewBrandLogo.visibility = if (DataClass.isWhiteLable) View.GONE else View.VISIBLE
    footer.webViewBrandLogoWhiteLable.visibility = if (DataClass.isWhiteLable) View.VISIBLE else View.GONE
}

/** A bitmap merchant logo is shown in the footer's image views: show those, hide the web views. */
internal fun ShowBitmapMerchantLogo(activity: ShuftiProMainActivity) {
    val footer = activity.binding.footerBinding
    footer.webViewBrandLogo.visibility = View.GONE
    footer.webViewBrandLogoWhiteLable.visibility = View.GONE
    footer.brandLogo.visibility = if (DataClass.isWhiteLable) View.GONE else View.VISIBLE
    footer.brandLogoWhiteLabel.visibility = if (DataClass.isWhiteLable) View.VISIBLE else View.GONE
}
