/*
 * One TextWatcher shared by many screens: mode picks the branch each callback runs, and owner and
 * data are cast to what that branch expects. Most modes act only in afterTextChanged, writing the
 * new text into a shared holder or onto the owner and then refreshing it. Mode 7 also flags pasted
 * links in onTextChanged, and mode 12 acts only in beforeTextChanged. The default mode saves the
 * old text in beforeTextChanged so that afterTextChanged can compare against it.
 */
package app.callbacks;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AmountInputSheet;
import app.chat.QueryUpdateTask;
import app.colors.ColorPicker;
import app.links.InputThrottle;
import app.links.LinkEditSheet;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.telegram.messenger.d6_2;
import org.telegram.messenger.g0_2;
import org.telegram.messenger.t7_2;
import org.telegram.ui.Cells.j3;
import org.telegram.ui.Components.vm;
import org.telegram.ui.Components.wm;
import org.telegram.ui.Components.ym;
import org.telegram.ui.PasscodeActivity;
import org.telegram.ui.ir0;
import org.telegram.ui.jr0;
import org.telegram.ui.kr0;
import org.telegram.ui.lr0;
import org.telegram.ui.nr0;
import org.telegram.ui.rp;

public final class MultiTextWatcher implements TextWatcher {

    /**
     * Values 0 to 16 have their own cases. Any other value, such as the 17 set by the
     * single-argument constructor, takes the default branches.
     */
    public final int mode;
    public final Object owner;
    public Object data;

    /**
     * owner and data must match the types the chosen mode casts them to. A mismatch fails with
     * ClassCastException when the branch runs, except in mode 0, which catches it.
     */
    public MultiTextWatcher(int mode, Object owner, Object data) {
        this.mode = mode; this.owner = owner; this.data = data;
    }

    private void onEdit(int p, int q, int r, CharSequence s) {
    }

    private void onCommit(int p, int q, int r, CharSequence s) {
    }

    private void onClear(int p, int q, int r, CharSequence s) {
    }

    private void onDelete(int p, int q, int r, CharSequence s) {
    }

    private void onEnter(int p, int q, int r, CharSequence s) {
    }

    private void onFocus(int p, int q, int r, CharSequence s) {
    }

    private void onGrow(int p, int q, int r, CharSequence s) {
    }

    private void onHide(int p, int q, int r, CharSequence s) {
    }

    private void applyEditable(Editable e) {
    }

    private void onBatch(int p, int q, int r, CharSequence s) {
    }

    private void onChunk(int p, int q, int r, CharSequence s) {
    }

    private void onDraft(int p, int q, int r, CharSequence s) {
    }

    private void onEcho(int p, int q, int r, CharSequence s) {
    }

    private void onFlush(int p, int q, int r, CharSequence s) {
    }

    private void onGlyph(int p, int q, int r, CharSequence s) {
    }

    private void onHint(int p, int q, int r, CharSequence s) {
    }

    private void onIdle(int p, int q, int r, CharSequence s) {
    }

    private void onJoin(int p, int q, int r, CharSequence s) {
    }

    private void onKey(int p, int q, int r, CharSequence s) {
    }

    private void onLoad(int p, int q, int r, CharSequence s) {
    }

    private void onMark(int p, int q, int r, CharSequence s) {
    }

    private void onNudge(int p, int q, int r, CharSequence s) {
    }

    private void onOpen(int p, int q, int r, CharSequence s) {
    }

    private void onPaste(int p, int q, int r, CharSequence s) {
    }

    private void onQuery(int p, int q, int r, CharSequence s) {
    }

    private void onRefresh(int p, int q, int r, CharSequence s) {
    }

    private void onSave(int p, int q, int r, CharSequence s) {
    }

    private void onTick(int p, int q, int r, CharSequence s) {
    }

    private void onUpdateRange(int p, int q, int r, CharSequence s) {
    }

    private void onVerify(int p, int q, int r, CharSequence s) {
    }

    private void onWrite(int p, int q, int r, CharSequence s) {
    }

    private void onXfer(int p, int q, int r, CharSequence s) {
    }

    private void onYield(int p, int q, int r, CharSequence s) {
    }

