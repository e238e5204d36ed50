/*
 * Holds an EddFragment together with one dropdown row's binding, question, page and answer map,
 * and on each click hands all of them, plus the clicked view, to a static EddFragment handler.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

// Forwards a dropdown click to one of EddFragment's two handlers, chosen by kind.
public final class EddDropdownClickListener implements View.OnClickListener {
    public final int kind;
    public final EddFragment fragment;
    public final com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding binding;
    public final com.sp.shuftipro_sdk.models.eddModel.Question question;
    /**
     * Raw map, stored by reference; each click passes this same object to the handler.
     */
    public final java.util.HashMap answerMap;
    public final com.sp.shuftipro_sdk.models.eddModel.Page page;

    public EddDropdownClickListener(EddFragment fragment, com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding binding, com.sp.shuftipro_sdk.models.eddModel.Question question, java.util.HashMap answerMap, com.sp.shuftipro_sdk.models.eddModel.Page page, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
        this.question = question;
        this.answerMap = answerMap;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the countries handler; any other value goes to the states handler.
        switch (kind) {
            case 0: EddFragment.loadCountries$lambda$4(fragment, binding, question, answerMap, page, view); break;
            default: EddFragment.loadStates$lambda$5(fragment, binding, question, answerMap, page, view); break;
        }
    }
}
