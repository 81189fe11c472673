/*
 * Runs one of many unrelated deferred actions from a single Runnable, with the opcode selecting
 * the action. The actions include reading a widget's saved state and cached heights from the
 * database and applying them on the UI thread, completing resource loads for waiting requests,
 * attaching a player to a media session and snapshotting its state, and tracking connected
 * controllers. Others cover playlist refreshes, frame capture, video surface hand-off, long-press
 * handling and a chat list refresh with a badge update. Each case casts target and argument to the
 * types it needs, so the operands must match the opcode or run throws ClassCastException. Some
 * actions chain: opcode 1 does the database reads and posts an opcode 2 instance to the UI thread
 * with the results, and opcode 16 runs another instance while holding a lock.
 */
package org.telegram.utils.twidget;

import imaging.FrameBuffer;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.view.View;

import androidx.car.app.hardware.common.CarResultStub;

import chatlist.BadgeView;
import chatlist.ChatCell;
import chatlist.ChatListActivity;

import components.DeferredProvider;
import components.LazyValueSet;

import concurrent.Completer;

import controllers.ConnectedControllers;

import drm.SessionManager;
import drm.SessionReference;

import spans.SpannableConsumer;

import mediacommon.AudioSettings;
import mediacommon.PlaybackDefaults;
import mediacommon.RepeatDefaults;
import mediacommon.TrackFormat;

import mediatext.CaptionGroup;

import mediacompat.CompatCommand;
import mediacompat.SessionCompatImpl;

import mediautil.MediaLog;

import futures.ImmediateFuture;

import gestures.LongPressHandler;

import holders.CallbackHolder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.DatabaseHolder;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.AlphaComponent;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.CellTouchState;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.HeightsCallback;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.WidgetSurfaceHost;
import org.telegram.utils.code.highlight.PrismaHighlighter;

import outcomes.Outcome;

import playback.LockState;
import playback.LockedTask;
import playback.TrackProcessor;

import playlists.PlaylistEntry;
import playlists.PlaylistLoader;
import playlists.PlaylistSource;

import playlisttracking.PlaylistBundle;
import playlisttracking.PlaylistFetcher;

import checks.Checks;

import providers.ProviderHandler;
import providers.ValueProvider;

import mediasession.ControllerCallbackBinder;
import mediasession.ControllerHolder;
import session.ControllerRecord;
import mediasession.LegacySessionStub;
import mediasession.PlaybackSnapshot;
import mediasession.RemoteSession;
import session.SessionImpl;
import mediasession.SessionResult;

import resources.CacheEntry;
import resources.PendingRequest;
import resources.ResourceKey;
import resources.ResourceLoader;
import resources.ResultListener;

import frames.ActiveSession;
import frames.FrameCallback;
import frames.FrameRenderer;
import frames.HostHolder;

import tiles.AnimatedView;
import tiles.BaseItem;
import tiles.Item;
import tiles.ItemContainer;
import tiles.Tile;

import v4.ListLayoutManager;

import video.ControllerAction;
import video.VideoController;
import org.telegram.ui.Components.VideoPlayer;
import video.VideoTextureView;

/**
 * Runs one of several deferred actions; {@link #opcode} selects the action and
 * {@link #target} and {@link #argument} carry its operands.
 */
public final class WidgetActionRunnable implements Runnable {
    /**
     * Fixed at construction. Values 0 to 28 each have their own case; any other value falls to the
     * default chat-list branch, which treats target as a ChatListActivity rather than failing.
     */
    public final int opcode;

    /**
     * Receiver or first operand of the selected action; its runtime type must match the cast in
     * that opcode's case.
     */
    public final Object target;
    /**
     * Second operand; for opcode 2 it is the Object[] built by opcode 1, holding the local state
     * string at index 0 and the list of height rows at index 1.
     */
    public final Object argument;

    /**
     * Stores the operands unchecked; a type mismatch shows up only when run casts them.
     */
    public WidgetActionRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for opcode 4: session becomes the target and task the argument that case 4 runs.
     */
    public WidgetActionRunnable(SessionImpl session, ControllerRecord controller, Runnable task) {
        this.opcode = 4;
        this.target = session;
        this.argument = task;
    }

