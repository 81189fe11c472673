package org.telegram.utils.twidget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.HapticFeedbackConstants;
import android.view.View;

import bridge.Bridge;

import callbacks.WalletRequestTask;

import handlers.DismissHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import links.LinkHelper;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.WidgetSizeSaveTask;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.WidgetContainerView;
import org.telegram.ui.Components.WidgetSurfaceHost;
import org.telegram.ui.Components.WidgetSurfaceView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.LocalDataSaveTask;
import org.telegram.ui.OpenLinkAction;
import org.telegram.ui.Wallet.DisconnectTask;
import org.telegram.ui.Wallet.WalletManager;
import org.telegram.ui.Wallet.WalletRequests;
import org.telegram.ui.Wallet.WalletResultCallback;

/** Per-widget controller; forwards input, data and theme to its {@link WidgetSession}. */
public final class WidgetController {
	public final String widgetId;

	public Bridge bridge;
	public WidgetSession session;            // native sandbox session
	public boolean registered;
	public boolean visible;                  // session runs only while visible and not paused
	public boolean detached;
	public boolean paused;                   // keeps the session stopped even while visible
	public boolean cornersVisible;           // whether the last bounds had a bottom inset
	public boolean darkTheme;                // theme JSON contains "dark"
	public final int protocolVersion;

	/** Last data JSON sent to the sandbox. */
	public String data = "{}";
	public String params = "{}";

	// width is set by setWidth(); the other sizes and the dark flag come from the last applied frame.
	public int height, width, scale;
	public boolean dark;
	// applyPendingFrame() catches appliedRevision up with revision.
	public int revision, appliedRevision;
	public final String botName;
	// Application context.
	public final Context appContext;
	// Host view, redrawn on frame updates.
	public WidgetSurfaceHost surface;
	// Frame kept from the last released session; resolveFrame() may return it.
	public WidgetFrame cachedFrame;

	// Theme JSON. Sent to the sandbox verbatim.
	public String theme;
	// Storage data of the entry as JSON.
	public String settingsJson;
	public String language;

	// Last bounds JSON built by updateBounds().
	public volatile String boundsJson;
	public boolean boundsSet;

	public WidgetController(Context context, String widgetId, String botName) {
		appContext = context.getApplicationContext();
		this.widgetId = widgetId;
		this.botName = botName;

		darkTheme = false;
		protocolVersion = 1;
	}

	// Asks the sandbox to repaint unless its current frame already fits the width.
	public final void requestRepaint() {
		WidgetSession s = session;
		// Nothing is sent without a live native handle, and a repaint is not re-requested while
		// awaitingFrame is set.
		if (s == null || s.destroyed || s.nativeHandle == 0 || s.awaitingFrame) return;
		WidgetFrame fr = s.currentFrame;
		// The current frame is kept if no width was sent yet (startSize 0) or its width is
		// within one pixel and it reports isCurrent(); for example, a width of 360 accepts frames
		// 359 to 361 wide.
		if (fr != null && (s.startSize == 0 || Math.abs(fr.width - s.startSize) <= 1)
					&& fr.isCurrent())
			return;
		s.awaitingFrame = true;
		WidgetSandboxNative.repaint(s.nativeHandle);
	}

	// The session's frame unless a cached frame exists and the session has not sent a frame yet;
	// then the cached frame if its width is within one pixel, else whichever frame exists.
	public final WidgetFrame resolveFrame() {
		WidgetSession s = session;
		WidgetFrame cur = s == null ? null : s.currentFrame;
		if (cur != null) {
			WidgetFrame cached = cachedFrame;
			if (cached == null || s.frameReceived) return cur;
		}

		WidgetFrame cached = cachedFrame;
		// For example, a width of 400 accepts a cached frame 399 to 401 wide.
		if (cached != null && Math.abs(cached.width - width) <= 1) return cachedFrame;
		return cur != null ? cur : cachedFrame;
	}

	/**
	 * The request is dropped with no answer when there is no session, it is destroyed or it has no
	 * native handle. A null json is passed on as null bytes.
	 */
	public final void answerRequest(int queryId, String json, long data) {
		WidgetSession s = session;
		if (s != null) {
			long statusCode = s.nativeHandle;
			if (!s.destroyed && statusCode != 0) {
				byte[] bytes = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
				WidgetSandboxNative.answerRequest(statusCode, data, queryId, bytes);
			}
		}
	}

