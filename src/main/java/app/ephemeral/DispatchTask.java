/*
 * Bundles one deferred action as a Runnable. The int kind picks a case in run(), which casts
 * target to the type that case expects and uses arg as its single int input. Depending on the
 * case, arg is an index, a request token, a pixel offset, an audio focus code or a delay. Case 2
 * is the only case that posts a new DispatchTask of its own kind, which forms a repeating chain.
 * Kinds above 28 or below 0 fall to the default branch.
 */
package app.ephemeral;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.StateSet;

import analytics.EventCollector;
import analytics.EventInfo;

import app.animation.AccountRequest;
import app.animation.EntryComparator;

import app.audio.FocusChangeHandler;

import app.chat.AdapterButtonData;
import app.chat.AudioAdapter;
import app.chat.BlockAction;
import app.chat.ButtonRowView;
import app.chat.PageBlockNode;
import app.chat.PageButtonData;
import app.chat.PageButtonView;

import app.core.ActionTask;
import app.core.SortedListStore;

import app.editor.EditorController;
import app.editor.IndexCallback;
import app.editor.MediaEditor;

import app.events.SizeFactory;

import app.imagekeys.ScrollHelper;

import app.lists.ListController;

import app.media.LooperHandler;
import app.media.RequireUtils;
import app.media.ValueDispatcher;

import app.playback.EngineListener;
import app.playback.IntEvent;
import app.playback.PlaybackEngine;

import app.session.SessionHolder;
import app.session.SessionListener;

import app.util.Checks;

import app.widgets.RepeatPressHandler;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.messenger.g0_2;
import org.telegram.messenger.jp;
import org.telegram.messenger.jr;
import org.telegram.messenger.js;
import org.telegram.messenger.mi_2;
import org.telegram.messenger.n10;
import org.telegram.messenger.rr;
import org.telegram.messenger.t7_2;
import org.telegram.messenger.z10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.o4;
import org.telegram.ui.Cells.c0_2;
import org.telegram.ui.Cells.e1_2;
import org.telegram.ui.Cells.k1_2;
import org.telegram.ui.Cells.p1_2;
import org.telegram.ui.Components.o1_2;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.f_2;
import org.telegram.ui.fi_2;
import org.telegram.ui.gi_2;
import org.telegram.ui.km;
import org.telegram.ui.nl;
import org.telegram.ui.r4_2;
import org.telegram.ui.ud_2;
import org.telegram.ui.vd_2;
import org.telegram.ui.zm;

/**
 * Deferred action; {@code kind} selects what {@link #run()} does with {@code target} and {@code arg}.
 */
public final class DispatchTask implements Runnable {
    /**
     * kind is read only by the switch in run(); a target whose runtime type differs from the cast
     * in the chosen case throws ClassCastException when the task runs, not when it is built.
     */
    public final int kind, arg;
    public final Object target;