    // Loads the resource for a key (or takes it from the cache) and hands the outcome to every waiting request.
    private void completeRequest() {
        ResourceLoader loader = (ResourceLoader) this.target;
        ResourceKey key = (ResourceKey) this.argument;
        CacheEntry cached;
        // First locked phase: stop if the loader is closed, and drop the key's pending list when
        // no request in it still has a listener, so no load is started for a key nobody is waiting
        // on.
        synchronized (loader.lock) {
            if (loader.closed) {
                return;
            }
            boolean hasListener = false;
            ArrayList arrayList = (ArrayList) loader.pending.get(key);
            if (arrayList != null) {
                for (Object item : arrayList) {
                    if (((PendingRequest) item).listener != null) {
                        hasListener = true;
                        break;
                    }
                }
            }
            if (!hasListener) {
                loader.pending.remove(key);
                return;
            }
            // The cache is read inside the lock, but the load itself runs outside it, so other
            // threads using the lock are not held up during create.
            cached = (CacheEntry) loader.cache.get(key);
        }
        Outcome outcome;
        // The outcome is picked in this order: the cached outcome, then an error outcome carrying
        // unavailableError when the loader is not available, and only then a fresh load.
        if (cached != null) {
            outcome = cached.outcome;
        } else if (!loader.isAvailable()) {
            outcome = new Outcome(11, null, loader.unavailableError);
        } else {
            try {
                io.sentry.android.core.anr.d factory = loader.factory;
                com.google.android.gms.internal.play_billing.v properties = ((PrismaHighlighter) factory.b).create(key.name, key.variant);
                properties.b();
                outcome = new Outcome(11, properties, null);
            } catch (RuntimeException | LinkageError | OutOfMemoryError e) {
                if (loader.logger != null) {
                    try {
                        FileLog.error(e);
                    } catch (RuntimeException | LinkageError ignored) {
                    }
                }
                outcome = new Outcome(11, null, e);
            }
        }
        ArrayList requests;
        // The closed flag is checked again because the loader may have closed during the load.
        // Only a fresh successful outcome is cached, so an error is retried on the next request.
        // The whole pending list for the key is taken at once.
        synchronized (loader.lock) {
            if (loader.closed) {
                return;
            }
            if (cached == null && outcome.error == null) {
                loader.putCache(key, outcome);
            }
            requests = (ArrayList) loader.pending.remove(key);
        }
        // Listeners are called outside the lock. Each request's listener is cleared before the
        // call, so a request is answered at most once by this pass, and a throwing listener does
        // not stop the remaining ones.
        if (requests != null) {
            for (Object item : requests) {
                PendingRequest request = (PendingRequest) item;
                try {
                    ResultListener listener = request.listener;
                    request.listener = null;
                    if (listener != null) {
                        listener.onResult(outcome);
                    }
                } catch (RuntimeException | LinkageError e) {
                    if (loader.logger == null) {
                        continue;
                    }
                    try {
                        FileLog.error(e);
                    } catch (RuntimeException | LinkageError ignored) {
                    }
                }
            }
        }
    }

    /**
     * Closes the task's condition first, then advances the lock state and runs the wrapped action
     * inside state.lock. The advance and the action therefore happen as one step for any other
     * code synchronized on that lock.
     */
    private void runUnderLock() {
        LockedTask task = (LockedTask) this.target;
        WidgetActionRunnable runnable = (WidgetActionRunnable) this.argument;
        task.condition.close();
        LockState state = task.state;
        synchronized (state.lock) {
            state.advance();
            runnable.run();
        }
    }

    /**
     * Installs valueProvider as the delegate, which is allowed only while the delegate is still
     * EMPTY; a second call throws IllegalStateException. The pending handler is swapped out under
     * the provider's monitor and then called outside it with the new provider.
     */
    private void fulfillOnce() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ValueProvider valueProvider = (ValueProvider) this.argument;
        if (deferredProvider.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (deferredProvider) {
            handler = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.delegate = valueProvider;
        }
        handler.handle(valueProvider);
    }

