/*
 * Click listener that dispatches on kind with a stored fragment. Kinds 0 and 1 call the
 * RetryFragment front and back image handlers, and any other kind calls
 * LanguageFragment.onCloseClick.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
   public final int kind;

   public final Fragment fragment;

   public FragmentClickListener(int kind, Fragment fragment) {
     this.kind = kind;
     this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       case 0: RetryFragment$onCreateView$4.onFrontImageClick((RetryFragment) fragment, view); break;
       case 1: RetryFragment$onCreateView$4.onBackImageClick((RetryFragment) fragment, view); break;
       // The fragment must therefore be a RetryFragment for kinds 0 and 1 and a LanguageFragment
       // otherwise.
       default: LanguageFragment.onCloseClick((LanguageFragment) fragment, view); break;
     }
   }
}
