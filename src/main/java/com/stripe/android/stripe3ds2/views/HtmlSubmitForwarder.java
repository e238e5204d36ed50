/*
 * Passes the string from an HTML-submit event into the challenge zone web view. It stores the
 * string in the view's O1 field and then, if the view's P1 click listener is set, calls it with
 * the view as the clicked view.
 */
package com.stripe.android.stripe3ds2.views;

import android.view.View;

import java.util.regex.Pattern;

public final class HtmlSubmitForwarder implements ThreeDS2WebViewClient.OnHtmlSubmitListener {
    public final ChallengeZoneWebView webView;

    public HtmlSubmitForwarder(ChallengeZoneWebView challengeZoneWebView) {
        this.webView = challengeZoneWebView;
    }

    @Override // com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient.OnHtmlSubmitListener
    public final void onHtmlSubmit(String str) {
        Pattern pattern = ChallengeZoneWebView.Q1;
        // A null submission is stored as an empty string, so this path never writes null into O1.
        if (str == null) {
            str = "";
        }
        ChallengeZoneWebView challengeZoneWebView = this.webView;
        // O1 is assigned before the listener runs, so the listener sees the new value.
        challengeZoneWebView.O1 = str;
        View.OnClickListener onClickListener = challengeZoneWebView.P1;
        if (onClickListener != null) {
            onClickListener.onClick(challengeZoneWebView);
        }
    }
}
