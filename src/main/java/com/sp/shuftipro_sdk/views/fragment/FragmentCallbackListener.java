package com.sp.shuftipro_sdk.views.fragment;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.kal.rackmonthpicker.listener.DateMonthDialogListener;
import com.sp.shuftipro_sdk.base.BaseFragment;

/**
 * One fragment field serves two callbacks. Date picks need an OcrFragment, and image frames need
 * an AutoCaptureFragment.
 */
public final class FragmentCallbackListener implements DateMonthDialogListener, ImageAnalysis.Analyzer {
   public final BaseFragment fragment;

   public FragmentCallbackListener(BaseFragment fragment) {
     this.fragment = fragment;
   }

   public void a(int first, int second, int third, String text) {
     // The constant 1 is inserted as the second argument, between first and second.
     OcrFragment$clickListener$5.onDatePicked((OcrFragment) fragment, first, 1, second, third, text);
   }

   @Override
   public void analyze(ImageProxy image) {
     AutoCaptureFragment.analyzeFrame((AutoCaptureFragment) fragment, image);
   }
}
