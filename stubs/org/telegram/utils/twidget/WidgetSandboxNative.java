/*
 * Maps each handle returned by create to a State in a static map guarded by the class lock;
 * release drops that entry, and after that every call with the handle returns without doing
 * anything. Calls that change what the widget shows set the state's dirty flag under the state's
 * own lock and then ask the backend for a frame. Primary touches are only queued, converted from
 * pixels by the density, and are handled on the next tick. That tick then draws at most one frame,
 * and only if draw is set, the state is dirty and the width is positive. Each drawn frame rebuilds
 * the hit regions that later touches and hovers are tested against, so nothing is hit before the
 * first frame.
 */
package org.telegram.utils.twidget;

import android.graphics.RectF;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the native widget sandbox, a JavaScript engine that runs a bot's widget program and
 * can't be had here. It keeps a state per handle and runs one small widget of its own, whatever
 * the bot: a card showing the widget's data (its "title" and "text") and the last answer, and four
 * buttons: a counter that writes the "local" storage area ({"count": n}), a link button that opens
 * the data's "link" ("openTelegramLink" for a tg: link, else "openLink"), a query button that asks
 * the bot ("query" request with the data's "query") and a pay button ("walletCall" request with the
 * data's "payment"). The counter and the time of the last answer are formatted as the widget's
 * Intl would, through the app's callback {@link IntlFormatUtils#formatIntlValue}. Frames are
 * draw-command lists for {@link WidgetRenderer}, drawn on {@link #tick} when something changed;
 * the first one is presented as "loaded". Touch and hover coordinates are pixels from the
 * widget's top-left corner.
 */
public final class WidgetSandboxNative {

    /** One sandbox instance: what it was given and what its widget shows. */
    public static final class State {
        public final WidgetSandboxBackend backend;
        public final String storageDirectory;
        public final String botUsername;
        public final float density;
        public final int cpuMultiplier;
        public final String language;
        public final String phoneRequestMessage;
        public String theme;
        public boolean dark;
        /** How many theme changes reached the sandbox after it was created. */
        public int themeChanges;
        public JSONObject data;
        public float width;
        public JSONObject safeArea = new JSONObject();
        public boolean visible;
        public int counter;
        /** Status and answer of the last answered request; -1 before any. */
        public int lastStatus = -1;
        public String lastAnswer;
        /** When the last request was answered, in milliseconds since the epoch. */
        public long answeredAt;
        public String statusLine;
        public int frames;
        public boolean loaded;
        public boolean dirty = true;
        public String pressed;
        public String hovered;
        public long nextRequestId = 1;
        public final HashMap<Long, String> pending = new HashMap<>();
        public final ArrayList<float[]> input = new ArrayList<>();
        public WidgetInputEvent[] regions = new WidgetInputEvent[0];

        State(WidgetSandboxBackend backend, String storageDirectory, String botUsername, float density,
                int cpuMultiplier, String language, String phoneRequestMessage) {
            this.backend = backend;
            this.storageDirectory = storageDirectory;
            this.botUsername = botUsername;
            this.density = density;
            this.cpuMultiplier = cpuMultiplier;
            this.language = language;
            this.phoneRequestMessage = phoneRequestMessage;
        }
    }

    private static final HashMap<Long, State> states = new HashMap<>();
    private static long nextHandle = 1;

    private WidgetSandboxNative() {
    }

    /** The state of a live handle, or null. */
    public static synchronized State state(long handle) {
        return states.get(handle);
    }

    public static long create(byte[] storageDirectory, byte[] botUsername, byte[] theme, float width, float density,
            int cpuMultiplier, byte[] language, byte[] startParam, byte[] state, byte[] phoneRequestMessage,
            boolean visible, WidgetSandboxBackend backend) {
        State s = new State(backend, text(storageDirectory), text(botUsername), density, cpuMultiplier, text(language),
                text(phoneRequestMessage));
        s.theme = text(theme);
        s.dark = s.theme.contains("\"dark\"");
        s.data = object(text(startParam));
        s.width = width;
        s.visible = visible;
        JSONObject initial = object(text(state));
        JSONObject local = initial.optJSONObject("local");
        if (local != null) {
            s.counter = local.optInt("count");
        }
        JSONObject area = initial.optJSONObject("contentSafeArea");
        if (area != null) {
            s.safeArea = area;
        }
        synchronized (WidgetSandboxNative.class) {
            long handle = nextHandle++;
            states.put(handle, s);
            return handle;
        }
    }

    /** Runs the widget: handles queued input and, when {@code draw} is set and something changed, draws a frame. */
    public static void tick(long handle, float timeMs, boolean draw, boolean paused, boolean idle) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            for (float[] event : s.input) {
                handleTouch(s, (int) event[0], event[1], event[2]);
            }
            s.input.clear();
            if (draw && s.dirty && s.width > 0) {
                s.dirty = false;
                drawFrame(s, timeMs);
            }
        }
        s.backend.tickDone();
    }

    public static void repaint(long handle) {
        change(handle);
    }

    public static void answerRequest(long handle, long requestId, int status, byte[] json) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            String kind = s.pending.remove(requestId);
            if (kind == null) {
                return;
            }
            s.lastStatus = status;
            s.lastAnswer = json == null ? null : text(json);
            s.answeredAt = System.currentTimeMillis();
            if ("query".equals(kind) && status == 0) {
                JSONObject answer = object(s.lastAnswer);
                s.statusLine = "Answer: " + answer.optString("text", s.lastAnswer == null ? "" : s.lastAnswer);
            } else {
                s.statusLine = ("query".equals(kind) ? "Query" : "Wallet") + (status == 0 ? ": paid" : " failed: status " + status);
            }
            s.statusLine += " · " + intl(s, "date", s.answeredAt, "{\"timeStyle\":\"short\"}");
            s.dirty = true;
        }
        s.backend.requestFrame();
    }

    public static void theme(long handle, byte[] theme) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            s.theme = text(theme);
            s.dark = s.theme.contains("\"dark\"");
            s.themeChanges++;
        }
        change(handle);
    }

    public static void data(long handle, byte[] data) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            s.data = object(text(data));
        }
        change(handle);
    }

    public static void width(long handle, float width) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            s.width = width;
        }
        change(handle);
    }

    public static void safeArea(long handle, byte[] area) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            s.safeArea = object(text(area));
        }
        change(handle);
    }

    public static void visible(long handle, boolean visible) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            s.visible = visible;
            if (!visible || !s.dirty) {
                return;
            }
        }
        s.backend.requestFrame();
    }

    /** Queues a touch (a MotionEvent action: 0 down, 1 up, 2 move, 3 cancel) for the next tick. */
    public static void touch(long handle, int action, float x, float y, int pointerId, boolean primary, boolean active,
            int scrollX, int scrollY) {
        State s = state(handle);
        if (s == null || !primary) {
            return;
        }
        synchronized (s) {
            s.input.add(new float[]{action, x / s.density, y / s.density});
        }
        s.backend.input();
    }

    /** The pointer moved over the widget: a button under it shows a pointer cursor. */
    public static void hover(long handle, int type, float x, float y, int modifiers) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        String target;
        synchronized (s) {
            target = hit(s, x / s.density, y / s.density);
            if (target == null ? s.hovered == null : target.equals(s.hovered)) {
                return;
            }
            s.hovered = target;
            s.dirty = true;
        }
        s.backend.event(new JSONObject(java.util.Map.of("cursor", target != null ? "pointer" : "default")).toString());
        s.backend.requestFrame();
    }

    public static void release(long handle) {
        synchronized (WidgetSandboxNative.class) {
            states.remove(handle);
        }
    }

    private static void change(long handle) {
        State s = state(handle);
        if (s == null) {
            return;
        }
        synchronized (s) {
            s.dirty = true;
        }
        s.backend.requestFrame();
    }

    private static void handleTouch(State s, int action, float x, float y) {
        String target = hit(s, x, y);
        if (action == 0) {
            s.pressed = target;
            s.dirty = true;
        } else if (action == 1) {
            if (s.pressed != null && s.pressed.equals(target)) {
                click(s, target);
            }
            s.pressed = null;
            s.dirty = true;
        } else if (action == 3) {
            s.pressed = null;
            s.dirty = true;
        }
    }

    private static void click(State s, String target) {
        try {
            switch (target) {
                case "counter": {
                    s.counter++;
                    JSONObject values = new JSONObject().put("count", s.counter);
                    s.backend.storage(new JSONObject().put("area", "local").put("values", values).toString());
                    s.backend.action(new JSONObject().put("kind", "haptic").put("haptic", "selection").toString());
                    break;
                }
                case "link": {
                    String link = s.data.optString("link");
                    if (!link.isEmpty()) {
                        String kind = link.startsWith("tg:") ? "openTelegramLink" : "openLink";
                        s.backend.action(new JSONObject().put("kind", kind).put("url", link).toString());
                    }
                    break;
                }
                case "query": {
                    long id = s.nextRequestId++;
                    s.pending.put(id, "query");
                    s.statusLine = "Asking the bot…";
                    s.backend.request(id, "query", new JSONObject().put("query", s.data.optString("query")).toString());
                    break;
                }
                default: {
                    long id = s.nextRequestId++;
                    s.pending.put(id, "walletCall");
                    s.backend.request(id, "walletCall", new JSONObject().put("data", s.data.optString("payment")).toString());
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static String hit(State s, float x, float y) {
        for (WidgetInputEvent region : s.regions) {
            if (region.rect.contains(x, y)) {
                return region.target;
            }
        }
        return null;
    }

    private static final String[] BUTTONS = {"counter", "link", "query", "wallet"};

    /** Lays the card out at the current width and hands its draw commands to the backend. */
    private static void drawFrame(State s, float timeMs) {
        try {
            JSONObject theme = object(s.theme);
            String bg = theme.optString("bg_color", s.dark ? "#212121" : "#ffffff");
            String textColor = theme.optString("text_color", s.dark ? "#ffffff" : "#000000");
            String hint = theme.optString("hint_color", s.dark ? "#aaaaaa" : "#707579");
            String button = theme.optString("button_color", s.dark ? "#8774e1" : "#3390ec");
            String buttonText = theme.optString("button_text_color", "#ffffff");
            float pad = 12;
            float w = s.width;
            float y = pad;
            JSONArray card = new JSONArray();
            y += 18;
            card.put(text(pad, y, 16, textColor, s.data.optString("title", s.botUsername), true));
            String body = s.data.optString("text");
            if (!body.isEmpty()) {
                y += 22;
                card.put(text(pad, y, 14, textColor, body, false));
            }
            if (s.statusLine != null) {
                y += 20;
                card.put(text(pad, y, 13, hint, s.statusLine, false));
            }
            y += 12;
            String[] labels = {"Count: " + intl(s, "number", s.counter, "{}"), "Open link", "Ask the bot", "Pay"};
            WidgetInputEvent[] regions = new WidgetInputEvent[BUTTONS.length];
            for (int i = 0; i < BUTTONS.length; i++) {
                RectF rect = new RectF(pad, y, w - pad, y + 36);
                regions[i] = new WidgetInputEvent(BUTTONS[i], rect);
                boolean highlighted = BUTTONS[i].equals(s.pressed) || BUTTONS[i].equals(s.hovered);
                card.put(new JSONObject().put("k", "rect").put("r", rect(rect)).put("rr", 8)
                        .put("c", highlighted ? hint : button));
                card.put(text(rect.centerX(), rect.top + 23, 14, buttonText, labels[i], true).put("a", "center"));
                y += 36 + 8;
            }
            float height = y - 8 + pad;
            float safeBottom = (float) s.safeArea.optDouble("bottom", 0);
            float safeTop = (float) s.safeArea.optDouble("top", 0);
            float safeLeft = (float) s.safeArea.optDouble("left", 0);
            float safeRight = (float) s.safeArea.optDouble("right", 0);
            s.regions = regions;
            JSONArray commands = new JSONArray();
            RectF bounds = new RectF(0, 0, w, height);
            JSONArray shadow = new JSONArray().put(new JSONArray().put(9).put(8).put(0).put(2).put(0x33000000L));
            commands.put(new JSONObject().put("k", "group").put("r", rect(bounds)).put("fl", shadow)
                    .put("c", new JSONArray().put(new JSONObject().put("k", "rect").put("r", rect(bounds)).put("rr", 12).put("c", bg))));
            commands.put(new JSONObject().put("k", "group").put("c", card));
            s.frames++;
            float d = s.density;
            s.backend.frame(new FrameSink(commands), regions, timeMs, Math.round(w * d), Math.round((height + safeBottom) * d),
                    safeTop * d, safeLeft * d, Math.round(safeRight * d), Math.round(safeBottom * d), s.frames, s.dark, true);
            if (!s.loaded) {
                s.loaded = true;
                s.backend.present(new JSONObject().put("loaded", true));
            }
        } catch (Exception ignored) {
        }
    }

    /** A value formatted as the widget's Intl asks the app to: kind, value, the sandbox's language and options. */
    private static String intl(State s, String kind, double value, String options) {
        return IntlFormatUtils.formatIntlValue("{\"kind\":\"" + kind + "\",\"value\":" + value + ",\"locale\":"
                + JSONObject.quote(s.language) + ",\"opts\":" + options + "}");
    }

    private static JSONObject text(float x, float y, float size, String color, String value, boolean bold) throws Exception {
        return new JSONObject().put("k", "text").put("x", x).put("y", y).put("s", size).put("c", color).put("t", value).put("b", bold);
    }

    private static JSONArray rect(RectF r) throws Exception {
        return new JSONArray().put(r.left).put(r.top).put(r.right).put(r.bottom);
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private static JSONObject object(String json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
