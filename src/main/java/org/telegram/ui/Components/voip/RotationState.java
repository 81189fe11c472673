package org.telegram.ui.Components.voip;

import android.view.View;

/** The rotation of a view in degrees; {@link #update} turns the view to {@link #angle}. */
public class RotationState {
    public final View view;
    public int angle;

    public RotationState(View view) {
        this.view = view;
    }

    public void update() {
        view.setRotation(angle);
    }
}
