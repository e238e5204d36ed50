/*
 * Click listener for eight test id handlers on a TestIDFragment. Kinds 0 to 6 call the first
 * through seventh handler, and any other kind calls the eighth.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

public final class TestIdClickListener implements View.OnClickListener {
   public final int kind;

   public final TestIDFragment fragment;

   public TestIdClickListener(TestIDFragment fragment, int kind) {
     this.kind = kind;
     this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       case 0: TestIDFragment.onFirstTestIdClick(fragment, view); break;
       case 1: TestIDFragment.onSecondTestIdClick(fragment, view); break;
       case 2: TestIDFragment.onThirdTestIdClick(fragment, view); break;
       case 3: TestIDFragment.onFourthTestIdClick(fragment, view); break;
       case 4: TestIDFragment.onFifthTestIdClick(fragment, view); break;
       case 5: TestIDFragment.onSixthTestIdClick(fragment, view); break;
       case 6: TestIDFragment.onSeventhTestIdClick(fragment, view); break;
       // Kinds above 7 or below 0 also reach this case, so they act as the eighth entry.
       default: TestIDFragment.onEighthTestIdClick(fragment, view); break;
     }
   }
}
