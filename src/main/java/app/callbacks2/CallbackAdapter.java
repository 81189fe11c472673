/*
 * Adapts many single-method callback interfaces onto one class, so an instance can be handed to
 * whichever API needs a listener. Each instance fixes three values at construction: a kind, a
 * target object and a boolean option. Each callback method casts the target to the type that
 * callback expects and reads the flag as its option. Methods that serve several callers switch on
 * the kind. The caller must pair the kind and target with the callback that will actually fire, or
 * the cast fails with a ClassCastException.
 */
package app.callbacks2;

import app.messaging.AppPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import app.transport.SourceHolder;
import app.transport.ViewConfig;

import app.paging.ItemsCallback;
import app.paging.PagerHolder;
import app.paging.PagerState;

import app.parcel.ParcelUtil;

import app.tasks.TaskState;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.ConfigListener;
import org.telegram.messenger.support.LongSparseIntArray;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarListener;
import org.telegram.ui.ActionBar.TabLayout;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ChatInputView;
import org.telegram.ui.Components.DismissListener;
import org.telegram.ui.Components.InviteDialog;
import org.telegram.ui.StoryFragment;
import org.telegram.ui.ControllerFragment;
import org.telegram.ui.ControllerHolder;
import org.telegram.ui.SelectionFragment;
import org.telegram.ui.TabListener;
import org.telegram.ui.ChatActivity;

import app.session.SessionListener;
import app.session.ViewHandler;
import app.session.MediaSessionHolder;
import app.session.PlaybackState2;

import app.ephemeral.EphemeralCallback;

import app.results.ResultConsumer;

import app.gesture.GestureListener;
import app.gesture.GestureEvent;
import app.gesture.GestureState;

/**
 * A method that serves only one caller (onSuccess, onStateChanged, onFling, accept and the rest)
 * ignores the kind and casts the target directly.
 */
public final class CallbackAdapter implements OnSuccessListener, ItemsCallback, TabListener, ActionBarListener, EphemeralCallback, ConfigListener, SessionListener, ResultConsumer, GestureListener {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public CallbackAdapter(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        // The success result is ignored: the flag alone decides the stored value.
        Context context = (Context) this.target;
        boolean enabled = (boolean) this.flag;
        SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
        editor.putBoolean("proxy_retention", enabled);
        editor.apply();
    }

    @Override
    public void onItemsUpdated(int revision, ArrayList items) {
        // Kind 2 keeps two task lists disjoint. Every other kind updates a selection screen.
        switch (this.kind) {
            case 2:
                TaskState state = (TaskState) this.target;
                boolean updateAdded = (boolean) this.flag;
                ArrayList addedList = state.added;
                ArrayList removedList = state.removed;
                int index = 0;
                // The new items replace one list, and each of them is then dropped from the other
                // list. For example, with added [a] and removed [b, c], items [c] and the flag set
                // give added [c] and removed [b].
                if (updateAdded) {
                    state.addedCount = revision;
                    addedList.clear();
                    addedList.addAll(items);
                    for (int i = index; i < addedList.size(); i++)
                    removedList.remove(addedList.get(i));
                }
                else {
                    state.removedCount = revision;
                    removedList.clear();
                    removedList.addAll(items);
                    while (index < removedList.size()) addedList.remove(removedList.get(index++));
                }
                // Runs only after both lists are consistent, so the callback never sees an item in
                // both lists.
                state.callback.run();
                return;
            
            default:
                SelectionFragment selectionFragment = (SelectionFragment) this.target;
                boolean isCurrent = (boolean) this.flag;
                LongSparseIntArray selectedItems = selectionFragment.selectedIds;
                selectionFragment.revision = revision;
                // The flag picks whether the incoming ids replace the current set or the previous
                // set. Either way the other set and the selection are pruned before the UI
                // refresh.
                if (isCurrent) {
                    // Called with the old current ids before the field is overwritten, so applyIds
                    // can compare old against new.
                    selectionFragment.applyIds(selectionFragment.currentIds, items, true);
                    selectionFragment.currentIds = items;
                    for (int i = 0; i < selectionFragment.currentIds.size(); i++) {
                        selectionFragment.previousIds.remove(selectionFragment.currentIds.get(i));
                    }
                    // Collect selected keys that are no longer part of the current ids.
                    ArrayList<Long> arrayList = new ArrayList<>();
                    // Keys are gathered first and deleted in a second loop, because deleting
                    // inside this loop would shift keyAt positions and skip entries. Reserved ids
                    // are kept selected even when they are absent from the current ids.
                    int longSparseArraySize = selectedItems.size();
                    for (int itemCount = 0; itemCount < longSparseArraySize; itemCount++) {
                        long key = selectedItems.keyAt(itemCount);
                        Long pos = Long.valueOf(key);
                        if (!PeerUtils.isReservedId(key) && !selectionFragment.currentIds.contains(pos)) arrayList.add(pos);
                    }
                    int removeCount = arrayList.size();
                    for (int i = 0; i < removeCount; i++) {
                        selectedItems.delete(arrayList.get(i).longValue());
                    }
                    // The UI refresh, the count update and the change notification run in this
                    // order on both branches.
                    selectionFragment.refreshUi();
                    selectionFragment.updateCounts(false);
                    selectionFragment.notifyChanged();
                }
                else {
                    selectionFragment.applyIds(selectionFragment.previousIds, items, false);
                    selectionFragment.previousIds = items;
                    // Every id now in the previous set is removed from the current set and also
                    // deselected.
                    for (int i = 0; i < selectionFragment.previousIds.size(); i++) {
                        Long pos = (Long) selectionFragment.previousIds.get(i);
                        selectionFragment.currentIds.remove(pos);
                        selectedItems.delete(pos.longValue());
                    }
                    selectionFragment.refreshUi();
                    selectionFragment.updateCounts(false);
                    selectionFragment.notifyChanged();
                }
        }
    }

