package wg;

import org.dorveno.auth.DorveNoConsent;

import app.animation.MultiViewAdapter;
import helpers.ToastHelper;

/** The links of a premium screen's terms note, by kind: 0 opens the terms of service, 1 the privacy policy. */
public class h1_2 implements Runnable {
    public final MultiViewAdapter adapter;
    public final int kind;

    public h1_2(MultiViewAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        i1_2 fragment = (i1_2) adapter.data;
        ToastHelper.openUrl(fragment.getContext(), DorveNoConsent.legalUrl(kind == 0 ? "terms.html" : "privacy.html"));
    }
}
