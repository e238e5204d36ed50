/*
 * Asks the ImageDecoder to return a mutable Bitmap, so the result can be drawn on.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {
   public static void enableMutableDecoding(ImageDecoder decoder) {
     decoder.setMutableRequired(true);
   }
}
