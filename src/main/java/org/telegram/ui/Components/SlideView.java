package org.telegram.ui.Components;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

/** One step of the login screen; the screen shows one step at a time and tells it when. */
public class SlideView extends LinearLayout {

    public SlideView(Context context) {
        super(context);
    }

    public String getHeaderName() {
        return "";
    }

    public void setParams(Bundle params, boolean restore) {
    }

    public boolean needBackButton() {
        return false;
    }

    /**
     * Back on this step. False when the step moved on by itself; true leaves the default to the
     * screen, which goes back a step.
     */
    public boolean onBackPressed(boolean force) {
        return true;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onResume() {
    }

    public void onDestroyActivity() {
    }
}