    /**
     * Both constructors store the same three fields and differ only in whether target or arg comes
     * first; kind is the last parameter in each.
     */
    public DispatchTask(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public DispatchTask(int arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int arg = this.arg;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final o4 ent = (o4) target;
                Bundle bundle = new Bundle();
                bundle.putLong("user_id", n10.i(arg).n);
                ent.getLastFragment().presentFragment(new ProfileActivity(bundle, null));
                break;
            }
            case 1: {
                final AccountRequest ent = (AccountRequest) target;
                // arg is the request token handed to cancelRequest, and the account comes from the
                // target, so the token must belong to that account's ConnectionsManager.
                ConnectionsManager.getInstance(ent.currentAccount).cancelRequest(arg, true);
                break;
            }
            case 2: {
                final RepeatPressHandler ent = (RepeatPressHandler) target;
                // The chain continues only while pressed stays true; once it is cleared, the next
                // run does nothing and schedules nothing, which ends the repeat.
                if (ent.pressed) {
                    z10 callback = ent.callback;
                    if (callback != null) {
                        // The flag is true once the delay falls below 300: starting at 400, the
                        // delays step 400, 300, 200, 100, 50, 50 and so on, and the flag is false,
                        // false, then true from 200 on.
                        callback.a(arg < 300 ? true : false);
                        try {
                            // Haptic failures are swallowed so that repeated is still set and the
                            // next step is still scheduled.
                            ent.view.performHapticFeedback(3);
                        } catch (Exception ignore) {
                        }
                    }
                    // repeated is set on every step, including steps where no callback is
                    // attached.
                    ent.repeated = true;
                    // repeat with a shorter delay each time, but not below 50 ms
                    int time = Math.max(50, arg - 100);
                    g0_2.i3(new DispatchTask(ent, time, 2), time);
                }
                break;
            }
            case 3: {
                final FocusChangeHandler ent = (FocusChangeHandler) target;
                ent.listener.onAudioFocusChange(arg);
                break;
            }
            case 4: {
                final SortedListStore ent = (SortedListStore) target;
                ArrayList chats = ent.chats;
                // prepare runs on each list right before that list is sorted, and both lists share
                // one comparator; arg is used only for the js.f call after both sorts.
                ent.prepare(chats);
                EntryComparator comparator = ent.comparator;
                Collections.sort(chats, comparator);
                ArrayList channels = ent.channels;
                ent.prepare(channels);
                Collections.sort(channels, comparator);
                js.f(arg).k(324);
                break;
            }
            case 5: {
                final IndexCallback ent = (IndexCallback) target;
                ent.accept(arg);
                break;
            }
            case 6: {
                final z10 ent = (z10) target;
                ent.a(arg);
                break;
            }
            case 7: {
                EditorController ent = (EditorController) target;
                ent.handleAction(arg);
                break;
            }
            case 8: {
                final ArrayList ent = (ArrayList) target;
                jp.s1(arg).Z3(ent, true);
                break;
            }
            case 9: {
                final MediaEditor ent = (MediaEditor) target;
                final int currentAccount = ent.currentAccount;

                // Changes are applied and the temp file is deleted and cleared before saveEntry,
                // so the saved entry no longer points at the removed file.
                ent.applyChanges();
                ent.editing = false;
                if (ent.currentEntry.tempFile != null) {
                    ent.currentEntry.tempFile.delete();
                    ent.currentEntry.tempFile = null;
                }
                ent.saveEntry(ent.currentEntry, true);
                CharSequence[] message = new CharSequence[]{ent.captionEdit.getText()};
                // Entities are parsed only when jp.s1(currentAccount).Z4() is true; otherwise both
                // lists are empty and the check below reduces to comparing the caption text.
                ArrayList<TLRPC.MessageEntity> entities = jp.s1(currentAccount).Z4() ? mi_2.b0(currentAccount).W(message, true, true) : new ArrayList<>();
                CharSequence[] oldMessage = new CharSequence[]{ent.currentEntry.caption};
                ArrayList<TLRPC.MessageEntity> oldEntities = jp.s1(currentAccount).Z4() ? mi_2.b0(currentAccount).W(oldMessage, true, true) : new ArrayList<>();
                // This must run before the caption is replaced on the next line; swapping the two
                // would make both sides equal and captionChanged always false.
                ent.currentEntry.captionChanged = !TextUtils.equals(ent.currentEntry.caption, message[0]) || !mi_2.K(entities, oldEntities);
                ent.currentEntry.caption = new SpannableString(ent.captionEdit.getText());
                ent.refreshPreview();
                ent.refreshControls();

                // checkedState is taken from the entry being left, before currentEntry switches to
                // entries.get(arg); arg must be a valid index into entries or get throws.
                ent.checkedState = ent.currentEntry != null && ent.currentEntry.checked ? 1 : 0;
                ent.currentEntry = ent.entries.get(arg);
                ent.updateTopBar(0, 1);
                ent.updateBottomBar(0, 1);
                ent.previewContainer.preview.player.setPlaying(false);
                // The caption editor is reloaded from the new entry last, after both bars are
                // updated and the preview player is stopped.
                ent.captionEdit.setText(ent.currentEntry.caption);
                break;
            }
            case 10: {
                final PlaybackEngine ent = (PlaybackEngine) target;
                EventCollector analyticsCollector = ent.analyticsCollector;
                EventInfo eventInfo = analyticsCollector.currentEventInfo();
                analyticsCollector.dispatchEvent(eventInfo, 1034, new SizeFactory(eventInfo, arg, 26));
                break;
            }
            case 11: {
                final ListController ent = (ListController) target;
                ent.selectItem(arg);
                break;
            }
            case 12: {
                final ScrollHelper ent = (ScrollHelper) target;
                try {
                    // Scrolls vertically by arg pixels, so a negative arg scrolls the other way;
                    // any Throwable is caught and passed to t7_2.g, so run does not throw from
                    // here.
                    ent.view.scrollBy(0, arg);
                } catch (Throwable e) {
                    t7_2.g(e);
                }
                break;
            }
            case 13: {
                final rr ent = (rr) target;
                try {
                    SQLiteDatabase db = ent.b;
                    // Both deletes share one try block, so if the first throws, the second is
                    // skipped; arg 5, for example, gives WHERE topic_id = 5.
                    db.executeFast("DELETE FROM business_replies WHERE topic_id = " + arg).stepThis().dispose();
                    db.executeFast("DELETE FROM quick_replies_messages WHERE topic_id = " + arg).stepThis().dispose();
                } catch (Exception e) {
                    t7_2.g(e);
                }
                break;
            }
            case 14: {
                final SessionHolder ent = (SessionHolder) target;
                SessionListener listener = (SessionListener) ent.listener;
                String tag = RequireUtils.TAG;
                ValueDispatcher dispatcher = ((EngineListener) listener).engine.valueDispatcher;
                IntEvent update = new IntEvent(arg, 2);
                // must be called on the dispatcher's own looper
                Checks.checkState(Looper.myLooper() == ((LooperHandler) dispatcher.handler).handler.getLooper());
                // pendingUpdates is raised before the update task is posted and before setValue,
                // so the count already includes this update when the value changes.
                dispatcher.pendingUpdates++;
                dispatcher.post(new ActionTask(11, dispatcher, update));
                Integer previousValue = (Integer) dispatcher.value;
                dispatcher.setValue(arg);
                break;
            }
            case 15: {
                final PageButtonView ent = (PageButtonView) target;
                ButtonRowView parent = ent.parent;
                // The long press acts only if the button is still pressed and the parent row still
                // has both data and node; otherwise the task is a no-op.
                if (ent.pressed && parent.data != null && parent.node != null) {
                    ent.longPressed = true;
                    ent.helper.setPressed(false);
                    try {
                        ent.performHapticFeedback(0);
                    } catch (Exception ignore) {
                    }
                    PageButtonData data = parent.data;
                    PageBlockNode page = parent.node;

                    // data is cast to AdapterButtonData, so any other PageButtonData type throws
                    // here; the adapter is collapsed before its menu opens, anchored to this
                    // button with arg passed into the BlockAction.
                    AudioAdapter adapter = ((AdapterButtonData) data).adapter;
                    adapter.setExpanded(false);
                    adapter.menuHelper.show(new BlockAction(adapter, page, arg), ent);
                }
                break;
            }
            case 16: {
                final TLRPC.TL_config ent = (TLRPC.TL_config) target;
                ConnectionsManager.p(arg, ent);
                break;
            }
            case 17: {
                final TLRPC.Chat ent = (TLRPC.Chat) target;
                jp.s1(arg).V2(0, ent.id, true);
                break;
            }
            case 18: {
                final f_2 ent = (f_2) target;
                r4_2 adapter = (r4_2) ent.b;
                adapter.a0(arg, true);
                break;
            }
            case 19: {
                final e1_2 ent = (e1_2) target;
                p1_2 cell = ent.a;
                // The task acts only if arg still equals cell.N5; setting N5 to -1 afterwards
                // makes any later run with the same arg a no-op.
                if (arg == cell.N5) {
                    c0_2 button = (c0_2) cell.I5.get(cell.N5);
                    if (button != null) {
                        Drawable c = button.s;
                        if (c != null) {
                            // StateSet.NOTHING is the empty state set, so the drawable loses any
                            // pressed or focused look.
                            c.setState(StateSet.NOTHING);
                        }
                        button.b(false);
                        // When cell.Q5.p1 is false, button.j takes precedence: if j is set, only
                        // cell.q() runs, and button.i is consulted only when j is null.
                        if (!cell.Q5.p1) {
                            if (button.j != null) {
                                cell.q();
                            } else if (button.i != null) {
                                cell.q();
                                k1_2 listener = cell.Sa;
                                if (listener != null) {
                                    listener.y1(cell, button.i);
                                }
                            }
                        }
                    }
                    cell.N5 = -1;
                    cell.p2();
                }
                break;
            }
            case 20: {
                final ud_2 ud = (ud_2) target;
                vd_2 cam = ud.f;
                cam.c(arg);
                break;
            }
            case 21: {
                final fi_2 f = (fi_2) target;
                zm a = f.g;
                // Cases 21, 22, 24, 25 and 26 all call lb() only while a.Xb still equals arg, so a
                // task built for an earlier value does nothing.
                if (a.Xb == arg) {
                    a.lb();
                }
                break;
            }
            case 22: {
                final gi_2 f = (gi_2) target;
                zm a = f.g;
                if (a.Xb == arg) {
                    a.lb();
                }
                break;
            }
            case 23: {
                final org.telegram.ui.mi_2 f = (org.telegram.ui.mi_2) target;
                // this.arg equals the local arg, since both are read from the same final field.
                f.a.l(this.arg, 0, true, 0, true, 0);
                break;
            }
            case 24: {
                final fi_2 f = (fi_2) target;
                zm a = f.g;
                if (a.Xb == arg) {
                    a.lb();
                }
                break;
            }
            case 25: {
                final gi_2 f = (gi_2) target;
                zm a = f.g;
                if (a.Xb == arg) {
                    a.lb();
                }
                break;
            }
            case 26: {
                final gi_2 f = (gi_2) target;
                zm a = f.g;
                if (a.Xb == arg) {
                    a.lb();
                }
                break;
            }
            case 27: {
                final nl ent = (nl) target;
                zm chatActivity = ent.D0;
                chatActivity.C0.h1(arg, chatActivity.N4);
                break;
            }
            case 28: {
                final km ent = (km) target;
                // Same cancellation as case 1, but the account comes from zm.U5 applied to the
                // target's a field.
                ConnectionsManager.getInstance(zm.U5(ent.a)).cancelRequest(arg, true);
                break;
            }
            default: {
                // Every kind not matched above, including negative values, ends up here and needs
                // target to be a jr.
                final jr ent = (jr) target;
                js.f(arg).k(4);
                g0_2.i3(new o1_2(ent, 1), 250);
                break;
            }
        }
    }
}
