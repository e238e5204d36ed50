/*
 * Adapts a BaseFragment to a month picker result callback and a CameraX image analyzer. The stored
 * fragment must be an OcrFragment for the first and an AutoCaptureFragment for the second, or the
 * cast fails.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.kal.rackmonthpicker.listener.DateMonthDialogListener;
import com.sp.shuftipro_sdk.base.BaseFragment;

public final class FragmentCallbackListener implements DateMonthDialogListener, ImageAnalysis.Analyzer {
   public final BaseFragment fragment;

   public FragmentCallbackListener(BaseFragment fragment) {
     this.fragment = fragment;
   }

   @Override
   public void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel) {
     // The month, both dates, the year and the label are passed on unchanged.
     ExpiryDateClickListener.Companion.onDatePicked((OcrFragment) fragment, month, startDate, endDate, year, monthLabel);
   }

   @Override
   public void analyze(ImageProxy image) {
     ((AutoCaptureFragment) fragment).analyzeFrame(image);
   }
}
