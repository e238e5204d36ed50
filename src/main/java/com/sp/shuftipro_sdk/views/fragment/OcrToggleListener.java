/*
 * Switch listener that keeps one LabeledSwitch with its row position, EditText, input type, label
 * and OcrFragment. On every switch it passes all of these, the literal "N/A", the toggled view and
 * the new state to one static OcrFragment handler. Only the view and isOn differ from call to
 * call.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.widget.EditText;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

public final class OcrToggleListener implements OnToggledListener {
    public final LabeledSwitch toggle;
    /**
     * Position, input type and label are fixed at construction, so each switch reports the same
     * row.
     */
    public final int position;
    public final EditText editText;
    public final int inputType;
    public final String label;
    public final OcrFragment fragment;

    public OcrToggleListener(LabeledSwitch toggle, int position, EditText editText, int inputType, String label, OcrFragment fragment) {
        this.toggle = toggle;
        this.position = position;
        this.editText = editText;
        this.inputType = inputType;
        this.label = label;
        this.fragment = fragment;
    }

    @Override
    public final void onSwitched(ToggleableView view, boolean isOn) {
        int inputType = this.inputType;
        // "N/A" is passed on every call, whether the switch turned on or off.
        OcrFragment.createNumericToggleListener$lambda$22(toggle, position, editText, "N/A", inputType, label, fragment, view, isOn);
    }
}
