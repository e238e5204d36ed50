/*
 * Calls method reflectively on target, passing the bitmap and the ItemClickListener callback.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import java.lang.reflect.Method

suspend fun invokeMlKitCallback(
    method: Method,
    target: Any,
    bitmap: Bitmap,
    callback: ItemClickListener
) {
    method.invoke(target, bitmap, callback)
}
