/*
 * ImageDecoder header callback that passes the decoder, image info and source to configureDecoder,
 * so settings can change before the pixels are decoded.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.graphics.ImageDecoder;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
   @Override
   public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
     UploadFragmentBitmapDecodingKt.configureDecoder(imageDecoder,imageInfo,source);
   }
}
