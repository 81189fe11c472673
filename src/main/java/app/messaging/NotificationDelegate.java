/*
 * Gathers many unrelated callbacks and helpers into one class, each of which casts obj to the one
 * type it serves and reads or calls into that object. Each instance therefore works only for the
 * methods matching the object it was built with; a wrong pairing fails with a ClassCastException
 * on first use. The kind-only constructor builds obj itself: kind 17 gives the LinkedHashMap used
 * by cacheEntry and mergeEntries, kind 12 the LongSparseMap used by getSparseArray, and kind 28
 * the g6.i_2 whose l method decode calls on each block. The Bundle constructor keeps a copy of a
 * notification payload that getString and the typed getters read. The remaining helpers turn
 * throwables into exception records and queue a throwable's cause and suppressed chain.
 */
package app.messaging;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import app.qrscan.ChatLayout;
import app.qrscan.QrScanOverlay;
import app.qrscan.ShareLinkFragment;
import app.qrscan.SuccessHandler;
import app.util.map.LongSparseMap;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.primitives.Longs;

import app.animation.jb_2;

import hi.ha_2;
import hi.ta_2;
import hi.xa_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.c51;
import org.telegram.ui.Components.os0;
import org.telegram.ui.Stories.ProfileStoriesView;
import org.telegram.ui.zu0;

