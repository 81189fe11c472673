package org.telegram.messenger;

import android.view.View;

import java.util.ArrayList;

/** Finds which of a cell's drawn buttons a touch is on and keeps the one that is pressed. */
public class ButtonTouchHelper {
    /** The cell whose buttons these are. */
    public static class Owner {
        public final View cell;
        public Delegate delegate;

        public Owner(View cell) {
            this.cell = cell;
        }
    }

    /** Told of taps on a cell's buttons. */
    public interface Delegate {
        void didPressButton(View cell, Object button);

        void didLongPressButton(View cell, Object button);
    }

    public final Owner owner;
    public final ArrayList<TouchButton> buttons = new ArrayList<>();
    /** The button under the finger, or null. */
    public TouchButton pressedButton;

    public ButtonTouchHelper(Owner owner) {
        this.owner = owner;
    }

    /** The button of {@code helper} at (x, y) in the cell, or null. */
    public static TouchButton findButtonAt(ButtonTouchHelper helper, float x, float y) {
        for (TouchButton button : helper.buttons) {
            if (button.rect.contains(x, y)) {
                return button;
            }
        }
        return null;
    }

    /** Shows {@code button} pressed and every other button of {@code helper} not; null for none. */
    public static void setPressedButton(ButtonTouchHelper helper, TouchButton button) {
        for (TouchButton b : helper.buttons) {
            b.pressed = b == button;
        }
        helper.owner.cell.invalidate();
    }
}
