/*
 * Click listener for the information zone view that calls the view's a method with one of two
 * field triples chosen by variant. Variant 0 passes Q1, N1 and O1; every other value passes U1, R1
 * and S1.
 */
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public final class InformationZoneClickHandler implements View.OnClickListener {
    public final int variant;
    public final InformationZoneView informationZoneView;

    public InformationZoneClickHandler(InformationZoneView informationZoneView, int i) {
        this.variant = i;
        this.informationZoneView = informationZoneView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so 1, 2 or -1 all take the default branch.
        switch (this.variant) {
            case 0: {
                // The fields are read at click time, not when the handler is built, so later
                // changes to them are picked up.
                InformationZoneView zoneView = this.informationZoneView;
                zoneView.a(zoneView.Q1, zoneView.N1, zoneView.O1);
                return;
            }
            default: {
                InformationZoneView zoneView = this.informationZoneView;
                zoneView.a(zoneView.U1, zoneView.R1, zoneView.S1);
                return;
            }
        }
    }
}
