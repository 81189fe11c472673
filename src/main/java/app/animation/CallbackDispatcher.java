/*
 * Adapts one object to many callback interfaces. Each callback method casts owner and payload to
 * the types it needs and uses dialogId as its long argument: an id in most methods, an event count
 * in apply and a delay in execute. Only onClick reads mode. The two constructors set the same
 * fields and differ only in argument order. Several interface methods are empty or return false,
 * so the object acts only on the callbacks whose bodies do work.
 */
package app.animation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import analytics.EventRecorder;
import common.NextCallTimeUpdate;
import providers.ValueProvider;
import providers.ProviderHandler;
import events.EventData;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BitmapHolder;
import org.telegram.messenger.ImageDelegate;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.ResultDelegate;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.ResultCallback;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.OnButtonClickListener;
import org.telegram.ui.Components.ActionDelegate;
import org.telegram.ui.Components.RtmpUrlCallback;
import org.telegram.ui.Components.StreamSettingsView;
import org.telegram.ui.AdminEditFragment;
import org.telegram.ui.ItemClickListener;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.SettingsPage;
import org.telegram.ui.StringHelper;
import org.telegram.ui.TwoStepVerificationActivity;
import org.telegram.ui.UserListFragment;
import progress.ButtonLoader;
import runtime.DeliveryContext;
import store.DatabaseFunction;
import store.EventDatabase;
import store.SqlEventDatabase;
import sync.GuardedSection;
import time.TimeSource;
import transport.DroppedReason;
import upload.UploadScheduler;
import widget.LoadingButton;
import widgets.PrivacySelector;
import widgets.SaveBitmapTask;

