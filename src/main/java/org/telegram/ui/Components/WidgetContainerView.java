package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DatabaseHolder;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.utils.twidget.HeightCache;
import org.telegram.utils.twidget.WidgetActionRunnable;
import org.telegram.utils.twidget.WidgetCache;
import org.telegram.utils.twidget.WidgetController;
import org.telegram.utils.twidget.WidgetEntry;
import org.telegram.utils.twidget.WidgetFrame;
import org.telegram.utils.twidget.WidgetSession;
import org.telegram.utils.twidget.WidgetStorage;

/**
 * The cell part that shows a bot widget of a message: its frames in a {@link WidgetSurfaceView},
 * and a line of text while it starts or when it failed. While attached, the widget's controller
 * runs a sandbox session; it is released when the cell leaves the window, keeping its last frame.
 * Before the first frame the cell takes the height the widget had last at this width.
 */
public class WidgetContainerView extends FrameLayout implements HeightsCallback, NotificationCenter.NotificationCenterDelegate {
    public final WidgetSurfaceView surfaceView;
    public final WidgetSurfaceHost host;
    /** Shows "loading" or the start error while there is no frame. */
    public final TextView statusView;
    public final ThemeDelegate resourcesProvider;
    public WidgetEntry entry;
    public WidgetController controller;