    private void onZone(int p, int q, int r, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
                // Mode 0 parses the text as an int and compares it with the owner's limit. For
                // example, with a limit of 50, typing 49 fades the button in data[0] to 0.6 and
                // disables it, while 50 fades it to 1.0 and enables it. Empty, non-numeric or
                // out-of-range text makes parseInt throw; the throwable goes to t7_2.g and the
                // button keeps its previous state.
                case 0: { View[] btnRef = (View[]) data; try { boolean flag2 = Integer.parseInt(s.toString()) >= ((AmountInputSheet) owner).limit.value(); btnRef[0].animate().alpha(flag2 ? 1.0f : 0.6f).setDuration(180L).start(); btnRef[0].setEnabled(flag2); btnRef[0].setClickable(flag2); } catch (Throwable t) { t7_2.g(t); } break; }
                // Modes 1 to 6 all write the new text into the one-element array shared with the
                // FilterSheet, then call update(true) on its adapter.
                case 1: String[] queryRef = (String[]) data; queryRef[0] = s.toString(); ((FilterSheet) owner).adapter.update(true); break;
                case 2: String[] queryRef2 = (String[]) data; queryRef2[0] = s.toString(); ((FilterSheet) owner).adapter.update(true); break;
                case 3: String[] queryRef3 = (String[]) data; queryRef3[0] = s.toString(); ((FilterSheet) owner).adapter.update(true); break;
                case 4: String[] queryRef4 = (String[]) data; queryRef4[0] = s.toString(); ((FilterSheet) owner).adapter.update(true); break;
                case 5: String[] queryRef5 = (String[]) data; queryRef5[0] = s.toString(); ((FilterSheet) owner).adapter.update(true); break;
                case 6: String[] queryRef6 = (String[]) data; queryRef6[0] = s.toString(); ((FilterSheet) owner).adapter.update(true); break;
                // Mode 7 runs the throttle on every change, even ignored ones. Suppose
                // onTextChanged flagged a paste starting with the 8-character prefix after the
                // existing prefix: 8 plus a 20-character paste gives 28 characters, and
                // substring(8) keeps the 20 pasted ones. ignoreTextChange stays true around
                // setText so that the nested watcher calls skip the link handling. schemePasted is
                // cleared before onLinkChanged receives the trimmed text.
                case 7: InputThrottle throttleRef2 = (InputThrottle) data; throttleRef2.run(); LinkEditSheet frag2 = (LinkEditSheet) owner; j3 cell = frag2.linkCell; String autoPrefix = null; if (!frag2.ignoreTextChange) { if (frag2.schemePasted && s != null) { autoPrefix = s.toString().substring(8); frag2.ignoreTextChange = true; cell.d.setText(autoPrefix); cell.d.setSelection(0, cell.d.getText().length()); frag2.ignoreTextChange = false; frag2.schemePasted = false; LinkEditSheet.onLinkChanged(frag2, autoPrefix); } else { String raw2 = s != null ? s.toString() : null; LinkEditSheet.onLinkChanged(frag2, raw2); } } break;
                // Mode 8: owner is a one-element Runnable array and data is a TextView. Only while
                // that view's alpha is above zero is the runnable in slot 0 passed to g0_2.r and
                // then to g0_2.h3.
                case 8: Runnable[] visibilityHandlerArrayRef = (Runnable[]) owner; TextView btnRef2 = (TextView) data; if (btnRef2.getAlpha() > 0.0f) { g0_2.r(visibilityHandlerArrayRef[0]); g0_2.h3(visibilityHandlerArrayRef[0]); } break;
                // Mode 9 works like modes 1 to 6, but after storing the text it runs the owner
                // QueryUpdateTask directly.
                case 9: String[] queryRef7 = (String[]) data; queryRef7[0] = s.toString(); ((QueryUpdateTask) owner).run(); break;
                // Mode 10 is skipped while the vm field has a tag. The holder is looked up at
                // position q0. When both the holder and y exist, every ImageSpan is removed from
                // the text before d6_2.l runs with the field's font metrics, and y is placed at
                // the holder's Y with direction 1 and this field as delegate before e() is called.
                // The text goes into Q whether or not the holder was found, and Y() runs last.
                case 10: ym mgrRef = ((ym) ((org.telegram.ui.n4_2) owner).e); vm keyboardRef = (vm) data; if (keyboardRef.getTag() == null) { v4.d1_2 targetFieldHolder = mgrRef.s.K(mgrRef.q0); if (targetFieldHolder != null && mgrRef.y != null) { ImageSpan[] existingSpans2 = s.getSpans(0, s.length(), ImageSpan.class); for (ImageSpan span2 : existingSpans2) { s.removeSpan(span2); } d6_2.l(s, keyboardRef.getEditField().getPaint().getFontMetricsInt(), false); mgrRef.y.setDirection(1); mgrRef.y.setDelegate(keyboardRef); mgrRef.y.setTranslationY(targetFieldHolder.a.getY()); mgrRef.y.e(); } mgrRef.Q = s; if (targetFieldHolder != null) { ym.P(mgrRef, targetFieldHolder.a, mgrRef.q0); } mgrRef.Y(); } break;
                // Mode 11: the list index is the adapter position minus u0, so position 7 with u0
                // of 5 gives 2, used only if it is below L.length. y goes below the row when
                // childY - g0_2.L(166) + height is positive: with L returning 400, Y 300 and
                // height 150 give 50, so direction 0 and translation 50. Otherwise y sits at the
                // row's Y with direction 1. P gets the raw adapter position, not the index.
                case 11: mgrRef = ((ym) ((org.telegram.ui.n4_2) owner).e); org.telegram.ui.Components.FieldListView listRef2 = mgrRef.s; wm fieldRef = (wm) data; View childView = listRef2.F(fieldRef); v4.d1_2 itemHolder = childView != null ? listRef2.T(childView) : null; if (itemHolder != null) { childView = itemHolder.a; int pos3 = itemHolder.b(); int lid2 = pos3 - mgrRef.u0; if (lid2 >= 0 && lid2 < mgrRef.L.length) { if (mgrRef.y != null) { ImageSpan[] existingSpans3 = s.getSpans(0, s.length(), ImageSpan.class); for (ImageSpan span3 : existingSpans3) { s.removeSpan(span3); } d6_2.l(s, fieldRef.getEditField().getPaint().getFontMetricsInt(), false); float totalHeight2 = childView.getY() - g0_2.L(166.0f) + (float) childView.getMeasuredHeight(); if (totalHeight2 > 0.0f) { mgrRef.y.setDirection(0); mgrRef.y.setTranslationY(totalHeight2); } else { mgrRef.y.setDirection(1); mgrRef.y.setTranslationY(childView.getY()); } mgrRef.y.setDelegate(fieldRef); mgrRef.y.e(); } mgrRef.L[lid2] = s; ym.P(mgrRef, fieldRef, pos3); mgrRef.Y(); } } break;
                case 12: break;
                // Mode 13 acts only when y is 1 and F is 0. Emptying the text while s is not GONE
                // first clicks s if the AtomicBoolean in data is true, then calls Z3 with false.
                // Non-empty text while s is not VISIBLE calls Z3 with true.
                case 13: final PasscodeActivity passRef = (PasscodeActivity) owner; if (passRef.y == 1 && passRef.F == 0) { if (TextUtils.isEmpty(s) && passRef.s.getVisibility() != 8) { if (((AtomicBoolean) data).get()) { passRef.s.callOnClick(); } g0_2.Z3(passRef.s, false, 0.1f, true, true); } else if (!TextUtils.isEmpty(s) && passRef.s.getVisibility() != 0) { g0_2.Z3(passRef.s, true, 0.1f, true, true); } } break;
                // Modes 14 and 15 repeat mode 10's pattern on an nr0: the holder is looked up at
                // j0, R is the popup, and the text goes into F (mode 14) or G (mode 15) before
                // n0() runs. Mode 15 passes k0 rather than j0 to h0.
                case 14: nr0 mgrRef2 = ((lr0) owner).d; ir0 msgRef2 = (ir0) data; if (msgRef2.getTag() == null) { v4.d1_2 bindingRef = mgrRef2.c.K(mgrRef2.j0); if (bindingRef != null && mgrRef2.R != null) { ImageSpan[] existingSpans = s.getSpans(0, s.length(), ImageSpan.class); for (ImageSpan span : existingSpans) { s.removeSpan(span); } d6_2.l(s, msgRef2.getEditField().getPaint().getFontMetricsInt(), false); mgrRef2.R.setDirection(1); mgrRef2.R.setDelegate(msgRef2); mgrRef2.R.setTranslationY(bindingRef.a.getY()); mgrRef2.R.e(); } mgrRef2.F = s; if (bindingRef != null) { nr0.h0(mgrRef2, bindingRef.a, mgrRef2.j0); } mgrRef2.n0(); } break;
                case 15: nr0 mgrRef3 = ((lr0) owner).d; jr0 msgRef3 = (jr0) data; if (msgRef3.getTag() == null) { v4.d1_2 bindingRef3 = mgrRef3.c.K(mgrRef3.j0); if (bindingRef3 != null && mgrRef3.R != null) { ImageSpan[] existingSpans4 = s.getSpans(0, s.length(), ImageSpan.class); for (ImageSpan span4 : existingSpans4) { s.removeSpan(span4); } d6_2.l(s, msgRef3.getEditField().getPaint().getFontMetricsInt(), false); mgrRef3.R.setDirection(1); mgrRef3.R.setDelegate(msgRef3); mgrRef3.R.setTranslationY(bindingRef3.a.getY()); mgrRef3.R.e(); } mgrRef3.G = s; if (bindingRef3 != null) { nr0.h0(mgrRef3, bindingRef3.a, mgrRef3.k0); } mgrRef3.n0(); } break;
                // Mode 16 repeats mode 11, with o0 as the offset, w as the text array and R as the
                // popup. Here h0 receives the offset-adjusted index instead of the adapter
                // position.
                case 16: nr0 mgrRef4 = ((lr0) owner).d; org.telegram.ui.Components.FieldListView listRef4 = mgrRef4.c; kr0 msgRef4 = (kr0) data; View childView4 = listRef4.F(msgRef4); v4.d1_2 itemHolder4 = childView4 != null ? listRef4.T(childView4) : null; if (itemHolder4 != null) { childView4 = itemHolder4.a; int pos4 = itemHolder4.b() - mgrRef4.o0; if (pos4 >= 0 && pos4 < mgrRef4.w.length) { if (mgrRef4.R != null) { ImageSpan[] existingSpans5 = s.getSpans(0, s.length(), ImageSpan.class); for (ImageSpan span5 : existingSpans5) { s.removeSpan(span5); } d6_2.l(s, msgRef4.getEditField().getPaint().getFontMetricsInt(), false); float totalHeight3 = childView4.getY() - g0_2.L(166.0f) + (float) childView4.getMeasuredHeight(); if (totalHeight3 > 0.0f) { mgrRef4.R.setDirection(0); mgrRef4.R.setTranslationY(totalHeight3); } else { mgrRef4.R.setDirection(1); mgrRef4.R.setTranslationY(childView4.getY()); } mgrRef4.R.setDelegate(msgRef4); mgrRef4.R.e(); } mgrRef4.w[pos4] = s; nr0.h0(mgrRef4, msgRef4, pos4); mgrRef4.n0(); } } break;
                // Skipped while c is set, for empty text, or when the text equals the value
                // captured before the edit. The parsed value is clamped to the bounds 0 and 255.
                // Field b picks the channel: 1 green, 2 blue, anything else red. The other
                // channels and alpha are kept.
                default: org.telegram.ui.v4_2 frag3 = (org.telegram.ui.v4_2) owner; ColorPicker h = (ColorPicker) frag3.h; String prev = (String) data; if (!frag3.c && prev != null && s != null && !TextUtils.isEmpty(s) && !Objects.equals(prev.toString(), s.toString())) { int parsedVal = MathUtils.clamp(Integer.parseInt(s.toString()), 0, 255); int newColor3; switch (frag3.b) { case 1: int green = h.color; newColor3 = Color.argb(Color.alpha(green), Color.red(green), parsedVal, Color.blue(green)); break; case 2: int green2 = h.color; newColor3 = Color.argb(Color.alpha(green2), Color.red(green2), Color.green(green2), parsedVal); break; default: int green3 = h.color; newColor3 = Color.argb(Color.alpha(green3), parsedVal, Color.green(green3), Color.blue(green3)); break; } int newColor = newColor3; int r1 = ColorPicker.colorMode; h.setColor(newColor, 5); } break; }
    }

    /**
     * Fills the same fields as the first constructor, but takes data and owner first and the mode
     * last; isDetach is not stored.
     */
    public MultiTextWatcher(Object data, Object owner, boolean isDetach, int type) { this.mode = type; this.data = data; this.owner = owner; }

    /**
     * Mode 17 takes every default branch. data starts null, so afterTextChanged does nothing until
     * beforeTextChanged has stored the prior text. For example, with b equal to 1, color
     * 0xFF112233 and 300 typed, the value clamps to 255 and the color becomes 0xFF11FF33.
     */
    public MultiTextWatcher(org.telegram.ui.v4_2 frag) { this.mode = 17; this.owner = frag; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
                case 0: break;
                case 1: break;
                case 2: break;
                case 3: break;
                case 4: break;
                case 5: break;
                case 6: break;
                case 7: break;
                case 8: break;
                case 9: break;
                case 10: break;
                case 11: break;
                // Mode 12 posts an rp, built from this watcher, the field and the AtomicReference
                // in owner, to the field. It therefore runs after the current text change has
                // finished, not inside it.
                case 12: EditText field = (EditText) data; AtomicReference srcRef = (AtomicReference) owner; field.post(new rp(this, field, srcRef, 28)); break;
                case 13: break;
                case 14: break;
                case 15: break;
                case 16: break;
                default: data = s.toString(); break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
                case 0: break;
                case 1: break;
                case 2: break;
                case 3: break;
                case 4: break;
                case 5: break;
                case 6: break;
                case 7: LinkEditSheet frag = (LinkEditSheet) owner; if (frag.ignoreTextChange) break; boolean isPasted = false; if (s != null && start == 8) { CharSequence attachKey = s.subSequence(0, start); if (attachKey.toString().equals("https://")) { if (s.length() >= start + count) { attachKey = s.subSequence(start, start + count); if (attachKey.toString().startsWith("https://")) { isPasted = true; } } else { isPasted = false; } } else { isPasted = false; } } frag.schemePasted = isPasted; break;
                default: break;
        }
    }
}