public final class CallbackDispatcher implements
    ItemClickListener, OnButtonClickListener, ResultDelegate,
    ActionDelegate, ImageDelegate, GuardedSection, DatabaseFunction, ProviderHandler {
    public final long dialogId;
    public final Object owner;
    public final Object payload;
    /**
     * Chooses the onClick branch: 1, 2 and 5 have their own, and any other value opens a user
     * chat.
     */
    public final int mode;

    public CallbackDispatcher(Object owner, long dialogId, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialogId = dialogId;
        this.payload = payload;
    }

    public CallbackDispatcher(Object owner, Object payload, long dialogId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.dialogId = dialogId;
    }

    /**
     * Double taps are declined: hasDoubleTap returns false and this method does nothing.
     */
    @Override
    public void onDoubleTap(View view, float x, float y) {
    }

    @Override
    public boolean hasDoubleTap(View view) {
        return false;
    }

    /**
     * The result is handed to the UI thread as one task carrying the fragment, dialogId, rights,
     * rank, success flag and page.
     */
    @Override
    public void didSetRights(boolean success, TLRPC.TL_chatAdminRights rights, String rank) {
        AdminEditFragment fragment = (AdminEditFragment) owner;
        SettingsPage page = (SettingsPage) payload;
        AndroidUtilities.runOnUIThread(new AdminRightsTask(fragment, dialogId, rights, rank, success, page));
    }

    /**
     * Upserts a dropped-event counter keyed by log_source and reason. It inserts a row with
     * dialogId as the count when none exists, and otherwise adds dialogId to the stored count,
     * e.g. 5 stored plus 3 gives 8. The cursor is closed in finally even if getCount throws, and
     * null is returned either way.
     */
    @Override
    public Object apply(Object database) {
        String key = (String) this.owner;
        int reason = ((DroppedReason) payload).code;
        SQLiteDatabase db = (SQLiteDatabase) database;
        long eventsDroppedCount = dialogId;
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{key, Integer.toString(reason)});
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", key);
            values.put("reason", Integer.valueOf(reason));
            values.put("events_dropped_count", Long.valueOf(eventsDroppedCount));
            db.insert("log_event_dropped", null, values);
            return null;
        }
        db.execSQL(StringHelper.concat(eventsDroppedCount, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ",
                " WHERE log_source = ? AND reason = ?"), new String[]{key, Integer.toString(reason)});
        return null;
    }

    @Override
    public void onItemClick(float x, float y, int position, View view) {
        ProfileActivity.onItemClicked((ProfileActivity) owner, (Context) payload, dialogId, view, position, x, y);
    }

    /**
     * dialogId is a delay here: the next call time is the scheduler clock's time plus it, written
     * inside a database transaction, e.g. time 1000 plus 500 stores 1500.
     */
    @Override
    public Object execute() {
        UploadScheduler scheduler = (UploadScheduler) owner;
        DeliveryContext deliveryContext = (DeliveryContext) payload;
        EventDatabase eventDatabase = (EventDatabase) scheduler.eventDatabase;
        long nextCallTime = ((TimeSource) scheduler.clock).getTime() + dialogId;
        SqlEventDatabase sqlDatabase = (SqlEventDatabase) eventDatabase;
        sqlDatabase.runInTransaction(new NextCallTimeUpdate(nextCallTime, deliveryContext));
        return null;
    }

    /**
     * The recorder is fetched from the provider on each call and records the key, dialogId and
     * event data.
     */
    @Override
    public void handle(ValueProvider provider) {
        String key = (String) this.owner;
        EventData action = (EventData) payload;
        long did = dialogId;
        ((EventRecorder) provider.get()).record(key, did, action);
    }

    @Override
    public void onClick(ActionDialog dialog, int which) {
        switch (mode) {
            // The loader on dialog button -1 is started before sending and handed to the callback
            // with the adapter and dialogId, which deal with the response.
            case 1: {
                ChatListAdapter adapter = (ChatListAdapter) owner;
                int currentAccount = adapter.currentAccount;
                TL_stars.InputSavedStarGift savedStarGift = (TL_stars.InputSavedStarGift) payload;
                ButtonLoader loader = dialog.getButtonLoader(-1, true, true);
                loader.start();

                TL_stars.deleteStarGift request = new TL_stars.deleteStarGift();
                request.stargift = savedStarGift;

                ConnectionsManager.getInstance(currentAccount).sendRequest(request, new SavedGiftDeleteCallback(adapter, loader, dialogId));
                break;
            }
            // Stores the chosen peers under dialogId, marks each one selected, refreshes list,
            // header and button, then closes the dialog and flags the sheet as changed. An empty
            // list still replaces the stored entry and triggers the refresh.
            case 2: {
                PrivacySelector selector = (PrivacySelector) owner;
                ArrayList<Long> list = (ArrayList) payload;
                selector.selectedByDialog.put(dialogId, list);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    long peerId = (Long) list.get(i);
                    selector.selection.set(Boolean.TRUE, peerId);
                }
                selector.updateList(true);
                selector.updateHeader(true);
                selector.updateButton(true);
                dialog.dismiss();
                selector.sheet.changed = true;
                break;
            }
            // A click while the button is loading is ignored, so only one revoke request is sent
            // at a time; otherwise a new stream URL is requested with revoke set.
            case 5: {
                StreamSettingsView streamView = (StreamSettingsView) owner;
                LoadingButton button = (LoadingButton) payload;
                if (!button.loading) {
                    button.setLoading(true);
                    TL_phone.getGroupCallStreamRtmpUrl req = new TL_phone.getGroupCallStreamRtmpUrl();
                    req.peer = MessagesController.getInstance(streamView.currentAccount).getInputPeer(dialogId);
                    req.revoke = true;
                    ConnectionsManager.getInstance(streamView.currentAccount).sendRequest(req, new RtmpUrlCallback(streamView, button, 0));
                    break;
                }
                break;
            }
            // Any mode other than 1, 2 and 5 lands here; the chat opens over the last fragment in
            // the parent layout's stack, which must not be empty.
            default: {
                UserListFragment fragment = (UserListFragment) owner;
                TLRPC.User user = (TLRPC.User) payload;
                long j = dialogId;
                BaseFragment lastFragment = (BaseFragment) fragment.parentHost.getParentLayout().getFragmentStack().get(fragment.parentHost.getParentLayout().getFragmentStack().size() - 1);
                MessagesController.getInstance(fragment.accountHolder.currentAccount).openUserChat(fragment.getHostActivity(), user, null, lastFragment, new UserActionCallback(fragment, j, 26));
                break;
            }
        }
    }

    @Override
    public void onAnimationReady(ImageReceiver imageReceiver) {
    }

    @Override
    public void onPasswordChecked(TLRPC.TL_inputCheckPasswordSRP srp) {
        GlowRenderer renderer = (GlowRenderer) owner;
        TwoStepVerificationActivity activity = (TwoStepVerificationActivity) payload;
        renderer.submitPassword(true, dialogId, srp, activity);
    }

    /**
     * Acts only when the image was set and the holder's bitmap, if any, is not recycled, falling
     * back to a BitmapDrawable's bitmap. With a bitmap, callback gets (dialogId, bitmap) and
     * saving to the payload file is queued on the global queue; without one, callback gets null.
     * When set is false nothing is reported, and a null callback is skipped.
     */
    @Override
    public void onImageSet(ImageReceiver imageReceiver, boolean set, boolean fromThumb, boolean fromCache) {
        ResultCallback callback = (ResultCallback) owner;
        long id = dialogId;
        File file = (File) payload;
        BitmapHolder holder = imageReceiver.getBitmapHolder();
        if (set && holder != null && (holder.bitmap == null || !holder.bitmap.isRecycled())) {
            Bitmap bitmap = holder.bitmap;
            if (bitmap == null) {
                Drawable drawable = holder.drawable;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            if (bitmap != null) {
                if (callback != null) {
                    callback.onComplete(new Pair<>(id, bitmap));
                }
                Utilities.globalQueue.postRunnable(new SaveBitmapTask(file, bitmap));
                return;
            }
            if (callback != null) {
                callback.onComplete(null);
            }
        }
    }

    @Override
    public void onDrawableSet(int i, Drawable drawable) {
    }
}