public final class NotificationDelegate implements androidx.lifecycle.a0_2, androidx.activity.result.b_2, b3.k_2,
		SuccessContinuation, SuccessHandler, com.google.android.gms.common.api.internal.f0_2, os0, e5.n_2, ve.b_2,
		fi.d9_2, l.w_2, qg.m_2, ug.t0_2, xa_2, com.google.android.gms.common.api.internal.q_2
{
	/**
	 * Fixed at construction; k branches on it, and only the value 3 is tested there, so every
	 * other kind takes the billing branch.
	 */
	public final int kind;
	/**
	 * Target or backing store that every instance method casts to its own expected type; the (int,
	 * boolean) constructor leaves it null, so a method that dereferences it then throws
	 * NullPointerException.
	 */
	public Object obj;
	/** Kind 6 (an image labeler's options record being built): the labeler's confidence threshold. */
	public Object target;

	/**
	 * Delivers an activity result. For kind 3, obj is an androidx k0_2: the head of its deque F is
	 * removed and the result goes to the fragment found by that record's key, with the record's
	 * request code. For any other kind, obj is the billing proxy activity, which always finishes
	 * after the result is handled.
	 */
	@Override
	public void k(Object result)
	{
		switch (kind) {
			case 3:
			{
				androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
				androidx.fragment.app.k0_2 fragmentManager = (androidx.fragment.app.k0_2) obj;
				// pollFirst removes the record, so each delivered result uses up exactly one
				// entry; an empty deque yields null and produces only a warning.
				androidx.fragment.app.g0_2 pullFirst = (androidx.fragment.app.g0_2) fragmentManager.F.pollFirst();
				if (pullFirst == null) {
					Log.w("FragmentManager", "No IntentSenders were started for " + this);
				} else {
					String resultWho = pullFirst.a;
					int requestCode = pullFirst.b;
					// If no fragment matches the stored key, the result is dropped with a warning
					// and nothing is rethrown.
					androidx.fragment.app.t_2 fragment = fragmentManager.c.l(resultWho);
					if (fragment == null) {
						Log.w("FragmentManager",
						"Intent Sender result delivered for unknown Fragment " + resultWho);
					} else {
						// Passes the stored request code together with the result code and the
						// data Intent from the result.
						fragment.x(requestCode, activityResult.a, activityResult.b);
					}
				}
			return;
			}
			default:
			{
				ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) obj;
				androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
				Intent data = activityResult.b;
				// The .a field of m_2.e's result becomes the response code; it is read from the
				// returned Intent, which may be null.
				int responseCode = com.google.android.gms.internal.play_billing.m_2.e("ProxyBillingActivityV2", data).a;
				ResultReceiver receiver = activity.O;
				if (receiver != null) {
					// The receiver is told the response code even when the dialog failed, and a
					// null Intent sends null extras instead of throwing.
					receiver.send(responseCode, data == null ? null : data.getExtras());
				}
				int resultCode = activityResult.a;
				// Example: resultCode -1 (Activity.RESULT_OK) with responseCode 0 logs nothing,
				// while resultCode 0 (Activity.RESULT_CANCELED) is reported through m_2.h whatever
				// the response code is.
				if (resultCode != -1 || responseCode != 0) {
					com.google.android.gms.internal.play_billing.m_2.h("ProxyBillingActivityV2",
					"External offer dialog finished with resultCode: " + resultCode
					+ " and billing's responseCode: " + responseCode);
				}
				// Finishing happens on every path, and only after the receiver has been given the
				// code.
				activity.finish();
			return;
			}
		}
	}

	/**
	 * Passes the new state to the view's listener with true as the second argument, then
	 * invalidates child s; each step is skipped when its field is null.
	 */
	@Override
	public void onCheckedChanged(boolean checked) {
		jb_2 view = (jb_2) obj;
		ve.a_2 listener = view.Z;
		if (listener != null) {
			listener.a(checked, true);
        }
		View child = view.s;
		if (child != null) {
			child.invalidate();
        }
	}

	/**
	 * The idle notification needs no action here.
	 */
	@Override
	public void onIdle() {
	}

	/**
	 * obj must be an hi.v9_2, which is then used through its hi.o5_2 type.
	 */
	@Override
	public void showView() {
		hi.o5_2 view = (hi.v9_2) obj;
		view.t0.a.F();
		view.T0.setViewHidden(false);
	}

	/**
	 * Ignores duration and visibleHeight: f(true, false) runs synchronously and the callback runs
	 * right after it, with no delay.
	 */
	@Override
	public void runAfterTransition(long duration, int visibleHeight, fi.g3_2 callback) {
		ProfileStoriesView storiesView = (zu0) obj;
		int storiesCount = ProfileStoriesView.t0;
		storiesView.f(true, false);
		callback.run();
	}

	/**
	 * Removes any pending run of C0 before showing the message and posting C0 again 2000 ms later.
	 * Each new message therefore restarts the 2-second timer, so an earlier post cannot fire early
	 * against a newer message. A null H0 skips only the text update.
	 */
	@Override
	public void a0(Object value) {
		CharSequence message = (CharSequence) value;
		androidx.biometric.g0_2 fragment = (androidx.biometric.g0_2) obj;
		Handler handler = fragment.B0;
		androidx.activity.i_2 resetRunnable = fragment.C0;
		handler.removeCallbacks(resetRunnable);
		TextView textView = fragment.H0;
		if (textView != null) {
			textView.setText(message);
		}
		handler.postDelayed(resetRunnable, 2000L);
	}

	/**
	 * Scans the buttons in order and acts on the first whose a equals id: it calls e(true, 1.0F)
	 * on that button's b, invalidates, and returns. Later buttons with the same id are not
	 * touched, and no match or a null F does nothing.
	 */
	@Override
	public void highlightItem(int id) {
		hi.e0_2 actionsView = ((hi.y5_2) obj).F;
		if (actionsView != null) {
				ArrayList buttons = actionsView.h_2;
				int size = buttons.size();
				for(int i = 0; i < size; i++) {
					hi.d0_2 button = (hi.d0_2) buttons.get(i);
					if (button.a == id) {
						button.b.e(true, 1.0F);
						actionsView.invalidate();
						return;
					}
				}
		}
    }

	/**
	 * Passes null to the editor's q.
	 */
	@Override
	public void dismissCurrent() {
		((hi.y5_2) obj).q(null);
	}

	/**
	 * Writes W on the item at index in the selected entry's list T. A null entry, a null list or
	 * an index outside 0..size-1 is ignored silently, so callers need not check bounds. None of
	 * the per-item setters sets j or calls back into the editor.
	 */
	@Override
	public void setItemOffset(float value, int index) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry != null) {
			ArrayList items = entry.T;
			if ((items != null) && (index >= 0) && (index < items.size())) ((hi.f7_2) editor.d.T.get(index)).W = value;
		}
	}

	/**
	 * Same bounds-checked write as setItemOffset, stored in V.
	 */
	@Override
	public void setItemAlpha(float value, int index) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry != null) {
			ArrayList items = entry.T;
			if ((items != null) && (index >= 0) && (index < items.size())) ((hi.f7_2) editor.d.T.get(index)).V = value;
		}
	}

	/**
	 * Same bounds-checked write, stored in the item's P.
	 */
	@Override
	public void setItemSize(float value, int index) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry != null) {
			ArrayList items = entry.T;
			if ((items != null) && (index >= 0) && (index < items.size())) ((hi.f7_2) editor.d.T.get(index)).P = value;
		}
	}

	/**
	 * With force, seeks on the first available of three targets in order: player e with true, then
	 * F with true when j() returns true, then E with false. Without force, the position is handed
	 * to m.
	 */
	@Override
	public void seekTo(long pos, boolean force) {
    hi.y5_2 editor = (hi.y5_2) obj;
    if (force) {
        c51 player = editor.e;
        if (player != null) {
            player.q0(pos, true);
        } else if (editor.j()) {
            editor.F.m(pos, true);
        } else if (editor.E != null) {
            editor.E.q0(pos, false);
        }
    } else {
        editor.m(pos);
    }
}

	/**
	 * Calls a() on every value in the client's map f, then sets o.G to the shared immutable empty
	 * set, so later code sees no elements there and cannot add any.
	 */
	@Override
	public void F() {
		com.google.android.gms.common.api.internal.h0_2 client = (com.google.android.gms.common.api.internal.h0_2) obj;
		for (com.google.android.gms.common.api.c_2 connection : (Collection<com.google.android.gms.common.api.c_2>) client.f.values()) {
			connection.a();
		}
		client.o.G = Collections.EMPTY_SET;
    }

	/**
	 * Always turns off the layer (type 0 is View.LAYER_TYPE_NONE). At progress 0, while P is
	 * false, the view is made View.INVISIBLE (4). A build-model prefix check on API 28 or lower
	 * also clears focusable-in-touch-mode on F. Notification j1 is posted with the argument 512 on
	 * every path.
	 */
	@Override
    public void onTransitionEnd(float progress, int direction) {
        eh.o_2 page = (eh.o_2) obj;
        page.c.setLayerType(0, null);
        if (progress == 0.0F && !page.P) {
            page.c.setVisibility(4);
            if (Build.MODEL.toLowerCase().startsWith("zte") && Build.VERSION.SDK_INT <= 28) {
                page.F.setFocusableInTouchMode(false);
            }
        }
        NotificationCenter.e().k(NotificationCenter.j1, new Object[]{512});
	}

	/**
	 * Passes on only positionOffset; position, pixel offset and page are ignored.
	 */
	@Override
	public void onPageScroll(int position, float positionOffset, float positionOffsetPixels, ve.c_2 page) {
		((eh.o_2) obj).j0(positionOffset);
	}

	/**
	 * Each single-value setter from here on returns early when no entry is selected, stores the
	 * value, and mostly sets j and calls one editor method. The method differs by property: c()
	 * here and for elevation, w(true) for scale, offset and seek time, y(true) for start time,
	 * playback rate and time scale.
	 */
	@Override
	public void setTextScale(float scale) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.u0 = scale;
		entry.j = true;
		editor.c();
	}

	/**
	 * Stores E and sets j, then calls w(true).
	 */
	@Override
	public void setScale(float scale) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.E = scale;
		entry.j = true;
		editor.w(true);
	}

	@Override
	public void setOffsetX(float offsetX) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.F = offsetX;
		entry.j = true;
		editor.w(true);
	}

	/**
	 * Only stores a0 and sets j; unlike the other setters, it calls no editor method.
	 */
	@Override
	public void setAnchorX(float offsetX) {
		hi.f7_2 entry = ((hi.y5_2) obj).d;
		if (entry == null) {
			return;
		}
		entry.a0 = offsetX;
		entry.j = true;
	}

	/**
	 * Writes P and calls c(), but unlike the other setters it leaves j unchanged.
	 */
	@Override
	public void setOpacity(float opacity) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.P = opacity;
		editor.c();
	}

	/**
	 * When onlyPhotosSelectable is false and a q1_2 is selected, the selection is cleared. When it
	 * is true and the selection is not a q1_2, the first q1_2 child of H0 (in child order) is
	 * selected if there is one. In every other case, including a null w1, nothing changes.
	 */
	@Override
	public void setSelectionMode(boolean onlyPhotosSelectable) {
		ta_2 layout = ((ha_2) this.obj).D0;
		hi.o5_2 entitiesView = layout.w1;
		if (entitiesView != null) {
		      if ((!onlyPhotosSelectable) && ((entitiesView.getSelectedEntity() instanceof vg.q1_2))) {
			layout.w1.A0(null, true);
		      }
			else if ((onlyPhotosSelectable) && (!(layout.w1.getSelectedEntity() instanceof vg.q1_2))) {
			ViewGroup container = layout.w1.H0;
			vg.q1_2 target = null;
			int i = 0;
			// Stops at the first match, so only the lowest-index q1_2 child can be chosen.
			while (i < container.getChildCount()) {
				View view = container.getChildAt(i);
				if ((view instanceof vg.q1_2)) {
					target = (vg.q1_2) view;
					break;
				}
				i++;
			}
			if (target != null) {
				layout.w1.A0(target, true);
			}
		}
	}
	}

	@Override
	public void invalidateOverlay()
	{
		View overlay = ((hi.v9_2) obj).F0;
		if (overlay != null) {
			overlay.invalidate();
		}
    }

	/**
	 * Clears any selection through A0(null, true) before setting T0 hidden, so no entity stays
	 * selected while it is hidden.
	 */
	@Override
	public void hideView() {
		hi.o5_2 view = (hi.v9_2) obj;
		if (view.z0 != null) {
			view.A0(null, true);
		}
		view.T0.setViewHidden(true);
	}

	@Override
	public void setElevation(float elevation) {
	      hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.G = elevation;
		entry.j = true;
		editor.c();
	}

	@Override
	public void setStartTime(long startTime) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.r0 = startTime;
		entry.j = true;
		editor.y(true);
	}

	@Override
	public void setPlaybackRate(float rate) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.s0 = rate;
		entry.j = true;
		editor.y(true);
	}

	/**
	 * Stores the fraction pos in Z, then seeks only when player e exists and U() is not
	 * -9223372036854775807L (Long.MIN_VALUE + 1). Example: pos 0.25 with U() returning 8000 gives
	 * m(2000). scheduleOfDay is not read.
	 */
	@Override
	public void setSeekProgress(boolean scheduleOfDay, float pos) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.Z = pos;
		entry.j = true;
		c51 player = editor.e;
		if ((player != null) && (player.U() != -9223372036854775807L)) {
			editor.m((long) (pos * editor.e.U()));
		}
    }

	@Override
	public void setTimeScale(float scale) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.t0 = scale;
		entry.j = true;
		editor.y(true);
    }

	@Override
	public void setSeekTime(long time) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry == null) {
			return;
		}
		entry.D = time;
		entry.j = true;
		editor.w(true);
	}

	/**
	 * Same bounds-checked per-item write as setItemOffset, stored in X.
	 */
	@Override
	public void setItemStartTime(int index, long time) {
		hi.y5_2 editor = (hi.y5_2) obj;
		hi.f7_2 entry = editor.d;
		if (entry != null) {
			ArrayList items = entry.T;
			if ((items != null) && (index >= 0) && (index < items.size())) ((hi.f7_2) editor.d.T.get(index)).X = time;
		}
	}

	/**
	 * Does nothing when the fragment has no parent activity.
	 */
	@Override
	public void showToast(String text) {
		BaseFragment fragment = (ShareLinkFragment) obj;
		if (fragment.getParentActivity() != null) {
			xf.c_2.t(fragment.getParentActivity(), text);
		}
	}

	@Override
	public int getCurrentIndex()
	{
        return ((jb_2) obj).d0;
	}

	@Override
	public String[] getSupportedFeatures2() {
		return ((WebViewProviderFactoryBoundaryInterface) obj).getSupportedFeatures();
	}

	/**
	 * Passes 108 and the menu to the window callback when one is set, and returns true either way.
	 */
	@Override
	public boolean openMenu(l.k_2 menu) {
		Window.Callback callback = ((g.s_2) obj).f_3.getCallback();
		if (callback != null) {
			callback.onMenuOpened(108, menu);
		}
		return true;
	}

	/**
	 * Ignores allMenusAreClosing and passes only the menu to i.
	 */
	@Override
	public void onMenuChanged(l.k_2 menu, boolean allMenusAreClosing) {
		((g.s_2) obj).i(menu);
	}

	/**
	 * Both factory methods hand the interface class and the factory's raw result to cf.b_2.a, then
	 * cast what it returns to that boundary interface.
	 */
	@Override
	public WebViewProviderBoundaryInterface createWebView(WebView webView) {
		return (WebViewProviderBoundaryInterface) cf.b_2.a(WebViewProviderBoundaryInterface.class,
			((WebViewProviderFactoryBoundaryInterface) obj).createWebView(webView));
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		return (StaticsBoundaryInterface) cf.b_2.a(StaticsBoundaryInterface.class,
			((WebViewProviderFactoryBoundaryInterface) obj).getStatics());
	}

	/**
	 * Resets this editor and, if present, the layout's Y0 with s(null, null, true). It then calls
	 * n0 on w1 and clears the round-video flag on d1. Finally it deletes the L1 entry's file o0
	 * and the file at path p0.
	 */
	@Override
	public void clear()
	{
		hi.y5_2 editor = (hi.y5_2) obj;
		editor.s(null, null, true);
		// obj must also be an ha_2, because the layout is read through that cast.
		ta_2 layout = ((ha_2) editor).D0;
		hi.y5_2 secondEditor = layout.Y0;
		if (secondEditor != null) {
			secondEditor.s(null, null, true);
		}
		hi.o5_2 entitiesView = layout.w1;
		if (entitiesView != null) {
			entitiesView.n0();
		}
		hi.r_2 preview = layout.d1;
		if (preview != null) {
			preview.setHasRoundVideo(false);
		}
		hi.f7_2 roundEntry = layout.L1;
		if (roundEntry != null) {
			File roundFile = roundEntry.o0;
			if (roundFile != null) {
				// Exceptions from delete are discarded and its boolean result is not checked. Each
				// reference is nulled anyway, so a second clear deletes nothing more.
				try {
					roundFile.delete();
				} catch (Exception ignored) {}
				layout.L1.o0 = null;
			}
			if (layout.L1.p0 != null) {
				try {
					new File(layout.L1.p0).delete();
				} catch (Exception ignored) {}
				layout.L1.p0 = null;
			}
		}
	}

	/**
	 * Loading, visibility, scroll-stop and active-state changes need no handling here.
	 */
	@Override
	public void onLoadingChanged(boolean isLoading) {
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
	}

	@Override
	public void onScrollStopped() {
	}

	@Override
	public void onActiveChanged(boolean active) {
	}

	/**
	 * Chunk and completion events from the loader are not handled here.
	 */
	@Override
	public void onChunkReceived(b3.m_2 loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
	}

	@Override
	public void onLoadCompleted(b3.m_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
	}

	/**
	 * S0 works as a one-shot skip: when it is set, it is only cleared. Otherwise a1.b(1) runs and
	 * the first element of ug.h.a is applied through o.
	 */
	@Override
	public void onRefreshRequested() {
		hi.o5_2 videoView = (hi.v9_2) obj;
		if (videoView.S0) {
			videoView.S0 = false;
		} else {
			videoView.a1.b(1);
			videoView.o((ug.h) ug.h.a.get(0));
		}
	}

	/**
	 * Reads static c3.b_2.c while holding the lock object b, so the read is ordered with any
	 * writer that uses the same lock.
	 */
	@Override
    public void onTransferComplete(b3.m_2 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        o2.e_2 listener = (o2.e_2) obj;
        boolean initialized;
        IOException error;
        synchronized (c3.b_2.b) {
            initialized = c3.b_2.c;
        }
        // When the flag is false, the transfer is reported to listener.a.y as an IOException
        // wrapping a ConcurrentModificationException; otherwise listener.b() runs.
        if (!initialized) {
            error = new IOException(new ConcurrentModificationException());
            listener.a.y(error);
        } else {
            listener.b();
        }
    }

	/**
	 * Reports the error to the same sink as onTransferComplete and returns b3.p_2.e whatever
	 * errorCount is.
	 */
	@Override
	public b3.i_2 onLoadError(b3.m_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
		((o2.e_2) obj).a.y(error);
		return b3.p_2.e;
	}

	/**
	 * Under the client's lock, replaces m with a new c0_2 that shares that same lock, calls F on
	 * it, and signals every waiter on condition b. Unlocking is in finally, so an exception from F
	 * still releases the lock.
	 */
	@Override
	public void a() {
		com.google.android.gms.common.api.internal.h0_2 client = (com.google.android.gms.common.api.internal.h0_2) obj;
		Lock lock = client.a;
		lock.lock();
		try {
			client.m = new com.google.android.gms.common.api.internal.c0_2(client, client.j, client.k, client.d, client.l, lock, client.c);
			client.m.F();
			client.b.signalAll();
		} finally {
			client.a.unlock();
		}
	}

	@Override
	public boolean E() {
		return true;
	}

	/**
	 * Every call submitted in this state is rejected with IllegalStateException.
	 */
	@Override
	public com.google.android.gms.common.api.internal.d c(com.google.android.gms.common.api.internal.d call) {
		throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}

	/**
	 * The result, connection and suspension callbacks take no action in this state.
	 */
	@Override
	public void h(q6.a_2 result, com.google.android.gms.common.api.e_2 api, boolean isOptional) {}

	@Override
	public void l(Bundle connectionHint) {}

	@Override
	public void m(int cause) {}

	/**
	 * Writes options l from obj into a parcel and sends it as code 18, then sends code 17 with an
	 * untouched P0 parcel on a freshly fetched service. The source is completed with null only
	 * after both sends return, so an exception from U0 leaves it incomplete.
	 */
	@Override
	public void accept(Object client, Object completionSource) {
		t6.d castClient = (m6.w_2) client;
		TaskCompletionSource source = (TaskCompletionSource) completionSource;
		c8.a_2 service = (m6.f_2) castClient.n();
		i6.e0_2 options = ((i6.f0_2) obj).l;
		Parcel parcel = service.P0();
		com.google.android.gms.internal.cast.t_2.d(parcel, options);
		service.U0(parcel, 18);
		c8.a_2 nextService = (m6.f_2) castClient.n();
		nextService.U0(nextService.P0(), 17);
		source.setResult(null);
	}

	/**
	 * With null settings, logs and returns a completed null task without touching the controller.
	 * Otherwise it calls static b on the controller and m.g(null, e.a), then completes q.
	 * trySetResult returns false instead of throwing if q was already completed.
	 */
	@Override
	public Task then(Object value) {
		ka.a_2 settings = (ka.a_2) value;
		q4.q_2 task = (q4.q_2) obj;
		if (settings == null) {
			Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
			return Tasks.forResult(null);
		}
		ca.o_2 controller = (ca.o_2) task.c;
		ca.o_2.b(controller);
		controller.m.g(null, controller.e.a);
		controller.q.trySetResult(null);
		return Tasks.forResult(null);
	}

	/**
	 * When j() is true, getClass() throws NullPointerException if F is null; either way x(-4,
	 * enabled) follows.
	 */
	@Override
	public void onOptionToggled(boolean enabled) {
		hi.y5_2 editor = (hi.y5_2) obj;
		if (editor.j()) {
			editor.F.getClass();
		}
		editor.x(-4, enabled);
	}

	/**
	 * Clears the place's b and c, then picks the target. While O is below 0.2, the avatar's image
	 * receiver is used and n is set. Otherwise the first circle that matches storyId supplies the
	 * receiver. Returns false only when no circle matches.
	 */
	@Override
	public boolean findTransitionPlace(long dialogId, int messageId, int storyId, int type, fi.e9_2 place) {
		place.b = null;
		place.c = null;
		zu0 storiesView = (zu0) obj;
		org.telegram.ui.Components.g9_2 avatarView = storiesView.h;
		ArrayList circles = storiesView.x;
		if (storiesView.O < 0.2F) {
			place.b = avatarView.getImageReceiver();
			place.c = null;
			place.a = avatarView;
			place.h = 0.0F;
			place.i = AndroidUtilities.q.y;
			place.g = (View) storiesView.getParent();
			place.d = storiesView.E;
			place.n = true;
			return true;
		}
		ImageReceiver receiver = null;
		fi.d4_2 circle = null;
		fi.d4_2 neighbour = null;
		for (int i = 0; i < circles.size(); i++) {
			fi.d4_2 candidate = (fi.d4_2) circles.get(i);
			// Skips circles whose e is below 1.0 or NaN (the negated comparison also rejects NaN)
			// or whose a differs from storyId.
			if (!(candidate.e >= 1.0F) || candidate.a != storyId) {
				continue;
			}
			// Neighbours before index 0 are passed as null, so the first or second circle can
			// still be matched.
			fi.d4_2 previous = i - 1 >= 0 ? (fi.d4_2) circles.get(i - 1) : null;
			fi.d4_2 beforePrevious = i - 2 >= 0 ? (fi.d4_2) circles.get(i - 2) : null;
			circle = candidate;
			neighbour = ProfileStoriesView.d(previous, beforePrevious, candidate);
			receiver = candidate.b;
			break;
		}
		if (receiver == null) {
			return false;
		}
		place.c = receiver;
		place.b = null;
		place.a = storiesView;
		place.h = 0.0F;
		place.i = AndroidUtilities.q.y;
		place.g = (View) storiesView.getParent();
		if (circle != null && neighbour != null) {
			// The copying RectF constructor snapshots both bounds, so later changes to m do not
			// move the stored rectangles.
			RectF circleBounds = new RectF(circle.m);
			RectF neighbourBounds = new RectF(neighbour.m);
			place.f = new f1.a_2(this, circleBounds, circle, neighbourBounds, neighbour);
			return true;
		}
		// With no neighbour, f is nulled so that a value from an earlier call does not remain.
		place.f = null;
		return true;
	}

	@Override
	public void invalidateContent() {
		((hi.j0_2) obj).d.invalidate();
	}

	/**
	 * Returns true when nothing was selected; otherwise it deselects through A0(null, true) and
	 * returns false.
	 */
	@Override
	public boolean clearSelection() {
		hi.o5_2 view = (hi.v9_2) obj;
		boolean nothingSelected = view.z0 == null;
		if (!nothingSelected) {
			view.A0(null, true);
		}
		return nothingSelected;
	}

	@Override
	public float getScaledSize() {
		// The constant 9.66F and the value qi.a_2.d derives from c0 are passed to
		// DorveNoViewUtils.c with 0.
		return DorveNoViewUtils.c(9.66F, qi.a_2.d(((jb_2) obj).c0), 0);
	}

	/**
	 * Removes the overlay from rootLayout, then clears the scan-hidden state on shareView. Null
	 * containers are skipped.
	 */
	@Override
	public void onOverlayClosed(QrScanOverlay overlay) {
		ShareLinkFragment fragment = (ShareLinkFragment) obj;
		ViewGroup container = fragment.rootLayout;
		if (container != null) {
			container.removeView(overlay);
		}
		// `galleryView` is cleared only if it still refers to this overlay, so a newer overlay is kept.
		if (fragment.galleryView == overlay) {
			fragment.galleryView = null;
		}
		ChatLayout chatLayout = fragment.shareView;
		if (chatLayout != null) {
			chatLayout.setScanHidden(false);
		}
	}

	/**
	 * Wraps an existing target; kind picks the branch in k and is otherwise not read.
	 */
	public NotificationDelegate(Object target, int kind) {
		this.kind = kind;
		obj = target;
	}

	/**
	 * Creates obj from kind alone: 17 gives a LinkedHashMap, 12 a LongSparseMap, 28 a g6.i_2 built
	 * from gc.a_2.h and 24, and any other value an empty CopyOnWriteArrayList.
	 */
	public NotificationDelegate(int kind)
	{
		this.kind = kind;
		switch (kind) {
			case 17:
			obj = new LinkedHashMap<>();
			break;
			case 12:
			obj = new LongSparseMap();
			break;
			case 28:
			obj = new g6.i_2(gc.a_2.h, 24);
			break;
			default:
			obj = new CopyOnWriteArrayList<>();
			break;
		}
	}

	/**
	 * Leaves obj null, so only methods that never read obj can be used; the boolean is ignored.
	 */
	public NotificationDelegate(int kind, boolean unused) {
		this.kind = kind;
	}

	/**
	 * Rejects a null bundle with NullPointerException("data") and stores a shallow copy, so later
	 * key changes in the caller's bundle do not reach this object.
	 */
	public NotificationDelegate(Bundle bundle) {
		kind = 8;
		if (bundle == null) {
			throw new NullPointerException("data");
		}
		obj = new Bundle(bundle);
	}

	/**
	 * True only when "gcm.n.e" or "gcm.notification.e" holds exactly "1"; "true" or a missing key
	 * gives false.
	 */
	public static boolean hasNotificationFlag(Bundle data) {
		String s = "1";
		return (s.equals(data.getString("gcm.n.e")) || s.equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))));
	}

	/**
	 * Example: "gcm.n.title" becomes "title", while "gcm.notification.title" is returned
	 * unchanged.
	 */
	public static String userFriendlyKey(String key) {
		return key.startsWith("gcm.n.") ? key.substring(6) : key;
	}

	/**
	 * Keys each entry by the first element of its e array. An empty e is never cached, and a
	 * second entry with the same first element is dropped, so the earliest one stays.
	 */
	public void cacheEntry(f3.j_2 entry) {
		Map cache = (LinkedHashMap) obj;
		long[] array = entry.e;
		int len = array.length;
		if(len > 0 && !cache.containsKey(Long.valueOf(array[0]))) {
			cache.put(Long.valueOf(entry.e[0]), entry);
		}
	}

	/**
	 * Concatenates the b, c, d and e arrays of every cached entry in map insertion order, so the
	 * order of cacheEntry calls sets the merged layout. Example: b arrays of length 2 and 3 merge
	 * into length 5, with the second starting at index 2. An empty cache gives empty arrays.
	 */
	public f3.j_2 mergeEntries() {
		List<int[]> tracks = new ArrayList<>();
		List<long[]> timestamps = new ArrayList<>();
		List<long[]> present = new ArrayList<>();
		List<long[]> mask = new ArrayList<>();
		for (f3.j_2 cacheEntry : (Collection<f3.j_2>) ((LinkedHashMap) obj).values()) {
			tracks.add(cacheEntry.b);
			timestamps.add(cacheEntry.c);
			present.add(cacheEntry.d);
			mask.add(cacheEntry.e);
		}

		int[][] trackArrays = tracks.toArray(new int[tracks.size()][]);
		long total = 0L;
		for (int[] trackArray : trackArrays) {
			total += (long) trackArray.length;
		}
		int totalInt = (int) total;
		// Sums in a long and passes b5.b_2.d both the total and whether it equals its int cast;
		// Longs.concat also rejects totals beyond int range.
		b5.b_2.d(total, "the total number of elements (%s) in the arrays must fit in an int", total == totalInt);
		int[] mergedTracks = new int[totalInt];
		int position = 0;
		for (int[] trackArray : trackArrays) {
			System.arraycopy(trackArray, 0, mergedTracks, position, trackArray.length);
			position += trackArray.length;
		}
		long[] mergedTimestamps = Longs.concat(timestamps.toArray(new long[timestamps.size()][]));
		long[] mergedPresent = Longs.concat(present.toArray(new long[present.size()][]));
		long[] mergedMask = Longs.concat(mask.toArray(new long[mask.size()][]));
		return new f3.j_2(mergedTracks, mergedTimestamps, mergedPresent, mergedMask);
	}

	/**
	 * Builds one exception record from the short class name, message, package name, thread id and
	 * mechanism. Example: java.lang.IllegalStateException gives "IllegalStateException" and
	 * "java.lang". A stack trace, with its snapshot flag, is attached only when frames is
	 * non-empty.
	 */
	public static io.sentry.protocol.w_2 toSentryException(Throwable throwable, io.sentry.protocol.p_2 mechanism, Long threadId,
			List frames, boolean snapshot) {
		Package exceptionPackage = throwable.getClass().getPackage();
		String className = throwable.getClass().getName();
		io.sentry.protocol.w_2 exception = new io.sentry.protocol.w_2();
		String message = throwable.getMessage();
		if (exceptionPackage != null) {
			className = className.replace(exceptionPackage.getName() + ".", "");
		}
		String packageName = exceptionPackage != null ? exceptionPackage.getName() : null;
		if (frames != null && !frames.isEmpty()) {
			io.sentry.protocol.d0_2 stackTrace = new io.sentry.protocol.d0_2(frames);
			if (snapshot) {
				stackTrace.c = Boolean.TRUE;
			}
			exception.e = stackTrace;
		}
		exception.d = threadId;
		exception.a = className;
		exception.f = mechanism;
		exception.c = packageName;
		exception.b = message;
		return exception;
	}

	// Walks the cause chain (and suppressed exceptions) and queues each one, outermost last.
	public void extractExceptionQueue(Throwable throwable, AtomicInteger counter, HashSet seen, ArrayDeque queue,
			String mechanismType) {
		// parentId starts at the counter's current value, which is the id of whatever exception
		// led to this call.
		int parentId = counter.get();
		String type = mechanismType;
		// seen.add returns false for a throwable already visited, so cyclic cause chains end and a
		// throwable shared by two chains is queued once.
		while (throwable != null && seen.add(throwable)) {
			if (type == null) {
				type = "chained";
			}
			Thread thread;
			boolean snapshot;
			io.sentry.protocol.p_2 mechanism;
			// A wrapper contributes its own mechanism, thread and snapshot flag, but it is the
			// inner throwable that is queued and followed.
			if (throwable instanceof io.sentry.exception.a_2) {
				io.sentry.exception.a_2 wrapped = (io.sentry.exception.a_2) throwable;
				mechanism = wrapped.a;
				Throwable wrappedThrowable = wrapped.b;
				thread = wrapped.c;
				snapshot = wrapped.d;
				throwable = wrappedThrowable;
			} else {
				mechanism = new io.sentry.protocol.p_2();
				thread = Thread.currentThread();
				snapshot = false;
			}
			// Only an explicit Boolean.FALSE counts as not handled; null or TRUE passes false to
			// H.
			boolean notHandled = Boolean.FALSE.equals(mechanism.d);
			ArrayList frames = ((i5.s_2) obj).H(throwable.getStackTrace(), notHandled);
			// The queued record keeps this mechanism object, so the type and ids set below still
			// reach it after it is queued.
			queue.addFirst(toSentryException(throwable, mechanism, thread != null ? Long.valueOf(thread.getId()) : null, frames, snapshot));
			// A preset mechanism type is kept. Otherwise the first throwable gets mechanismType,
			// or "chained" when that is null; causes get "chained"; suppressed ones get
			// "suppressed".
			if (mechanism.a == null) {
				mechanism.a = type;
			}
			// Example with the counter at -1: the root gets no parent and id 0, and its cause gets
			// parent 0 and id 1.
			if (counter.get() >= 0) {
				mechanism.r = parentId;
			}
			parentId = counter.incrementAndGet();
			mechanism.n = parentId;
			Throwable[] suppressed = throwable.getSuppressed();
			// Each recursive call starts from this throwable's freshly assigned id, so its
			// suppressed throwables record it as their parent. The cause that follows also uses
			// that id, because the local parentId is not changed by the recursion.
			if (suppressed != null && suppressed.length > 0) {
				for (Throwable suppressedThrowable : suppressed) {
					extractExceptionQueue(suppressedThrowable, counter, seen, queue, "suppressed");
				}
			}
			throwable = throwable.getCause();
			type = null;
		}
	}

	/**
	 * Decodes one QR symbol in four steps: undo the mask, read codewords, de-interleave and
	 * error-correct each block, then parse the mode segments. Reading and count problems throw
	 * dc.c_2; uncorrectable blocks throw dc.a_2.
	 */
	public ec.e_2 decode(c4.n_2 parser) throws dc.a_2, dc.c_2 {
		ic.e_2 version = parser.z();
		ic.b_2 ecLevel = parser.x().a;
		ic.c_2 formatInfo = parser.x();
		ic.e_2 readVersion = parser.z();
		// formatInfo.b indexes the 8-element result of p1.g_2.d to give the mask index used below.
		int maskIndex = p1.g_2.d(8)[formatInfo.b];
		ec.b_2 bitMatrix = (ec.b_2) parser.b;
		int dimension = bitMatrix.b;
		// Remove the data mask
		for (int row = 0; row < dimension; row++) {
			for (int column = 0; column < dimension; column++) {
				// Every position for which h2.h.b returns true under the mask index is passed to
				// bitMatrix.a as (column, row).
				if (h2.h.b(maskIndex, row, column)) {
					bitMatrix.a(column, row);
				}
			}
		}
		// Mark the function patterns that carry no data
		int versionSize = readVersion.a * 4;
		// A version v symbol is 4v + 17 modules wide; for example, version 2 gives 25, with
		// finderOffset 17 and the timing runs 8 long.
		int matrixSize = versionSize + 17;
		int totalCodewords = readVersion.d;
		ec.b_2 functionPattern = new ec.b_2(matrixSize, matrixSize);
		functionPattern.d(0, 0, 9, 9);
		int finderOffset = versionSize + 9;
		functionPattern.d(finderOffset, 0, 8, 9);
		functionPattern.d(0, finderOffset, 9, 8);
		int[] alignmentCenters = readVersion.b;
		int alignmentCount = alignmentCenters.length;
		for (int x = 0; x < alignmentCount; x++) {
			int top = alignmentCenters[x] - 2;
			for (int y = 0; y < alignmentCount; y++) {
				// Skips the three centre combinations that fall on the finder corners: (first,
				// first), (first, last) and (last, first).
				if ((x != 0 || y != 0 && y != alignmentCount - 1) && (x != alignmentCount - 1 || y != 0)) {
					functionPattern.d(alignmentCenters[y] - 2, top, 5, 5);
				}
			}
		}
		functionPattern.d(6, 9, 1, versionSize);
		functionPattern.d(9, 6, versionSize, 1);
		// Only versions 7 and above reserve the two version-information areas.
		if (readVersion.a > 6) {
			int versionInfoOffset = versionSize + 6;
			functionPattern.d(versionInfoOffset, 0, 3, 6);
			functionPattern.d(0, versionInfoOffset, 6, 3);
		}
		// Read the codewords in zigzag column pairs
		byte[] codewords = new byte[totalCodewords];
		int lastIndex = dimension - 1;
		boolean readingUp = true;
		int resultOffset = 0;
		int bitsRead = 0;
		int currentByte = 0;
		// Reads right to left in two-column strips, moving column 6 down by one to skip the timing
		// column. Direction alternates between strips, and bits fill each byte from the most
		// significant end.
		for (int column = lastIndex; column > 0; column -= 2) {
			if (column == 6) {
				column--;
			}
			for (int count = 0; count < dimension; count++) {
				int row = readingUp ? lastIndex - count : count;
				for (int offset = 0; offset < 2; offset++) {
					int x = column - offset;
					if (!functionPattern.b(x, row)) {
						bitsRead++;
						currentByte <<= 1;
						if (bitMatrix.b(x, row)) {
							currentByte |= 1;
						}
						if (bitsRead == 8) {
							codewords[resultOffset] = (byte) currentByte;
							resultOffset++;
							bitsRead = 0;
							currentByte = 0;
						}
					}
				}
			}
			readingUp = !readingUp;
		}
		// Every non-function module must be used: a different codeword count throws dc.c_2, and a
		// disagreement between the two version reads throws IllegalArgumentException.
		if (resultOffset != totalCodewords) {
			throw dc.c_2.a();
		}
		if (totalCodewords != version.d) {
			throw new IllegalArgumentException();
		}
		// Split the codewords into data blocks
		b3.j_2 ecBlocks = version.c[ecLevel.ordinal()];
		e2.t0_2[] blockGroups = (e2.t0_2[]) ecBlocks.c;
		int ecCodewordsPerBlock = ecBlocks.b;
		int totalBlocks = 0;
		for (e2.t0_2 group : blockGroups) {
			totalBlocks += group.a;
		}
		ea.l_2[] blocks = new ea.l_2[totalBlocks];
		int blockCount = 0;
		for (e2.t0_2 group : blockGroups) {
			int i = 0;
			while (i < group.a) {
				int dataCodewords = group.b;
				byte[] blockBytes = new byte[ecCodewordsPerBlock + dataCodewords];
				blocks[blockCount] = new ea.l_2(dataCodewords, blockBytes);
				i++;
				blockCount++;
			}
		}
		// Blocks are created in group order. Scanning back from the end finds the first block
		// longer than blocks[0]; if all have equal length, the index ends at totalBlocks, so no
		// block counts as longer.
		int shorterBlocksTotal = blocks[0].b.length;
		int longerBlocksStartAt;
		for (longerBlocksStartAt = totalBlocks - 1; longerBlocksStartAt >= 0
				&& blocks[longerBlocksStartAt].b.length != shorterBlocksTotal; longerBlocksStartAt--) {}
		longerBlocksStartAt++;
		int shorterBlocksData = shorterBlocksTotal - ecCodewordsPerBlock;
		int rawOffset = 0;
		// Worked example: block A has 2 data bytes, B has 3, and each has 2 EC bytes, in the order
		// A0 B0 A1 B1 B2 Ae0 Be0 Ae1 Be1. The first loop fills A0 B0 A1 B1, the next fills B2, and
		// the EC loop writes A at i and B at i + 1.
		for (int i = 0; i < shorterBlocksData; i++) {
			int j = 0;
			while (j < blockCount) {
				blocks[j].b[i] = codewords[rawOffset];
				j++;
				rawOffset++;
			}
		}
		int j = longerBlocksStartAt;
		while (j < blockCount) {
			blocks[j].b[shorterBlocksData] = codewords[rawOffset];
			j++;
			rawOffset++;
		}
		int maxLength = blocks[0].b.length;
		for (int i = shorterBlocksData; i < maxLength; i++) {
			int k = 0;
			while (k < blockCount) {
				int offset = k < longerBlocksStartAt ? i : i + 1;
				blocks[k].b[offset] = codewords[rawOffset];
				k++;
				rawOffset++;
			}
		}
		// Error-correct each block and collect the data bytes
		int totalDataBytes = 0;
		for (int i = 0; i < totalBlocks; i++) {
			totalDataBytes += blocks[i].a;
		}
		byte[] resultBytes = new byte[totalDataBytes];
		int errorsCorrected = 0;
		int resultIndex = 0;
		for (int i = 0; i < totalBlocks; i++) {
			ea.l_2 block = blocks[i];
			byte[] blockBytes = block.b;
			int dataCount = block.a;
			int length = blockBytes.length;
			int[] codewordInts = new int[length];
			for (int k = 0; k < length; k++) {
				// Masks with 0xff so signed bytes become 0..255 before correction.
				codewordInts[k] = blockBytes[k] & 0xff;
			}
			int corrected;
			try {
				// l receives the block and its EC codeword count and rewrites codewordInts in
				// place; its return is summed as errorsCorrected, and gc.c_2 becomes dc.a_2.
				corrected = ((g6.i_2) obj).l(codewordInts, blockBytes.length - dataCount);
			} catch (gc.c_2 e) {
				throw dc.a_2.a();
			}
			// Only the corrected data bytes are copied back and collected; the EC bytes are
			// dropped.
			for (int k = 0; k < dataCount; k++) {
				blockBytes[k] = (byte) codewordInts[k];
			}
			errorsCorrected += corrected;
			int k = 0;
			while (k < dataCount) {
				resultBytes[resultIndex] = blockBytes[k];
				k++;
				resultIndex++;
			}
		}
		// Parse the bit stream segment by segment
		char[] alphanumericChars = ic.a_2.a;
		ec.c_2 bits = new ec.c_2(resultBytes, 0);
		StringBuilder result = new StringBuilder(50);
		ArrayList byteSegments = new ArrayList<>(1);
		boolean hasFnc1First = false;
		boolean hasFnc1Second = false;
		boolean fc1InEffect = false;
		int symbolSequence = -1;
		int parityData = -1;
		ec.d currentEci = null;
		ic.d mode;
		try {
			do {
				// Fewer than 4 remaining bits is treated as an implicit terminator, and unknown
				// 4-bit indicators fall to the catch below.
				if (bits.a() < 4) {
					mode = ic.d.TERMINATOR;
				} else {
					switch (bits.c(4)) {
						case 0:
							mode = ic.d.TERMINATOR;
							break;
						case 1:
							mode = ic.d.NUMERIC;
							break;
						case 2:
							mode = ic.d.ALPHANUMERIC;
							break;
						case 3:
							mode = ic.d.STRUCTURED_APPEND;
							break;
						case 4:
							mode = ic.d.BYTE;
							break;
						case 5:
							mode = ic.d.FNC1_FIRST_POSITION;
							break;
						case 7:
							mode = ic.d.ECI;
							break;
						case 8:
							mode = ic.d.KANJI;
							break;
						case 9:
							mode = ic.d.FNC1_SECOND_POSITION;
							break;
						case 13:
							mode = ic.d.HANZI;
							break;
						default:
							throw new IllegalArgumentException();
					}
				}
				switch (mode.ordinal()) {
					case 0:
						break;
					case 3:
						// This branch needs 16 bits for the sequence and parity bytes; with fewer,
						// it throws instead of reading past the end.
						if (bits.a() < 16) {
							throw dc.c_2.a();
						}
						symbolSequence = bits.c(8);
						parityData = bits.c(8);
						break;
					case 5:
					{
						int firstByte = bits.c(8);
						int value;
						// The ECI designator takes 1, 2 or 3 bytes, selected by its top bits: 0
						// gives 7 bits, 10 gives 14 bits and 110 gives 21 bits. For example, a
						// first byte of 0x1A gives 26. Values of 900 or more, or values with no
						// ec.d entry, throw dc.c_2.
						if ((firstByte & 0x80) == 0) {
							value = firstByte & 0x7f;
						} else if ((firstByte & 0xc0) == 128) {
							value = (firstByte & 0x3f) << 8 | bits.c(8);
						} else {
							if ((firstByte & 0xe0) != 192) {
								throw dc.c_2.a();
							}
							value = (firstByte & 0x1f) << 16 | bits.c(16);
						}
						HashMap eciByValue = ec.d.c;
						if (value < 0 || value >= 900) {
							throw dc.c_2.a();
						}
						currentEci = (ec.d) ec.d.c.get(value);
						if (currentEci == null) {
							throw dc.c_2.a();
						}
						break;
					}
					case 7:
						fc1InEffect = true;
						hasFnc1First = true;
						break;
					case 8:
						fc1InEffect = true;
						hasFnc1Second = true;
						break;
					case 9:
					{
						int subset = bits.c(4);
						// The count is read for every subset, but characters are decoded only for
						// subset 1.
						int count = bits.c(mode.a(version));
						if (subset == 1) {
							ic.a_2.c(bits, result, count);
						}
						break;
					}
					default:
					{
						// The count field's width comes from mode.a for this version; the branch
						// that receives currentEci also collects raw byte segments.
						int count = bits.c(mode.a(version));
						switch (mode.ordinal()) {
							case 1:
								ic.a_2.e(bits, result, count);
								break;
							case 2:
								ic.a_2.a(bits, result, count, fc1InEffect);
								break;
							case 4:
								ic.a_2.b(bits, result, count, currentEci, byteSegments);
								break;
							case 6:
								ic.a_2.d(bits, result, count);
								break;
							default:
								throw dc.c_2.a();
						}
						break;
					}
				}
			} while (mode != ic.d.TERMINATOR);
		} catch (IllegalArgumentException e) {
			throw dc.c_2.a();
		}
		// The modifier is 2, 4 or 6 when an ECI was seen and 1, 3 or 5 otherwise, with FNC1 first
		// taking precedence over second. Example: ECI without FNC1 gives 2.
		int symbologyModifier = currentEci != null ? hasFnc1First ? 4 : hasFnc1Second ? 6 : 2
				: hasFnc1First ? 3 : hasFnc1Second ? 5 : 1;
		String text = result.toString();
		// Uses null instead of an empty list when no byte segments were collected.
		ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
		String ecLevelName = ecLevel.toString();
		ec.e_2 decoded = new ec.e_2(resultBytes, text, segments, ecLevelName, symbolSequence, parityData, symbologyModifier);
		decoded.g = errorsCorrected;
		return decoded;
	}

	/**
	 * Reads from the LongSparseMap created for kind 12.
	 */
	public SparseIntArray getSparseArray(long key) {
		return (SparseIntArray) ((LongSparseMap) obj).f(key);
	}

	public boolean getBoolean(String key) {
		String value = getString(key);
		// "1" or any case of "true" gives true; a missing key gives null, which
		// Boolean.parseBoolean treats as false.
		return "1".equals(value) || Boolean.parseBoolean(value);
	}

	public Integer getInteger(String key) {
		String value = getString(key);
		// A missing or empty value gives null silently; an unparsable value logs a warning and
		// also gives null.
		if (!TextUtils.isEmpty(value)) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int");
				return null;
			}
		}
		return null;
	}

	public JSONArray getJSONArray(String key) {
		String value = getString(key);
		if (!TextUtils.isEmpty(value)) {
			try {
				return new JSONArray(value);
			} catch (JSONException e) {
				Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default");
				return null;
			}
		}
		return null;
	}

	/**
	 * Requires exactly three elements: a colour string and two numbers. Example: ["#FF0000", 500,
	 * 1000] gives {-65536, 500, 1000}. -16777216 (0xFF000000) and unparsable colours are rejected
	 * with a warning and null. Non-numeric numbers become 0 through optInt.
	 */
	public int[] getLightSettings() {
		JSONArray array = getJSONArray("gcm.n.light_settings");
		if (array == null) {
			return null;
		}
		int[] settings = new int[3];
		try {
			if (array.length() != 3) {
				throw new JSONException("lightSettings don't have all three fields");
			}
			int parseColor = Color.parseColor(array.optString(0));
			if (parseColor == -16777216) {
				throw new IllegalArgumentException("Transparent color is invalid");
			}
			settings[0] = parseColor;
			settings[1] = array.optInt(1);
			settings[2] = array.optInt(2);
			return settings;
		} catch (JSONException e) {
			Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
		} catch (IllegalArgumentException e) {
			Log.w("NotificationParams",
					"LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
		}
		return null;
	}

	public Object[] getLocalizationArgs(String key) {
		// Elements are turned into strings, so [3, "x"] gives {"3", "x"}. An empty array gives a
		// zero-length array, not null, so getLocalizedString still formats with it.
		JSONArray array = getJSONArray(key.concat("_loc_args"));
		if (array == null) {
			return null;
		}
		int length = array.length();
		String[] args = new String[length];
		for (int i = 0; i < length; i++) {
			args[i] = array.optString(i);
		}
		return args;
	}

	public String getLocalizationResource(String key) {
		return getString(key.concat("_loc_key"));
	}

	public Long getEventTime() {
		String value = getString("gcm.n.event_time");
		if (!TextUtils.isEmpty(value)) {
			try {
				return Long.parseLong(value);
			} catch (NumberFormatException e) {
				Log.w("NotificationParams",
						"Couldn't parse value of " + userFriendlyKey("gcm.n.event_time") + "(" + value + ") into a long");
				return null;
			}
		}
		return null;
	}

	/**
	 * A literal value takes precedence over the localization key. A missing resource (identifier
	 * 0) or a format that needs more arguments than supplied gives null, letting the caller use
	 * its default.
	 */
	public String getLocalizedString(Resources resources, String packageName, String key) {
		String value = getString(key);
		if (!TextUtils.isEmpty(value)) {
			return value;
		}
		String resourceKey = getLocalizationResource(key);
		if (TextUtils.isEmpty(resourceKey)) {
			return null;
		}
		int identifier = resources.getIdentifier(resourceKey, "string", packageName);
		if (identifier == 0) {
			Log.w("NotificationParams",
					userFriendlyKey(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
			return null;
		}
		Object[] args = getLocalizationArgs(key);
		if (args == null) {
			return resources.getString(identifier);
		}
		try {
			return resources.getString(identifier, args);
		} catch (MissingFormatArgumentException e) {
			Log.w("NotificationParams",
					"Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args)
					+ " Default value will be used.", e);
			return null;
		}
	}

	// Falls back to the long "gcm.notification." form of a "gcm.n." key.
	public String getString(String key) {
		BaseBundle data = (Bundle) obj;
		// The long form is tried only when the short key is absent. If neither exists, the
		// original key is read, so null comes back. Example: with only "gcm.notification.title"
		// present, "gcm.n.title" reads that value.
		if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
			String altKey;
			if (!key.startsWith("gcm.n.")) {
				altKey = key;
			} else {
				altKey = key.replace("gcm.n.", "gcm.notification.");
			}
			if (data.containsKey(altKey)) {
				key = altKey;
			}
		}
		return data.getString(key);
	}

	public long[] getVibrateTimings() {
		JSONArray array = getJSONArray("gcm.n.vibrate_timings");
		if (array == null) {
			return null;
		}
		try {
			// At least two entries are required; [300] is rejected, while [0, 200, 100] gives {0,
			// 200, 100}. Non-numeric entries become 0 through optLong.
			if (array.length() <= 1) {
				throw new JSONException("vibrateTimings have invalid length");
			}
			int length = array.length();
			long[] timings = new long[length];
			for (int i = 0; i < length; i++) {
				timings[i] = array.optLong(i);
			}
			return timings;
		} catch (JSONException | NumberFormatException e) {
			Log.w("NotificationParams",
					"User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
			return null;
		}
	}

	/**
	 * Calls R() on field d of the androidx.fragment.app.v held in obj.
	 */
	public void notifyFragmentManager() {
		((androidx.fragment.app.v) obj).d.R();
	}

	// Keeps only the analytics keys and the sender.
	public Bundle paramsForAnalytics() {
		Bundle data = (Bundle) obj;
		// Starts from a copy and removes every key that does not begin with "google.c.a." and is
		// not "from", so the stored bundle is not modified.
		Bundle bundle = new Bundle(data);
		for (String key : data.keySet()) {
			if (!key.startsWith("google.c.a.") && !key.equals("from")) {
				bundle.remove(key);
			}
		}
		return bundle;
	}

}
