/*
 * Loads a document's preview image into the inherited imageReceiver once, at construction, and on
 * each draw stretches it over the whole view.
 */
package ui.attach;

import android.graphics.Canvas;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.ac_2;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.o5_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

public final class DocumentImageDrawable extends preview.MediaPreview {
	public final TLRPC.Document document;
	public final Object parent;
	
	public DocumentImageDrawable(Object parent, TLRPC.Document document) {
		this.document = document;
		this.parent = parent;
		MessageObject.I2(document);
		
		ImageReceiver view = imageReceiver;
		// The extension hint is "webp" only when MessageObject.v4 or MessageObject.O4 accepts the
		// document; otherwise null goes to p0.
		String ext = MessageObject.v4(document) || MessageObject.O4(document) ? "webp" : null;
		MessageObject.L2(document, true);
		
		view.p0(
				ac_2.b(document), "38_38",
				o5_2.f(document, Theme.Zc, 1f, null),
				document.size, ext, parent, 0
		);
	}
	
	@Override public final void draw(Canvas canvas, int viewWidth, int viewHeight) {
		// Bounds are reset on every draw, so the image follows the current view size.
		imageReceiver.y0(0, 0, viewWidth, viewHeight);
		imageReceiver.h(canvas, null);
	}
}
