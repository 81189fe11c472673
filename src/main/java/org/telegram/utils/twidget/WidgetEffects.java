/*
 * Builds Android RenderEffect chains from a JSON filter list and draws widget content through them
 * in device pixels. drawBackdrop replays earlier draw commands into a RenderNode, applies the
 * chain and paints the result clipped to the node's rect. beginFilterRecording and drawFilterNode
 * work as a pair on one FilterLayer: the first opens a padded recording and stores its node there,
 * and the second ends that recording and draws it. Sizes are multiplied by the device scale when
 * recording and divided by it when drawing.
 */
package org.telegram.utils.twidget;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import drawing.RenderState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.ShaderCompat;
import org.telegram.ui.Wallet.BlendModes;

/** Backdrop and filter rendering helpers for widget frames. */
public abstract class WidgetEffects {

	public static void drawBackdrop(WidgetRenderer renderer, RenderState ctx, JSONArray commands, int startIndex, JSONObject node, ColorCache argbCache, float ds) {
		JSONArray filters = node.optJSONArray("fl");
		RenderEffect effect = filters == null ? null : createRenderEffect(filters, ds, Shader.TileMode.CLAMP);
		Matrix inverse = new Matrix();
		// The inverse of the current matrix is concatenated into the recording, so nothing is
		// drawn when no filter yields an effect or the matrix cannot be inverted.
		if (effect == null || !((Matrix) ctx.matrix).invert(inverse)) return;
		RectF rect = WidgetRenderer.readRect(node, "r", new RectF());
		if (rect.isEmpty()) return;

		RenderNode content = new RenderNode("widget-backdrop");
		// Low edges are floored and high edges ceiled so the node covers every partly touched
		// pixel; for example, left 10.3 and right 50.3 at scale 2 give 20 and 101.
		int left = (int) Math.floor(rect.left * ds);
		int top = (int) Math.floor(rect.top * ds);
		content.setPosition(left, top, (int) Math.ceil(rect.right * ds), (int) Math.ceil(rect.bottom * ds));
		Canvas recordingCanvas = content.beginRecording();
		recordingCanvas.translate(-left, -top);
		recordingCanvas.scale(ds, ds);
		recordingCanvas.concat(inverse);
		renderer.drawCommands(recordingCanvas, commands, startIndex, argbCache, ds, false);
		content.endRecording();
		content.setRenderEffect(effect);

		Canvas canvas = (Canvas) ctx.canvas;
		canvas.save();
		Path clip = renderer.clipPath;
		renderer.readPath(node, "r", clip);
		canvas.clipPath(clip);
		// The clipped area is cleared first so the filtered backdrop replaces the pixels beneath
		// instead of blending over them.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		// Dividing by the device scale maps the node's pixel coordinates back to canvas units.
		canvas.scale(1f / ds, 1f / ds);
		canvas.drawRenderNode(content);
		canvas.restore();
	}

	public static Canvas beginFilterRecording(FilterLayer paint, RectF bounds, JSONArray filters, float deviceScale) {
		RenderEffect effect = createRenderEffect(filters, deviceScale, ShaderCompat.edgeTileMode());
		if (effect == null) return null;
		RenderNode node = new RenderNode("widget-filter");
		// One pixel of padding on every side.
		paint.left = (int) Math.floor(bounds.left * deviceScale) - 1;
		paint.top = (int) Math.floor(bounds.top * deviceScale) - 1;
		node.setPosition(
		paint.left,
		paint.top,
		(int) Math.ceil(bounds.right * deviceScale) + 1,
		(int) Math.ceil(bounds.bottom * deviceScale) + 1
		);
		node.setRenderEffect(effect);
		paint.node = node;
		Canvas recordingCanvas = node.beginRecording();
		// Translating by the padded corner puts that corner at the node's origin; for example,
		// bounds.left 10 at scale 3 gives left 29.
		recordingCanvas.translate(-paint.left, -paint.top);
		recordingCanvas.scale(deviceScale, deviceScale);
		return recordingCanvas;
	}

