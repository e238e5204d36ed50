/*
 * Routes each click and its view to one of two instance methods on the held HelpFeedbackFragment.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

// Forwards a click to one of HelpFeedbackFragment's two handlers, chosen by kind.
public final class HelpFeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpFeedbackFragment fragment;

    public HelpFeedbackClickListener(HelpFeedbackFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onSubmitClicked; any other value calls onCloseClicked.
        switch (kind) {
            case 0: fragment.onSubmitClicked(view); break;
            default: fragment.onCloseClicked(view); break;
        }
    }
}
