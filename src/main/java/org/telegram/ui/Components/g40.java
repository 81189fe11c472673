package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The record button of a chat's input: a long press starts a recording. {@code h} is the chat
 * screen, {@code e} its account, {@code V} the recording's guid.
 */
public class g40 extends View {
    public final BaseFragment h;
    public final int e;
    public Object V;
    /** The button is locked, so a press does not start another recording. */
    public boolean l0;
    /** The id of the recording a press starts. */
    public long k0;
    /** The id of the running recording, 0 when none. */
    public long i0_3;
    /** When the recording state last changed. */
    public long h0;
    /** The button shows the recording state. */
    public boolean j0;

    public g40(Context context, BaseFragment fragment, int account) {
        super(context);
        this.h = fragment;
        this.e = account;
    }

    /** Updates the button for the recording state. */
    public void v() {
        setPressed(j0);
    }
}