    public WidgetContainerView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        surfaceView = new WidgetSurfaceView(context, this);
        host = new WidgetSurfaceHost(this, surfaceView);
        addView(surfaceView);
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        addView(statusView);
    }

    /** Shows {@code entry}'s widget. */
    public void bind(WidgetEntry entry) {
        if (this.entry == entry) {
            return;
        }
        boolean attached = isAttachedToWindow();
        if (attached) {
            detachController();
        }
        this.entry = entry;
        entry.containerView = this;
        entry.heightsCallback = this;
        if (attached) {
            attachController();
        }
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.colorsChanged);
        attachController();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.colorsChanged);
        detachController();
    }

    private void attachController() {
        WidgetEntry entry = this.entry;
        if (entry == null) {
            return;
        }
        entry.containerView = this;
        entry.heightsCallback = this;
        entry.cell = host;
        entry.visibleCount++;
        host.attached = true;
        host.visibleToUser = true;
        WidgetController c = entry.controller;
        if (c == null) {
            TLRPC.User bot = MessagesController.getInstance(entry.account).getUser(entry.botId);
            c = new WidgetController(getContext(), entry.getKey(), bot != null ? bot.username : null);
        }
        if (!c.registered) {
            WidgetCache.attach(entry, c);
        }
        controller = c;
        c.surface = host;
        surfaceView.controller = c;
        JSONObject state = WidgetCache.states.get(entry.getKey());
        if (c.settingsJson == null && state != null) {
            c.settingsJson = state.toString();
        }
        c.setTheme(themeJson());
        c.sendData(entry.data);
        c.setVisible(true);
        if (!entry.cacheLoaded && !entry.cacheRequested) {
            // The stored state and heights are read first; the session starts once they are in.
            entry.cacheRequested = true;
            MessagesStorage.getInstance(entry.account).storageQueue.postRunnable(
                    new WidgetActionRunnable(1, DatabaseHolder.getInstance(entry.account), entry));
        }
        startSession();
        updateStatus();
        requestLayout();
    }

    private void detachController() {
        WidgetEntry entry = this.entry;
        WidgetController c = controller;
        if (entry == null || c == null) {
            return;
        }
        entry.visibleCount = Math.max(0, entry.visibleCount - 1);
        host.attached = false;
        host.visibleToUser = false;
        c.setVisible(false);
        c.destroy();
        if (WidgetCache.starting == entry) {
            WidgetCache.runDeferred();
        }
        if (entry.cell == host) {
            entry.cell = null;
        }
        controller = null;
    }

    /** Starts the widget's session once the cell has a width and the stored state is read. */
    public void startSession() {
        WidgetEntry entry = this.entry;
        WidgetController c = controller;
        if (entry == null || c == null || c.session != null || entry.measuredWidth <= 0 || !isAttachedToWindow()) {
            return;
        }
        if (!entry.cacheLoaded) {
            entry.pendingUpdate = true;
            return;
        }
        WidgetCache.startOneAtATime(entry, () -> createSession(entry, c));
    }

    private void createSession(WidgetEntry entry, WidgetController c) {
        if (c.session != null || controller != c) {
            return;
        }
        String language = c.language;
        if (language == null) {
            language = LocaleController.getInstance().currentLocale.toLanguageTag();
        }
        WidgetSession s = new WidgetSession(getContext(), c.botName != null ? c.botName : "", c.theme, 1, language, c.data);
        s.controller = c;
        s.storageController = c;
        s.stateJson = c.settingsJson != null ? c.settingsJson : "{}";
        s.setVisible(c.visible && !c.paused);
        c.session = s;
        // A new session's first usable frame is the revision applyPendingFrame() waits for.
        c.revision++;
        entry.loading = true;
        int width = entry.measuredWidth;
        WidgetStorage.executor.execute(() -> {
            try {
                s.start(width);
            } catch (Exception error) {
                // A refusal before the sandbox is made (widgets disabled) is not posted by start()
                // itself; either way the session keeps the error, and the cell shows it.
                s.mainHandler.post(new org.telegram.utils.twidget.WidgetActionRunnable(3, s, error));
            }
        });
    }

    /** The theme the widget gets, as JSON: its scheme and the colours it should draw in. */
    public String themeJson() {
        boolean dark = Theme.I.dark || Theme.isDarkTheme(resourcesProvider);
        return "{\"colorScheme\":\"" + (dark ? "dark" : "light") + "\""
                + ",\"bg_color\":\"" + hex(Theme.getColor(Theme.key_windowBackgroundWhite, resourcesProvider)) + "\""
                + ",\"text_color\":\"" + hex(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider)) + "\""
                + ",\"link_color\":\"" + hex(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, resourcesProvider)) + "\""
                + ",\"button_color\":\"" + hex(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, resourcesProvider)) + "\""
                + ",\"button_text_color\":\"" + hex(Color.WHITE) + "\"}";
    }

    private static String hex(int color) {
        return String.format(Locale.US, "#%06x", color & 0xffffff);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.colorsChanged && controller != null) {
            controller.setTheme(themeJson());
        }
    }

    /** Something about the widget changed ({@code reason}): the cell measures and draws again, and starts it if it waited. */
    public void requestUpdate(String reason) {
        requestLayout();
        invalidate();
        startSession();
    }

    @Override
    public void onEvent(String reason) {
        requestUpdate(reason);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (statusView != null) {
            updateStatus();
        }
    }

    /** Shows the start error, "loading" while there is no frame, or nothing once a frame is there. */
    public void updateStatus() {
        WidgetController c = controller;
        WidgetSession s = c == null ? null : c.session;
        String error = s == null ? null : s.errorText;
        WidgetFrame frame = c == null ? null : c.resolveFrame();
        if (error != null) {
            setStatus(error);
            if (entry != null && WidgetCache.starting == entry) {
                WidgetCache.runDeferred();
            }
        } else if (frame == null) {
            setStatus(LocaleController.getString(R.string.WidgetLoading, null));
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    private void setStatus(String text) {
        if (!text.contentEquals(statusView.getText())) {
            statusView.setText(text);
        }
        statusView.setVisibility(View.VISIBLE);
    }

    /** The height, in dp, the widget had last at about this width in this theme; 0 when none is known. */
    private int cachedHeight(int widthPx) {
        if (entry == null) {
            return 0;
        }
        HeightCache cache = WidgetCache.getSizeCache(entry.getKey());
        int widthDp = WidgetCache.toDp(widthPx);
        int anchor = controller != null && controller.darkTheme ? 1 : 0;
        synchronized (cache) {
            int fallback = 0;
            for (int[] size : cache.heights) {
                if (Math.abs(size[0] - widthDp) <= 1 && size[2] == anchor) {
                    return size[1];
                }
                if (fallback == 0) {
                    fallback = size[1];
                }
            }
            return fallback;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (entry != null && width > 0 && width != entry.measuredWidth) {
            entry.measuredWidth = width;
        }
        if (controller != null && width > 0) {
            controller.setWidth(width);
        }
        WidgetFrame frame = controller == null ? null : controller.resolveFrame();
        int height;
        if (frame != null) {
            height = Math.max(1, frame.height);
        } else {
            int cached = cachedHeight(width);
            height = AndroidUtilities.dp(cached > 0 ? cached : 120);
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        statusView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
        if (controller != null && controller.session == null) {
            post(this::startSession);
        }
    }
}
