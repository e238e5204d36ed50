/*
 * Forwards each radio group selection change, with the checked button's id, to
 * SPUtils.onHelpRadioChecked.
 */
package com.sp.shuftipro_sdk.utilities;

import android.widget.RadioGroup;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int radioId) {
     SPUtils.onHelpRadioChecked(radioGroup,radioId);
   }
}