	// Filter kinds: 0 blur, 1 brightness scale, 9 drop shadow; others are ignored.
	public static RenderEffect createRenderEffect(JSONArray filters, float deviceScale, Shader.TileMode backdropTileMode) {
		RenderEffect chain = null;
		// Each item is an array whose first entry is the kind and second the amount; each effect
		// wraps the chain built so far, so array order is application order.
		for (int i = 0; i < filters.length(); i++) {
			JSONArray item = filters.optJSONArray(i);
			if (item == null) continue;
			float amount = (float) item.optDouble(1);
			switch (item.optInt(0)) {
				case 0 ->
							chain = chain == null ? blur(amount * deviceScale, backdropTileMode) : blur(amount * deviceScale, chain, backdropTileMode);
				case 1 -> chain = chain == null ? scale(amount) : scale(amount, chain);
				case 9 -> {
					// When the shadow comes first, an identity offset effect represents the
					// unfiltered source.
					if (chain == null) chain = RenderEffect.createOffsetEffect(0, 0);
					RenderEffect shadow = RenderEffect.createColorFilterEffect(
					new PorterDuffColorFilter((int) item.optLong(4), PorterDuff.Mode.SRC_IN),
					chain
					);
					shadow = RenderEffect.createOffsetEffect((float) item.optDouble(2) * deviceScale, (float) item.optDouble(3) * deviceScale, shadow);
					shadow = blur(amount / 2f * deviceScale, shadow, ShaderCompat.edgeTileMode());
					// The shadow tints the chain to the ARGB color at index 4, shifts it by the
					// offsets at indices 2 and 3, blurs it by half the amount, then blends it with
					// the unshadowed chain.
					chain = RenderEffect.createBlendModeEffect(shadow, chain, BlendModes.shadowMode());
				}
			}
		}
		return chain;
	}

	private static RenderEffect blur(float radius, Shader.TileMode tileMode) {
		// For example, a radius of 6.2735 gives sigma 10; radii up to 0.5 give no blur and return
		// null.
		float sigma = radius > 0.5f ? (radius - 0.5f) / 0.57735f : 0f;
		return sigma <= 0f ? null : RenderEffect.createBlurEffect(sigma, sigma, tileMode);
	}

	private static RenderEffect blur(float radius, RenderEffect input, Shader.TileMode tileMode) {
		float sigma = radius > 0.5f ? (radius - 0.5f) / 0.57735f : 0f;
		// A zero sigma returns the input unchanged, leaving the chain as it was.
		return sigma <= 0f ? input : RenderEffect.createBlurEffect(sigma, sigma, input, tileMode);
	}

	private static RenderEffect scale(float amount) {
		ColorMatrix matrix = new ColorMatrix();
		// Red, green and blue are multiplied by the amount while alpha stays; 1.2 brightens by 20
		// percent and 0 gives black.
		matrix.setScale(amount, amount, amount, 1f);
		return RenderEffect.createColorFilterEffect(new ColorMatrixColorFilter(matrix));
	}

	private static RenderEffect scale(float amount, RenderEffect input) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setScale(amount, amount, amount, 1f);
		return RenderEffect.createColorFilterEffect(new ColorMatrixColorFilter(matrix), input);
	}

	public static void drawFilterNode(FilterLayer paint, float deviceScale) {
		RenderNode filterNode = org.telegram.messenger.RenderNodeCompat.asRenderNode(paint.node);
		// Must follow beginFilterRecording on the same FilterLayer, which set the node being ended
		// here.
		filterNode.endRecording();
		paint.canvas.save();
		paint.canvas.scale(1f / deviceScale, 1f / deviceScale);
		paint.canvas.drawRenderNode(filterNode);
		paint.canvas.restore();
	}
}