	// Pushes a new theme JSON to the sandbox.
	public final void setTheme(String theme) {
		// An unchanged theme is not resent. darkTheme only checks whether the quoted token "dark"
		// appears anywhere in the JSON, as a key or a value.
		if (theme == null || theme.equals(this.theme)) return;
		this.theme = theme;
		darkTheme = theme.contains("\"dark\"");
		WidgetSession s = session;
		// themeParams holds what this session already received, so the same theme is never pushed
		// to it twice.
		if (s == null || s.destroyed || theme.equals(s.themeParams))
			return;
		s.themeParams = theme;
		boolean nightMode = theme.contains("\"dark\"");
		if (s.nativeHandle != 0) {
			byte[] bytes = theme.getBytes(StandardCharsets.UTF_8);
			WidgetSandboxNative.theme(s.nativeHandle, bytes);
		}
	}

	/** The session runs only while visible and not paused. */
	public final void setVisible(boolean visible) {
		this.visible = visible;
		WidgetSession s = session;
		// paused wins over visible: a paused widget's session stays stopped.
		if (s != null) s.setVisible(visible && !paused);
	}

	public final void saveStorage(String key, JSONObject value) {
		// Storage is keyed by the entry's data key, so every widget with that key shares one JSON
		// object.
		if (bridge == null) return;
		WidgetEntry entry = WidgetCache.getEntry(this);
		if (entry == null) return;
		String dataKey = entry.getKey();

		JSONObject data = WidgetCache.localDataCache.get(dataKey);
		if (data == null) {
			data = new JSONObject();
		}

		// A failed put is ignored; the object is still cached and passed to every controller that
		// shares the key.
		try {
			data.put(key, value);
		} catch (Exception ignored) {
		}
		WidgetCache.localDataCache.put(dataKey, data);

		// Every controller that shares this data key gets the new storage and the current language.
		for (WidgetEntry other : WidgetCache.widgetsByTag.values()) {
			if (other.controller != null && dataKey.equals(other.getKey())) {
				WidgetController target = other.controller;
				String language = null;
				// If the locale lookup fails, language stays null.
				try {
					language = LocaleController.getInstance().currentLocale.toLanguageTag();
				} catch (Exception ignored) {
				}
				String settings = data.toString();
				target.language = language;
				target.settingsJson = settings;
			}
		}
		// Only the "local" key is persisted. Each write cancels the pending save and schedules it
		// again, so a burst of writes leads to one save 1000 ms after the last one.
		if ("local".equals(key)) {
			WidgetCache.pendingWrites.put(dataKey, entry);
			LocalDataSaveTask r = WidgetCache.saveTask;
			AndroidUtilities.cancelRunOnUIThread(r);
			AndroidUtilities.runOnUIThread(r, 1000);
		}
	}

	public final void handleBotCall(long statusCode, JSONObject data) {
		// Each early exit answers the request with a code: 3 when there is no bridge or no
		// fragment context, and 5 when the entry is not a wallet widget owned by a bot user.
		if (bridge == null) {
			answerRequest(3, null, statusCode);
			return;
		}

		WidgetEntry entry = WidgetCache.getEntry(this);
		TLRPC.User bot = entry == null || entry.botId == 0 ? null : MessagesController.getInstance(entry.account).getUser(entry.botId);
		BaseFragment parent = LaunchActivity.T();

		if (entry != null && WidgetCache.isWallet(entry) && bot != null && bot.bot) {
			if (parent == null || parent.getContext() == null) {
				answerRequest(3, null, statusCode);
				return;
			}

			Context context = parent.getContext();
			int currentAccount = entry.account;
			ThemeDelegate provider = parent.getResourceProvider();

			// Only the call's "data" string is forwarded, as UTF-8. A missing key gives an empty
			// string.
			BotCallRequest request = new BotCallRequest(entry, this, statusCode, data.optString("data").getBytes(StandardCharsets.UTF_8));
			ArrayList pending = WalletRequests.pendingRequests;
			// These one-element arrays are mutable flags, shared with the callback, the task and
			// the delayed DisconnectTask.
			boolean[] resultHandled = {false};
			WalletResultCallback callback = new WalletResultCallback(resultHandled, request);
			WalletManager wallet = WalletManager.getInstance(currentAccount);
			boolean[] taskHandled = {false};
			WalletRequestTask task = new WalletRequestTask(taskHandled, context, currentAccount, bot, data, provider, callback);
			if (wallet.isConnected()) {
				// With a connected wallet, the task runs at once on this thread.
				task.run();
				return;
			}
			// Runs once the wallet connects; the delayed task handles a connection that takes too long.
			WalletRequests.pendingRequests.add(task);
			wallet.connect(task);
			// The timeout fires after 10 seconds. It shares taskHandled with the task.
			AndroidUtilities.runOnUIThread(new DisconnectTask(task, taskHandled, callback, 8), 10000L);
		} else {
			answerRequest(5, null, statusCode);
		}
	}