    @Override
    public Object createMediaPeriod(MediaSessionHolder session, PlaybackState2 state, int periodIndex) {
        // Kind 9 wraps a single SourceHolder. Any other kind passes a ready list of sources.
        switch (this.kind) {
            case 9:
                SourceHolder source = (SourceHolder) this.target;
                boolean resetPosition = (boolean) this.flag;
                // With the flag set, the window index is -1 and the position is the fixed sentinel
                // -9223372036854775807L, which is Long.MIN_VALUE + 1. Otherwise the player's
                // current window and position carry over into the new period.
                return session.createPeriod(state, ParcelUtil.wrap(source), resetPosition ? -1 : session.player.getCurrentWindowIndex(), resetPosition ? -9223372036854775807L : session.player.getCurrentPosition());
            
            default:
                List sources = (List) this.target;
                boolean reloadMedia = (boolean) this.flag;
                return session.createPeriod(state, sources, reloadMedia ? -1 : session.player.getCurrentWindowIndex(), reloadMedia ? -9223372036854775807L : session.player.getCurrentPosition());
        }
    }

    @Override
    public void onStateChanged(boolean ready) {
        PagerHolder holder = (PagerHolder) this.target;
        boolean backward = (boolean) this.flag;
        // Acts only when the flag is false and the state has become ready.
        if (!backward && ready) {
            // Position 1 scrolls forward if the pager allows it. Any other position scrolls back
            // if allowed.
            boolean reverseFlip = holder.position == 1;
            PagerState state = holder.pager;
            if (reverseFlip ? state.canScrollForward : state.canScrollBack) {
                state.scrollTo(reverseFlip);
            }
        }
    }

    @Override
    public void onTabChanged(TabLayout layout, int index) {
        switch (this.kind) {
            case 3:
                StoryFragment storyFragment = (StoryFragment) this.target;
                boolean enabled = (boolean) this.flag;
                StoryFragment.updateStatus(storyFragment, enabled);
            return;
            
            case 5:
                ChatActivity chatActivity = (ChatActivity) this.target;
                boolean finish = (boolean) this.flag;
            ChatActivityEnterView enterView = chatActivity.chatActivityEnterView;
            // Nothing happens when the enter view is absent, even when the flag asks to finish.
            if (enterView != null) {
                if (finish) chatActivity.finishFragment();
                else enterView.dismissInput();
            }
            return;
            
            default:
                ControllerHolder holder = (ControllerHolder) this.target;
                boolean nextTab = (boolean) this.flag;
            	  ControllerFragment controller = holder.controller;
            	  // The overlay is shown before the event is posted. The flag chooses event code
            	  // 101 or 40.
            	  controller.overlay.show(0, null);
            	  controller.getNotifier().post(nextTab ? 101 : 40, 0L, null);
            return;
        }
    }

    @Override
    public void onFling(GestureEvent event, float verticalOffset, float velocity) {
        GestureState state = (GestureState) this.target;
        boolean fling = (boolean) this.flag;
        // The fling runs only when the flag is set and the state is not locked, disabled or
        // animating.
        if (!state.locked && !state.disabled && !state.animating && fling) state.doFling(verticalOffset, velocity);
    }

    @Override
    public void accept(Object consumer) {
        ViewConfig config = (ViewConfig) this.target;
        boolean newTransaction = (boolean) this.flag;
        ((ViewHandler) consumer).bind(config, newTransaction);
    }

    @Override
    public boolean onInviteError(TLRPC.TL_error error) {
        InviteDialog dialog = (InviteDialog) this.target;
        boolean fromInlineButton = (boolean) this.flag;
        // The error may be null. The dismiss listener is attached only for that one error text,
        // and before dismiss() so that it is in place when the dialog closes. The method always
        // returns false.
        if (error != null && "INVITE_REQUEST_SENT".equals(error.text)) dialog.setOnDismissListener(new DismissListener(0, dialog, fromInlineButton));
        dialog.dismiss();
        return false;
    }

    @Override
    public void onDialogSelected(long selectedDialogId) {
        ChatCell message = (ChatCell) this.target;
        boolean forwardSearch = (boolean) this.flag;
        ChatInputView inputView = message.host.inputView;
        // The (int) cast keeps only the low 32 bits of the dialog id before formatting.
        if (inputView != null) inputView.setDialogText(LocaleController.formatText((int) selectedDialogId, forwardSearch), true, true);
    }
}
