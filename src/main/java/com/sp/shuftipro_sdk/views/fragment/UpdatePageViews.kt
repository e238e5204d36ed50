/*
 * Passes a page to the fragment's setPageViews and adds no other logic.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.eddModel.Page

internal fun updatePageViews(fragment: EddFragment, page: Page) {
    fragment.setPageViews(page)
}