	public final void onFrameUpdated(WidgetSession sender) {
		// Updates from a session that is no longer the current one are ignored.
		if (sender != session) return;

		WidgetFrame frame = sender.currentFrame;
		// While a cached frame exists, frames are adopted only once the session has sent one. Adopting
		// a frame drops the cache.
		if (frame == null || (cachedFrame != null && !sender.frameReceived)) return;

		cachedFrame = null;
		height = frame.width;
		boolean wasDark = this.dark;
		dark = frame.dark;
		boolean darkChanged = dark != wasDark;
		int wasScale = scale;
		// scale is never below 1.
		scale = Math.max(1, frame.height);
		boolean scaleChanged = scale != wasScale;
		WidgetSurfaceHost view = surface;
		if (view != null) {
			WidgetSurfaceView glView = view.view;
			if (scaleChanged) {
				glView.updateSize();
			}
			glView.redraw();
		}

		if ((scaleChanged || darkChanged) && bridge != null) {
			WidgetEntry entry = WidgetCache.getEntry(this);
			if (entry != null) {
				int h = scale;
				if (h > 0) {
					int dp = WidgetCache.toDp(height);
					// The converted value is clamped to 50..600; for example, 700 becomes 600 and
					// 20 becomes 50.
					int width = Math.max(50, Math.min(600, WidgetCache.toDp(h)));
					boolean dark = this.dark;

					// Persist the size only when the size cache reports a change.
					if (dp > 0 && entry.status == 0 && !entry.isPreview) {
						if (WidgetCache.getSizeCache(entry.getKey()).update(dp, width, dark)) {
							MessagesStorage storage = MessagesStorage.getInstance(entry.account);
							// The write runs on the account's storage queue, and dark is stored as
							// 1 or 0.
							storage.storageQueue.postRunnable(new WidgetSizeSaveTask(storage, entry.dialogId, entry.messageId, dp, width, dark ? 1 : 0, 1));
						}
					}

					WidgetContainerView sv = entry.containerView;
					if (sv != null) {
						sv.requestUpdate("frame off screen");
					}
				}
			}
		}
		// If scale changed, the view was already resized and redrawn above. Otherwise a newly
		// applied revision needs both here.
		if (applyPendingFrame() && !scaleChanged) {
			if (view != null) {
				WidgetSurfaceView glView = view.view;
				glView.updateSize();
				glView.redraw();
			}
		}
	}

	// Marks the pending revision applied once the session's frame is usable; returns whether it did.
	public final boolean applyPendingFrame() {
		if (revision != appliedRevision) {
			WidgetSession s = session;
			if (s != null) {
				WidgetFrame frame = s.currentFrame;
				// With reducedMotion, a frame that is not yet ready still counts as usable.
				if (frame != null && (frame.ready || s.reducedMotion)) {
					appliedRevision = revision;
					if (bridge != null) {
						WidgetCache.runDeferred();
						WidgetEntry e = WidgetCache.getEntry(this);
						if (e != null) WidgetCache.deactivate(e);
					}
					return true;
				}
			}
		}
		return false;
	}

	public final void sendData(String data) {
		// Null or unchanged data is not resent. this.data is updated even when no live session
		// exists.
		if (data != null && !data.equals(this.data)) {
			this.data = data;
			WidgetSession s = session;
			if (s != null) {
				long statusCode = s.nativeHandle;
				if (!s.destroyed && statusCode != 0)
					WidgetSandboxNative.data(statusCode, data.getBytes(StandardCharsets.UTF_8));
			}
		}
	}

	public final void setWidth(int height) {
		// Non-positive or unchanged widths are ignored. startSize records the width last sent
		// to the session.
		if (height > 0 && height != width) {
			width = height;
			WidgetSession s = session;
			if (s != null && height > 0 && height != s.startSize) {
				if (!s.destroyed) {
					s.startSize = height;
					if (s.nativeHandle != 0)
						WidgetSandboxNative.width(s.nativeHandle, height / s.density);
				}
			}

		}
	}

	/** Forwards a touch event to the sandbox. */
	public final void sendTouch(int action, float f, float f1, int pointerId, boolean primary, boolean active, int scrollX, int scrollY) {
		WidgetSession s = session;
		if (s != null) {
			long nativeHandle = s.nativeHandle;
			if (!s.destroyed && nativeHandle != 0)
				WidgetSandboxNative.touch(nativeHandle, action, f, f1, pointerId, primary, active, scrollX, scrollY);
		}
	}

	/** Forwards a hover event to the sandbox. */
	public final void sendHover(float x, float y, int type, int modifiers) {
		WidgetSession s = session;
		if (s != null) {
			long nativeHandle = s.nativeHandle;
			if (!s.destroyed && nativeHandle != 0)
				WidgetSandboxNative.hover(nativeHandle, type, x, y, modifiers);
		}
	}

