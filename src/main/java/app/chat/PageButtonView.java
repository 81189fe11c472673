/*
 * Draws one button of a ButtonRowView and lets a tap cycle that button's background style in the
 * row block. The constructor builds a zt from the button's text, type and style, and onMeasure and
 * onDraw take their sizes from it. Touch down schedules pressRunnable after the long-press
 * timeout; moving out, cancel, release and detach all unschedule it. A tap counts only if pressed
 * is still set and longPressed is not, and it then edits the block between beginChange and
 * endChange and reports the content change.
 */
package app.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import app.ephemeral.DispatchTask;
import callbacks.LatchReleaser;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.dv;
import org.telegram.messenger.zt;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;

public final class PageButtonView extends View {

    public final ButtonRowView parent;
    public final int index;
    public final zt helper;
    public final DispatchTask pressRunnable;
    public boolean pressed;
    public boolean longPressed;

    private static final int PAD_H = 8;

    public PageButtonView(ButtonRowView parent, Context context, TL_keyboard.PageButton btn, int index) {
        super(context);
        this.parent = parent;
        this.index = index;

        int w = AndroidUtilities.displaySize.x;
        int maxW = DorveNoViewUtils.maxSubtractDp(32f, w, AndroidUtilities.dp(240));
        dv l = new dv(parent.index, maxW, parent.theme);

        helper = new zt(l, maxW, l.l(btn.text, dv.R(16, 13)), btn, btn.type, btn.style,
                btn.type instanceof TL_keyboard.TL_inlineButtonTypeDisabled,
                false, false, false, false, Boolean.FALSE,
                new LatchReleaser(this, 3));
        pressRunnable = new DispatchTask(this, index, 15);
        // helper.e, filled here from helper.i(), is the width onMeasure reports.
        helper.e = helper.i();

        // Gives accessibility services the button's text without spans.
        setContentDescription(RichTextUtils.getPlainText(btn.text));
        setClickable(true);
        setLongClickable(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with helper.a.f(this) in onDetachedFromWindow.
        helper.a(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unschedules a pending long press so it cannot fire for a detached view.
        AndroidUtilities.cancelRunOnUIThread(pressRunnable);
        helper.a.f(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Centres the helper's content vertically: a view height of 60 with helper.d() at 40 gives
        // an offset of 10.
        float cy = (getHeight() - helper.d()) / 2.0F;
        canvas.translate(0f, cy);
        helper.b(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = helper.e;
        // Measure specs are ignored; height is helper.d() plus 8dp of padding.
        int h = helper.d() + AndroidUtilities.dp(PAD_H);
        setMeasuredDimension(w, h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pressed = true;
                // Reset on each new press; a press during which longPressed gets set no longer
                // counts as a tap on release.
                longPressed = false;
                // helper.n receives true on touch down and false whenever the press ends.
                helper.n(true);
                AndroidUtilities.runOnUIThread(pressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float y = ev.getY();
                // Leaving the view's bounds ends the press, so a later release outside does not
                // count as a tap; the event is still consumed.
                if (x < 0f || y < 0f || x > getWidth() || y > getHeight()) {
                    pressed = false;
                    helper.n(false);
                    AndroidUtilities.cancelRunOnUIThread(pressRunnable);
                    return true;
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                pressed = false;
                helper.n(false);
                AndroidUtilities.cancelRunOnUIThread(pressRunnable);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Read before pressed is cleared below.
                boolean wasPressed = pressed && !longPressed;
                pressed = false;
                helper.n(false);
                AndroidUtilities.cancelRunOnUIThread(pressRunnable);
                if (wasPressed) {
                    final ButtonRowView rowView = parent;
                    PageButtonData data = rowView.data;
                    if (data != null) {
                        PageBlockNode row = rowView.node;
                        if (row != null) {
                            AudioAdapter adapter = ((AdapterButtonData) data).adapter;
                            TL_iv.PageBlock block = row.block;
                            if (block instanceof TL_iv.pageBlockButtonRow) {
                                int idx = index;
                                ArrayList<TL_keyboard.PageButton> buttons = ((TL_iv.pageBlockButtonRow) block).buttons;
                                // The index is checked against the row's current button list,
                                // since the block may have changed since construction.
                                if (idx >= 0 && idx < buttons.size()) {
                                    EditorPanel panel = adapter.editorPanel;
                                    if (panel != null) {
                                        panel.beginChange();
                                    }
                                    TL_keyboard.PageButton b = buttons.get(idx);
                                    // Any style not matched below counts as none and moves to
                                    // primary.
                                    int cycleState = 1;
                                    if (b != null) {
                                        // Cycle the style: none -> primary -> danger -> success -> none
                                        TL_keyboard.RichButtonStyle sty = b.style;
                                        // Example: a style with only bg_primary set gives
                                        // cycleState 2, so only bg_danger is true after the
                                        // update; cycleState 0 clears all three.
                                        if (sty != null && sty.bg_primary) {
                                            cycleState = 2;
                                        } else if (sty != null && sty.bg_danger) {
                                            cycleState = 3;
                                        } else if (sty == null || !sty.bg_success) {
                                            cycleState = 1;
                                        } else {
                                            cycleState = 0;
                                        }
                                        if (sty == null) {
                                            // A button without a style gets a new one, so after
                                            // the first tap every tapped button has a style.
                                            sty = new TL_keyboard.RichButtonStyle();
                                        }
                                        // flags and link are reset on each tap, so style settings
                                        // beyond the three backgrounds are dropped.
                                        sty.flags = 0;
                                        sty.bg_primary = cycleState == 1;
                                        sty.bg_danger = cycleState == 2;
                                        sty.bg_success = cycleState == 3;
                                        sty.link = false;
                                        b.style = sty;
                                    }
                                    adapter.listAdapter.update(false);
                                    panel = adapter.editorPanel;
                                    if (panel != null) {
                                        panel.endChange();
                                    }
                                    // Called after endChange, once the list adapter has been
                                    // updated.
                                    adapter.contentListener.onContentChanged();
                                }
                            }
                        }
                    }
                }
                return true;
            }
            default:
                break;
        }
        // Actions other than down, move, up and cancel get the default View handling.
        return super.onTouchEvent(ev);
    }
}
