package org.telegram.utils.twidget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import drawing.RenderState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Draws a widget frame's draw commands. A command is a JSON object whose "k" names its kind;
 * coordinates are in widget units (dp), rects are [left, top, right, bottom], colours go through
 * {@link ColorCache}:
 * <ul>
 * <li>"rect": "r", corner radius "rr", colour "c";</li>
 * <li>"text": origin "x", baseline "y", size "s", colour "c", text "t", bold "b", "a": "center";</li>
 * <li>"group": offset "tx"/"ty", bounds "r", filters "fl", children "c";</li>
 * <li>"backdrop": "r", "rr", filters "fl" applied to what was drawn beneath it.</li>
 * </ul>
 * Filters and backdrops need a hardware canvas; on a software canvas a filtered group is drawn
 * plain and a backdrop leaves what is beneath it as it is.
 */
public final class WidgetRenderer {

    /** The clip of the backdrop being drawn. */
    public final Path clipPath = new Path();
    private final RenderState state = new RenderState();
    private final ColorCache colors = new ColorCache();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private JSONArray rootCommands;
    /** Set when drawing without backdrops reached one: nothing after it is drawn. */
    private boolean reachedBackdrop;

    /** Draws the frame at the canvas origin, in pixels; {@code density} is pixels per widget unit. */
    public void draw(Canvas canvas, WidgetFrame frame, float density) {
        if (frame == null || !frame.isCurrent()) {
            return;
        }
        rootCommands = frame.producer.commands();
        state.matrix.reset();
        canvas.save();
        canvas.scale(density, density);
        drawCommands(canvas, rootCommands, 0, colors, density, true);
        canvas.restore();
    }

    /**
     * Draws commands from {@code start} on. Without {@code backdrops}, drawing ends at the first
     * backdrop, so what is drawn is what lies beneath it.
     */
    public void drawCommands(Canvas canvas, JSONArray commands, int start, ColorCache argbCache, float ds, boolean backdrops) {
        Canvas outerCanvas = state.canvas;
        state.canvas = canvas;
        for (int i = start; i < commands.length() && !(reachedBackdrop && !backdrops); i++) {
            JSONObject node = commands.optJSONObject(i);
            if (node != null) {
                drawNode(canvas, node, argbCache, ds, backdrops);
            }
        }
        state.canvas = outerCanvas;
    }

    private void drawNode(Canvas canvas, JSONObject node, ColorCache argbCache, float ds, boolean backdrops) {
        switch (node.optString("k")) {
            case "rect": {
                readRect(node, "r", rect);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(argbCache.get(node.opt("c")));
                float radius = (float) node.optDouble("rr", 0);
                canvas.drawRoundRect(rect, radius, radius, paint);
                break;
            }
            case "text": {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(argbCache.get(node.opt("c")));
                paint.setTextSize((float) node.optDouble("s", 14));
                paint.setTypeface(node.optBoolean("b") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                paint.setTextAlign("center".equals(node.optString("a")) ? Paint.Align.CENTER : Paint.Align.LEFT);
                canvas.drawText(node.optString("t"), (float) node.optDouble("x"), (float) node.optDouble("y"), paint);
                break;
            }
            case "group":
                drawGroup(canvas, node, argbCache, ds, backdrops);
                break;
            case "backdrop":
                if (!backdrops) {
                    reachedBackdrop = true;
                } else if (canvas.isHardwareAccelerated()) {
                    reachedBackdrop = false;
                    WidgetEffects.drawBackdrop(this, state, rootCommands, 0, node, argbCache, ds);
                    reachedBackdrop = false;
                }
                break;
            default:
                break;
        }
    }

    private void drawGroup(Canvas canvas, JSONObject node, ColorCache argbCache, float ds, boolean backdrops) {
        JSONArray children = node.optJSONArray("c");
        if (children == null) {
            return;
        }
        float dx = (float) node.optDouble("tx", 0);
        float dy = (float) node.optDouble("ty", 0);
        Matrix outerMatrix = new Matrix(state.matrix);
        canvas.save();
        canvas.translate(dx, dy);
        state.matrix.preTranslate(dx, dy);
        JSONArray filters = node.optJSONArray("fl");
        Canvas recording = null;
        FilterLayer layer = null;
        if (filters != null && canvas.isHardwareAccelerated()) {
            layer = new FilterLayer(canvas);
            recording = WidgetEffects.beginFilterRecording(layer, readRect(node, "r", new RectF()), filters, ds);
        }
        if (recording != null) {
            drawCommands(recording, children, 0, argbCache, ds, backdrops);
            WidgetEffects.drawFilterNode(layer, ds);
        } else {
            drawCommands(canvas, children, 0, argbCache, ds, backdrops);
        }
        canvas.restore();
        state.matrix.set(outerMatrix);
    }

    /** Reads the rect [left, top, right, bottom] under {@code key} into {@code out}; empty when missing. */
    public static RectF readRect(JSONObject node, String key, RectF out) {
        JSONArray values = node.optJSONArray(key);
        if (values == null || values.length() < 4) {
            out.setEmpty();
        } else {
            out.set((float) values.optDouble(0), (float) values.optDouble(1), (float) values.optDouble(2), (float) values.optDouble(3));
        }
        return out;
    }

    /** Makes {@code out} the rect under {@code key}, with the node's corner radius "rr". */
    public void readPath(JSONObject node, String key, Path out) {
        out.reset();
        RectF bounds = readRect(node, key, new RectF());
        float radius = (float) node.optDouble("rr", 0);
        out.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
}