    /**
     * While values is null the provider is queued in providers. Once values exists, the provider
     * is resolved at once with get() and its value is appended. The check and the add share the
     * set's monitor, so they are atomic for any other code locking the set.
     */
    private void deliverOrQueue() {
        LazyValueSet valueSet = (LazyValueSet) this.target;
        ValueProvider valueProvider = (ValueProvider) this.argument;
        synchronized (valueSet) {
            if (valueSet.values == null) {
                valueSet.providers.add(valueProvider);
            } else {
                valueSet.values.add(valueProvider.get());
            }
        }
    }

    /**
     * Dispatches on opcode; each case casts its operands and returns.
     */
    @Override
    public final void run() {
        switch (this.opcode) {
            // Reports a failed request: the callback gets a null response and the argument as the
            // error.
            case 0:
                ((RequestCallback) this.target).onComplete(null, (TLRPC.TL_error) this.argument);
                return;
            // Background read of a widget's saved state: the local JSON string from widget_state,
            // then every width, height and anchor row from widget_heights, newest first.
            case 1: {
                DatabaseHolder storage = (DatabaseHolder) this.target;
                WidgetEntry widget = (WidgetEntry) this.argument;
                long dialogId = widget.dialogId;
                int messageId = widget.messageId;
                ArrayList arrayList2 = new ArrayList();
                SQLiteCursor queryFinalized = null;
                String local = null;
                // Any exception goes to storage.onError, and whatever was read before it is still
                // delivered. In that case local may be null and the list may be empty or partial.
                try {
                    SQLiteDatabase sQLiteDatabase = storage.database;
                    Locale locale = Locale.US;
                    queryFinalized = sQLiteDatabase.queryFinalized("SELECT local FROM widget_state WHERE uid = " + dialogId + " AND mid = " + messageId);
                    if (queryFinalized.next() && !queryFinalized.isNull(0)) {
                        local = queryFinalized.stringValue(0);
                    }
                    // The first cursor is disposed here before the variable is reused; the finally
                    // block only disposes whichever cursor is held last.
                    queryFinalized.dispose();
                    queryFinalized = storage.database.queryFinalized("SELECT width, height, anchor FROM widget_heights WHERE uid = " + dialogId + " AND mid = " + messageId + " ORDER BY date DESC");
                    while (queryFinalized.next()) {
                        arrayList2.add(new int[]{queryFinalized.intValue(0), queryFinalized.intValue(1), queryFinalized.intValue(2)});
                    }
                } catch (Exception e) {
                    storage.onError(e);
                } finally {
                    if (queryFinalized != null) {
                        queryFinalized.dispose();
                    }
                }
                Object[] result = new Object[]{local, arrayList2};
                // Seeds the shared height cache with at most the four newest rows, and only while
                // the cache is still empty, so heights already present are kept. Example: six rows
                // read into an empty cache copies rows 0 to 3; a cache already holding one entry
                // receives nothing.
                if (!arrayList2.isEmpty()) {
                    HeightCache heightCache = WidgetManager.getHeightCache(widget.getKey());
                    synchronized (heightCache) {
                        if (heightCache.heights.isEmpty()) {
                            int i = 0;
                            while (i < arrayList2.size() && i < 4) {
                                heightCache.heights.add((int[]) arrayList2.get(i));
                                i++;
                            }
                        }
                    }
                }
                // Hands the results to the UI thread as opcode 2, where the widget and its
                // controller are updated.
                AndroidUtilities.runOnUIThread(new WidgetActionRunnable(2, widget, result));
                return;
            }
            // UI-thread half of opcode 1: marks the cache as loaded, then merges the stored state
            // into WidgetManager.states.
            case 2: {
                WidgetEntry widget = (WidgetEntry) this.target;
                String str3 = (String) ((Object[]) this.argument)[0];
                HashMap states = WidgetManager.states;
                widget.cacheLoaded = true;
                String key = widget.getKey();
                // The stored string is wrapped as an object whose local field holds the parsed
                // JSON. It is kept only when no state exists for this key yet, so state already in
                // memory wins over the database copy. A parse failure is logged and leaves the key
                // absent.
                if (str3 != null && !states.containsKey(key)) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("local", new JSONObject(str3));
                        states.put(key, jSONObject);
                    } catch (Exception e) {
                        FileLog.error(e);
                    }
                }
                // An attached controller receives the current locale's language tag, or null if
                // the lookup throws, and the key's state serialized back to a string, or null when
                // there is none.
                WidgetController widgetView = widget.controller;
                if (widgetView != null) {
                    JSONObject jSONObject2 = (JSONObject) states.get(key);
                    String languageTag = null;
                    try {
                        languageTag = LocaleController.getInstance().currentLocale.toLanguageTag();
                    } catch (Exception ignored) {
                    }
                    String state = null;
                    if (jSONObject2 != null) {
                        state = jSONObject2.toString();
                    }
                    widgetView.language = languageTag;
                    widgetView.settingsJson = state;
                }
                HeightsCallback heightsCallback = widget.heightsCallback;
                // Signals that cached heights were read, unless a controller exists that has
                // already applied a revision above zero.
                if (heightsCallback != null && (widgetView == null || widgetView.appliedRevision <= 0)) {
                    heightsCallback.onEvent("cached heights read");
                }
                // Consumes an update deferred until loading finished. It is requested only when
                // the widget has a positive measured width and a controller; otherwise the flag is
                // still cleared and the update is dropped.
                if (widget.pendingUpdate) {
                    widget.pendingUpdate = false;
                    if (widget.measuredWidth > 0 && widgetView != null) {
                        WidgetManager.requestUpdate(widget);
                    }
                }
                // WidgetManager is flushed after every load, whether or not anything changed.
                WidgetManager.flush();
                return;
            }
            // Stores the error as text. If the session is not destroyed and has a controller, the
            // error is logged when a bridge exists and the surface host is invalidated so it
            // redraws.
            case 3: {
                WidgetSession widgetLoader = (WidgetSession) this.target;
                widgetLoader.errorText = ((Exception) this.argument).toString();
                if (!widgetLoader.destroyed) {
                    WidgetController widgetView = widgetLoader.controller;
                    if (widgetView != null) {
                        String error = widgetLoader.errorText;
                        if (widgetView.bridge != null) {
                            FileLog.debug("widget " + widgetView.widgetId + ": " + error);
                        }
                        WidgetSurfaceHost surfaceHost = widgetView.surface;
                        if (surfaceHost != null) {
                            surfaceHost.host.invalidate();
                        }
                    }
                }
                return;
            }
            // Runs the task passed to the session constructor.
            case 4: {
                SessionImpl session = (SessionImpl) this.target;
                ((Runnable) this.argument).run();
                return;
            }
            // Attaches a new player to the session. In order, it stores the player, registers a
            // listener built from the session and player, tells the legacy controller callback,
            // activates the compat media session, and then builds a full playback snapshot.
            case 5: {
                SessionImpl session = (SessionImpl) this.target;
                RemoteSession remoteSession = (RemoteSession) this.argument;
                LegacySessionStub legacyStub = session.legacyStub;
                session.player = remoteSession;
                AlphaComponent listener = new AlphaComponent(session, remoteSession);
                remoteSession.addListener(listener);
                session.playerListener = listener;
                // A RemoteException from the controller callback is only logged; setup carries on.
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    legacyStub.controllerCallback.onPlayerChanged(0, remoteSession);
                } catch (RemoteException e2) {
                    MediaLog.error("MediaSessionImpl", "Exception in using media1 API", e2);
                }
                ((SessionCompatImpl) legacyStub.sessionCompat.impl).mediaSession.setActive(true);
                // Each optional field is read from the player only when its command is available;
                // otherwise a default is used. For example, volume falls back to 1.0, device
                // volume to 0 and muted to false.
                session.playerInfo = new PlaybackSnapshot(remoteSession.getPlayerError(), 0, remoteSession.createSessionPositionInfo(),
                        remoteSession.createPositionInfo(), remoteSession.createPositionInfo(), 0, remoteSession.getPlaybackParameters(),
                        remoteSession.getRepeatMode(), remoteSession.getShuffleModeEnabled(), remoteSession.getVideoSize(),
                        remoteSession.getCurrentTimeline(), 0,
                        remoteSession.isCommandAvailable(18) ? remoteSession.getPlaylistMetadata() : PlaybackDefaults.EMPTY_METADATA,
                        remoteSession.isCommandAvailable(22) ? remoteSession.getVolume() : 1.0F, 1.0F,
                        remoteSession.isCommandAvailable(21) ? remoteSession.getAudioAttributes() : AudioSettings.DEFAULT, 0,
                        remoteSession.isCommandAvailable(28) ? remoteSession.getCurrentCues() : CaptionGroup.EMPTY,
                        remoteSession.getDeviceInfo(),
                        remoteSession.isCommandAvailable(23) ? remoteSession.getDeviceVolume() : 0,
                        remoteSession.isCommandAvailable(23) && remoteSession.isDeviceMuted(), remoteSession.getPlayWhenReady(), 1,
                        remoteSession.getPlaybackSuppressionReason(), remoteSession.getPlaybackState(), remoteSession.isPlaying(),
                        remoteSession.isLoading(), remoteSession.getMediaMetadata(), remoteSession.getSeekBackIncrement(),
                        remoteSession.getSeekForwardIncrement(), remoteSession.getMaxSeekToPreviousPosition(),
                        remoteSession.isCommandAvailable(30) ? remoteSession.getCurrentTracks() : RepeatDefaults.EMPTY_TRACKS,
                        remoteSession.getTrackSelectionParameters());
                // Switches the session to the player's application looper after the snapshot is
                // built.
                session.updateLooper(remoteSession.getApplicationLooper());
                return;
            }
            // Completes the completer with the session's result.
            case 6: {
                SessionImpl session = (SessionImpl) this.target;
                ((Completer) this.argument).set(session.createResult());
                return;
            }
            // Sends a custom command's result through the ResultReceiver. The future's value must
            // be non-null, which checkNotNull enforces. A cancellation maps to result code 1, and
            // an interrupt or execution failure maps to -1; each is logged as a warning.
            case 7: {
                ImmediateFuture future = (ImmediateFuture) this.target;
                ResultReceiver resultReceiver2 = (ResultReceiver) this.argument;
                SessionResult sessionResult;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    sessionResult = (SessionResult) future.value;
                    Checks.checkNotNull(sessionResult, "SessionResult must not be null");
                } catch (CancellationException e3) {
                    MediaLog.warn("MediaSessionLegacyStub", "Custom command cancelled", e3);
                    sessionResult = new SessionResult(1);
                } catch (InterruptedException | ExecutionException e4) {
                    MediaLog.warn("MediaSessionLegacyStub", "Custom command failed", e4);
                    sessionResult = new SessionResult(-1);
                }
                resultReceiver2.send(sessionResult.resultCode, sessionResult.extras);
                return;
            }
            // Removes the controller whose callback binder matches; an unknown binder is ignored.
            case 8: {
                ControllerHolder controllerHolder = (ControllerHolder) this.target;
                IInterface callback = (ControllerCallbackBinder) this.argument;
                ConnectedControllers connectedControllers = controllerHolder.connectedControllers;
                ControllerRecord controller = connectedControllers.getController(callback.asBinder());
                if (controller != null) {
                    connectedControllers.removeController(controller);
                }
                return;
            }
            // Registers the controller with the holder's connected set.
            case 9: {
                ControllerHolder controllerHolder = (ControllerHolder) this.target;
                ControllerRecord controller = (ControllerRecord) this.argument;
                controllerHolder.connectedControllers.addController(controller);
                return;
            }
            case 10:
                ((SpannableConsumer) this.target).accept((SpannableString) this.argument);
                return;
            case 11:
                completeRequest();
                return;
            // Acquires a DRM session for the track format only while the manager still has
            // references and this reference has not been released. The reference then joins the
            // manager's references list.
            case 12: {
                SessionReference reference = (SessionReference) this.target;
                TrackFormat format = (TrackFormat) this.argument;
                SessionManager manager = reference.manager;
                if (!(manager.referenceCount == 0 || reference.released)) {
                    Looper mainLooper = manager.playbackLooper;
                    // Calling getClass makes a null playback looper fail here with
                    // NullPointerException, before any session is acquired.
                    mainLooper.getClass();
                    reference.session = manager.acquireSession(mainLooper, reference.eventDispatcher, format, false);
                    manager.references.add(reference);
                }
                return;
            }
            case 13:
                CarResultStub.I0((Map.Entry) this.target, this.argument);
                return;
            // Looks up the tracker's bundle for the entry's URI and refreshes it with the flag
            // true; a URI with no bundle is ignored.
            case 14: {
                PlaylistLoader playlistLoader = (PlaylistLoader) this.target;
                PlaylistEntry entry = (PlaylistEntry) this.argument;
                CallbackHolder callbackHolder = playlistLoader.callback;
                Uri uri = entry.uri;
                PlaylistBundle bundle = (PlaylistBundle) ((PlaylistSource) callbackHolder.owner).tracker.bundles.get(uri);
                if (bundle != null) {
                    PlaylistBundle.refresh(bundle, uri, true);
                }
                return;
            }
            // Clears the pending-load flag, then loads the URI.
            case 15: {
                PlaylistFetcher fetcher = (PlaylistFetcher) this.target;
                Uri uri = (Uri) this.argument;
                fetcher.loadPending = false;
                fetcher.load(uri);
                return;
            }
            case 16:
                runUnderLock();
                return;
            // Runs the command through the processor with its config and offset 0, and stores the
            // result in pendingResult.
            case 17: {
                TrackProcessor processor = (TrackProcessor) this.target;
                CompatCommand command = (CompatCommand) this.argument;
                processor.pendingResult.set(processor.process(command, processor.config, 0));
                return;
            }
            // Captures one frame. It sets capturing, renders the bounds into a pixel buffer, and
            // wraps that buffer as a FrameBuffer at offset 0 with the bounds. It then finishes
            // rendering and runs the callback.
            case 18: {
                FrameRenderer frameRenderer = (FrameRenderer) this.target;
                FrameCallback frameCallback = (FrameCallback) this.argument;
                frameRenderer.capturing = true;
                ByteBuffer pixels = (ByteBuffer) frameRenderer.render(frameRenderer.getBounds(), true, false, false).data;
                RectF rectF = frameRenderer.getBounds();
                Object handle = frameRenderer.surface.handle;
                frameRenderer.frameBuffer = new FrameBuffer(pixels, 0, rectF);
                frameRenderer.finish(false);
                frameCallback.run();
                return;
            }
            // Closes the session and runs the callback only if a session exists and is still
            // active; otherwise nothing happens and the callback is not run.
            case 19: {
                HostHolder hostHolder = (HostHolder) this.target;
                Runnable callback = (Runnable) this.argument;
                ActiveSession activeSession = hostHolder.session;
                if (activeSession != null && activeSession.active) {
                    ActiveSession.close(activeSession);
                    callback.run();
                }
                return;
            }
            // The item is prepared before the container updates it.
            case 20: {
                ItemContainer container = (ItemContainer) this.target;
                BaseItem item = (Item) this.argument;
                item.prepare();
                container.updateItem(item, true);
                return;
            }
            case 21:
                ((Item) this.target).setBitmap((Bitmap) this.argument);
                return;
            // Ends loading and installs the tiles. With at least one tile, the content view grows
            // from 30% scale and zero alpha to full size and opacity over 250 ms with ease-out. An
            // empty list leaves the view's scale and alpha unchanged.
            case 22: {
                AnimatedView animatedView = (AnimatedView) this.target;
                ArrayList tiles = (ArrayList) this.argument;
                animatedView.loading = false;
                animatedView.tiles = (Tile[]) tiles.toArray(new Tile[0]);
                if (animatedView.tiles.length > 0) {
                    animatedView.contentView.setScaleX(0.3f);
                    animatedView.contentView.setScaleY(0.3f);
                    animatedView.contentView.setAlpha(0.0f);
                    animatedView.contentView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(250).setInterpolator(Interpolators.EASE_OUT).start();
                }
                return;
            }
            // Acts only while this texture view is still the controller's current one, so a late
            // post for a replaced view does nothing. A first-frame callback is registered while
            // the placeholder is VISIBLE. The player then resumes if it should; otherwise it is
            // prepared again from its source unless it has been released.
            case 23: {
                VideoController controller = (VideoController) this.target;
                VideoTextureView textureView = (VideoTextureView) this.argument;
                VideoPlayer player = controller.player;
                if (controller.textureView == textureView) {
                    View placeholder = controller.placeholderView;
                    if (placeholder != null && placeholder.getVisibility() == 0) {
                        textureView.setFirstFrameCallback(new ControllerAction(controller, 3));
                    }
                    if (player.shouldResume()) {
                        player.resume();
                    } else if (!player.isReleased()) {
                        player.prepare(player.getSource());
                    }
                }
                return;
            }
            // Detaches the controller's surface and hands over its texture. The texture view is
            // removed from its parent, and both the view and texture references are cleared. The
            // callback receives the texture, or null when no view was attached.
            case 24: {
                VideoController controller = (VideoController) this.target;
                ResultCallback2 callback = (ResultCallback2) this.argument;
                controller.detachSurface();
                VideoTextureView textureView = controller.textureView;
                controller.textureView = null;
                Object detached = null;
                if (textureView != null) {
                    AndroidUtilities.removeFromParent(textureView);
                    SurfaceTexture surfaceTexture = textureView.surfaceTexture;
                    textureView.surfaceTexture = null;
                    detached = surfaceTexture;
                }
                callback.onResult(detached);
                return;
            }
            // Reattaches the texture only if the view still holds this same texture and currently
            // has none set, so a texture replaced in the meantime is not put back.
            case 25: {
                VideoTextureView textureView = (VideoTextureView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                if (textureView.surfaceTexture == surfaceTexture && textureView.getSurfaceTexture() == null) {
                    textureView.setSurfaceTexture(surfaceTexture);
                }
                return;
            }
            case 26:
                fulfillOnce();
                return;
            case 27:
                deliverOrQueue();
                return;
            // Delayed long-press check that runs only while flag bit 2 is set. If the handler
            // accepts the press, bit 2 is cleared (mask -3), the pending event is dropped, haptic
            // feedback is given, and bit 4 is set while bits 2 and 8 are cleared (mask -11). If it
            // refuses, only bit 8 is set.
            case 28: {
                CellTouchState cellTouchState = (CellTouchState) this.target;
                View view3 = (View) this.argument;
                LongPressHandler handler = (LongPressHandler) cellTouchState.delegate;
                if ((cellTouchState.flags & 2) != 0) {
                    if (handler.onLongPress(view3, cellTouchState.touchX, cellTouchState.touchY)) {
                        cellTouchState.flags &= -3;
                        cellTouchState.pendingEvent = null;
                        view3.performHapticFeedback(0);
                        cellTouchState.flags = (cellTouchState.flags | 4) & -11;
                        cellTouchState.pendingEvent = null;
                    } else {
                        cellTouchState.flags |= 8;
                    }
                }
                return;
            }
            // Applies a chats response: it replaces the chat list, ends loading and updates the
            // adapter with rowCount + 4 before the rows are recomputed.
            default: {
                ChatListActivity activity = (ChatListActivity) this.target;
                TLObject response = (TLObject) this.argument;
                ArrayList chats = activity.chats;
                ComponentContext listView = activity.listView;
                if (response != null) {
                    // The cast requires a TL_messages_chats; any other non-null response type
                    // throws ClassCastException.
                    TLRPC.messages_Chats result = (TLRPC.TL_messages_chats) response;
                    chats.clear();
                    chats.addAll(result.chats);
                    activity.loading = false;
                    activity.listAdapter.update(activity.rowCount + 4);
                    // offset of the first chat cell, kept so the list stays in place after the rows update
                    int top = 0;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        if (listView.getChildAt(i) instanceof ChatCell) {
                            top = listView.getChildAt(i).getTop();
                            break;
                        }
                    }
                    activity.updateRows();
                    // The position is restored only when a scroll row is set and a chat cell was
                    // found with a nonzero top. The scroll then targets scrollRow + 1 at that
                    // offset, and a top of exactly 0 skips the restore.
                    if (activity.scrollRow >= 0 && top != 0) {
                        ((ListLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(activity.scrollRow + 1, top);
                    }
                }
                // The badge is updated even for a null response. It shows the larger of the loaded
                // chat count and limits.count, positioned at that value divided by limits.maximum.
                // Example: 30 chats with count 25 and maximum 100 gives a badge of 30 at 0.3.
                int max = Math.max(chats.size(), activity.limits.count);
                activity.badgeView.setCount(max, false);
                activity.badgeView.setBagePosition((float) max / activity.limits.maximum);
                BadgeView badgeView = activity.badgeView;
                badgeView.needsLayout = true;
                badgeView.requestLayout();
                return;
            }
        }
    }
}
