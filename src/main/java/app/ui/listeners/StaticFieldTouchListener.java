/*
 * Touch listener whose behavior is picked by an integer mode fixed at construction. Most modes
 * read one static field of a UI class and then consume the event. Mode 1 hands the event to
 * DorveNoNameActivity.acceptTouch and returns its answer, and modes 3 and 10 only consume.
 * Returning true tells Android the listener handled the touch, so the view's own touch handling
 * does not run for that event.
 */
package app.ui.listeners;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.ChatListView;

import java.util.HashSet;
import java.util.regex.Pattern;

import org.dorveno.auth.DorveNoNameActivity;
import org.telegram.ui.ActionBar.u2_2;
import org.telegram.ui.Cells.y2_2;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.cy;
import org.telegram.ui.Components.e01;
import org.telegram.ui.Components.hs0;
import org.telegram.ui.Components.jv0;
import org.telegram.ui.Components.pt;
import org.telegram.ui.Components.r4_2;
import org.telegram.ui.Components.rj;
import org.telegram.ui.Components.rl0;
import org.telegram.ui.Components.ro;
import org.telegram.ui.Components.sb0;
import org.telegram.ui.Components.sk;
import org.telegram.ui.Components.uf0;
import org.telegram.ui.Components.w7_2;
import org.telegram.ui.Components.yn0;
import org.telegram.ui.Components.zh_2;
import org.telegram.ui.ah0;
import org.telegram.ui.i4_2;
import org.telegram.ui.ma_2;
import org.telegram.ui.nb_2;
import org.telegram.ui.zm;

public final class StaticFieldTouchListener implements View.OnTouchListener {
    /**
     * Selects the switch branch. Values 0 to 28 have their own cases, and any other value,
     * including a negative one, takes the default branch.
     */
    public final int mode;

    public StaticFieldTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The static field reads only make sure the owning class is initialized.
        switch (this.mode) {
            case 0: {
                int ignored = SectionListView.sharedValue;
                return true;
            }

            case 1:
                // The only mode whose result is not fixed. If acceptTouch returns false, Android
                // goes on to the view's normal touch handling for this event.
                return DorveNoNameActivity.acceptTouch(view, motionEvent);

            case 2: {
                int ignored = u2_2.i1;
                return true;
            }

            case 3:
                return true;

            // There is no return here: after the read, control falls through into case 10 and
            // returns true, so mode 4 ends up consuming the event like the other modes.
            case 4: {
                HashSet ignored = i4_2.d1;
            }
            case 10:
                return true;

            case 5: {
                int ignored = ChatListView.sharedState;
                return true;
            }

            case 6: {
                int ignored = y2_2.x;
                return true;
            }

            case 7: {
                Paint ignored = ma_2.I;
                return true;
            }

            case 8: {
                int ignored = nb_2.R0;
                return true;
            }

            case 9: {
                int ignored = zm.jd;
                return true;
            }

            case 11: {
                Pattern ignored = r4_2.a;
                return true;
            }

            case 12: {
                w7_2 ignored = w7_2.Q2;
                return true;
            }

            case 13: {
                int ignored = ChatActivityEnterView.t5;
                return true;
            }

            case 14: {
                int ignored = zh_2.F4;
                return true;
            }

            case 15: {
                int ignored = rj.h0;
                return true;
            }

            case 16: {
                int ignored = sk.G0;
                return true;
            }

            case 17: {
                int ignored = ro.d2;
                return true;
            }

            case 18: {
                pt ignored = pt.P1;
                return true;
            }

            case 19: {
                int ignored = cy.h;
                return true;
            }

            case 20: {
                int[] ignored = sb0.j0;
                return true;
            }

            case 21: {
                int ignored = uf0.S;
                return true;
            }

            case 22: {
                int ignored = rl0.b1;
                return true;
            }

            case 23: {
                int ignored = yn0.R2;
                return true;
            }

            case 24: {
                int[] ignored = hs0.t2;
                return true;
            }

            case 25: {
                int ignored = jv0.m2;
                return true;
            }

            case 26: {
                int ignored = e01.n0;
                return true;
            }

            case 27: {
                int ignored = UndoView.j0;
                return true;
            }

            // Modes 27 and 28 read the same field, so they behave identically.
            case 28: {
                int ignored = UndoView.j0;
                return true;
            }

            // Catches every mode outside 0 to 28, for example 29 or -1. It reads ah0.W1 before
            // consuming the event.
            default: {
                int ignored = ah0.W1;
                return true;
            }
        }
    }
}
