/*
 * Picks a single image source for a bz message's media at construction, loads it into the rounded
 * imageReceiver, and draws it across the view.
 */
package ui.attach;

import android.graphics.Canvas;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.ac_2;
import org.telegram.messenger.bz;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ze_2;

public final class MessageImageDrawable extends preview.MediaPreview {
	public final bz message;
	public final ze_2 media;
	
	public MessageImageDrawable(bz message) {
		this.message = message;
		this.media = message.y;
		
		this.imageReceiver.J0(AndroidUtilities.L(7));
		
		ImageReceiver view = this.imageReceiver;
		view.G0(0, 0, true);
		ac_2 path = null;
		
		if (media.g != null) {
			path = ac_2.g(media.g);
		} else if (media.c != null) {
			path = ac_2.g(media.c);
		} else {
			int thumbSize = media.C;
			String thumb = media.I;
			
			if (thumb != null) {
				if (media.b && !media.d()) {
					path = ac_2.g("vthumb://" + thumbSize + ":" + thumb);
				} else {
					path = ac_2.g("thumb://" + thumbSize + ":" + thumb);
					// Only the plain thumb form replaces the 0, 0 set by the earlier G0 call with
					// media.J and media.K.
					view.G0(media.J, media.K, true);
				}
			} else {
				view.f();
			}
		}
		
		if (path != null) {
			view.q0(path, null, null, null, null, 0);
		} else {
			view.f();
		}
	}
	
	@Override public final void draw(Canvas canvas, int viewWidth, int viewHeight) {
		this.imageReceiver.y0(0, 0, viewWidth, viewHeight);
		this.imageReceiver.h(canvas, null);
	}
}
