/*
 * Shows a RadialProgress2 for a message's document. The constructor chooses either a thumbnail
 * pair or an extension label, and draw scales the circle to the view width. attach binds the
 * progress to the host view and calls progress.e(), while detach calls progress.f(), so the two
 * calls come in pairs.
 */
package ui.attach;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgress2;

public final class DocumentProgressDrawable extends preview.MediaPreview {
	public final RadialProgress2 progress;
	public final MessageObject message;
	
	@Override public final void attach(View view) {
		super.attach(view);
		progress.n(view);
		progress.e();
		progress.setIcon(0, false, false);
	}
	
	@Override public final void detach() {
		super.detach();
		progress.f();
	}
	
	public DocumentProgressDrawable(MessageObject message) {
		this.message = message;
		progress = new RadialProgress2(null, null);
		
		TLRPC.Document document = message.F0();
		// When X2 accepts the document, prev is picked for size L(22), then img for L(44) with
		// prev passed in, and both go to progress.j. Otherwise the label from t0 is used, and
		// i(null, null, null) is called when that label is empty.
		if (MessageObject.X2(document)) {
			TLRPC.PhotoSize prev = FileLoader.w(document.thumbs, AndroidUtilities.L(22), true, null, false);
			TLRPC.PhotoSize img = FileLoader.w(document.thumbs, AndroidUtilities.L(44), true, prev, true);
			progress.j(img, prev, document, message);
		} else {
			String ext = MessageObject.t0(document, true);
			if (!TextUtils.isEmpty(ext)) {
				progress.h(ext);
			} else {
				progress.i(null, null, null);
			}
		}
		
		this.progress.g(Theme.We, Theme.Xe, Theme.id, Theme.jd);
	}
	
	@Override public final void draw(Canvas canvas, int viewWidth, int viewHeight) {
		// The circle follows the view width; for example, a 44-pixel-wide view gives radius 22.
		int radius = viewWidth / 2;
		
		progress.setCircleRadius(radius);
		progress.r(0, 0, viewWidth, viewHeight);
		progress.draw(canvas);
	}
}