	// Link and haptic actions from the sandbox. Telegram links open directly; other links
	// ask for confirmation, one dialog at a time.
	public final void handleAction(JSONObject data) {
		if (bridge == null) return;
		WidgetEntry entry = WidgetCache.getEntry(this);
		String type = data.optString("kind");
		if ("openLink".equals(type) || "openTelegramLink".equals(type)) {
			String url = data.optString("url");
			boolean telegramLink = "openTelegramLink".equals(type);
			// Empty URLs are dropped. While a confirmation dialog is open (busy), every link is
			// dropped, Telegram links included.
			if (TextUtils.isEmpty(url) || WidgetCache.busy) return;

			BaseFragment fragment = LaunchActivity.T();
			if (fragment == null || fragment.getParentActivity() == null) return;

			Activity activity = fragment.getParentActivity();
			if (telegramLink) LinkHelper.openTgLink(activity, url);
			else {
				// busy is set before showing the dialog. If showDialog returns null, it is cleared
				// at once so a dialog that never appeared does not block later links.
				WidgetCache.busy = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(0, activity, fragment.getResourceProvider());
				AlertDialog dialog = builder.alertDialog;
				dialog.title = LocaleController.getString(2131742675, null);
				dialog.message = LocaleController.formatString(null, null, 2131742676, url);
				builder.setPositiveButton(LocaleController.getString(2131747813, null), new OpenLinkAction(15, activity, url));
				builder.setNegativeButton(LocaleController.getString(2131752588, null), null);
				dialog.setOnDismissListener(new DismissHandler(7));
				if (fragment.showDialog(dialog) == null) WidgetCache.busy = false;
			}
		} else if ("haptic".equals(type)) {
			// Haptics play only when the entry's cell is on screen (visibleCount > 0).
			View anchor = entry == null || entry.visibleCount <= 0 || entry.cell == null ? null : entry.cell.view;
			if (anchor == null) return;

			String haptic = data.optString("haptic");
			// A missing or unknown haptic value falls back to KEYBOARD_TAP.
			anchor.performHapticFeedback("selection".equals(haptic) ? HapticFeedbackConstants.CLOCK_TICK : "notification".equals(haptic) ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.KEYBOARD_TAP);
		}
	}

	/** Releases the session and its native sandbox, keeping the last frame, and unregisters. */
	public final void destroy() {
		detached = false;
		if (session == null) return;

		// This must run before session is cleared, because resolveFrame() reads the session. The
		// widget can then still be drawn from cachedFrame.
		WidgetFrame last = resolveFrame();
		if (last != null) {
			cachedFrame = last;
		}
		WidgetSession s = session;
		if (!s.destroyed) {
			// destroyed is set first, so every forwarding method stops calling into the native
			// side.
			s.destroyed = true;
			s.controller = null;
			s.mainHandler.removeCallbacks(s.tickTask);
			s.mainHandler.removeCallbacks(s.scheduleTask);
			s.mainHandler.removeCallbacks(s.wakeTask);
			if (s.frameScheduled) {
				Choreographer.getInstance().removeFrameCallback(s.frameCallback);
			}
			s.frameScheduled = false;
			// The pending buffer is released under lock, so this cannot interleave with other
			// code holding that lock.
			synchronized (s.lock) {
				WidgetFrame pending = s.pendingFrame;
				if (pending != null) {
					pending.producer.close();
				}
				s.pendingFrame = null;
				s.pendingPresentation = null;
			}
			// The native sandbox is released on the sandbox executor.
			long handle = s.nativeHandle;
			// The handle is zeroed before the release is queued, so no later call on this session
			// reaches the freed handle.
			s.nativeHandle = 0;
			if (handle != 0) {
				SandboxExecutor.executor.execute(new NativeReleaseTask(handle));
			}
		}
		session = null;
		// Unregistering happens only once per registration.
		if (registered) {
			registered = false;
			if (bridge != null) WidgetCache.syncRequests();
		}
	}

	public final synchronized void updateBounds(float min, float max, boolean committed) {
		boolean corners = min > 0;
		// When committed bounds already exist, an uncommitted call is skipped unless the bottom
		// inset appears or disappears. A committed call always rebuilds the JSON.
		if (!committed && boundsSet && corners == cornersVisible) return;
		boundsSet = committed;
		cornersVisible = corners;
		// Locale.US keeps a dot as the decimal separator, and values get two decimals; for
		// example, min 12.5 gives "bottom":12.50.
		String bounds = String.format(Locale.US, "{\"top\":0,\"right\":0,\"bottom\":%.2f,\"left\":0,\"cornerLeft\":0,\"cornerRight\":%.2f}", min, max);
		// Identical JSON does not post another Scheduler.
		if (bounds.equals(boundsJson)) return;
		boundsJson = bounds;
		AndroidUtilities.runOnUIThread(new Scheduler(this, 2));
	}
}
