/*
 * Loads an image built from a location's geo point into the rounded imageReceiver at construction
 * and draws it across the view. When there is no geo point, the constructor calls f() on the
 * receiver instead and returns early.
 */
package ui.attach;

import android.graphics.Canvas;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.ac_2;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.j20;
import org.telegram.tgnet.TLRPC;

public final class LocationDrawable extends preview.MediaPreview {
	public final TLRPC.MessageMedia media;
	
	public LocationDrawable(TLRPC.MessageMedia media) {
		this.media = media;
		imageReceiver.J0(AndroidUtilities.L(7));
		
		ImageReceiver view = imageReceiver;
		
		TLRPC.GeoPoint geo = media.geo;
		if (geo == null) {
			view.f();
			return;
		}
		
		// AndroidUtilities.p is rounded up and capped at 2, so 1.5 gives 2, 3.5 gives 2 and 1
		// gives 1.
		int scale = Math.min(2, (int) Math.ceil(AndroidUtilities.p));
		int current = j20.i;
		view.s0(ac_2.p(j20.a(geo.lat, geo._long, geo.access_hash, 38, 38,
			13, scale)), null, null, null, null, null, 0);
	}
	
	@Override public final void draw(Canvas canvas, int viewWidth, int viewHeight) {
		imageReceiver.y0(0, 0, viewWidth, viewHeight);
		imageReceiver.h(canvas, null);
	}
}
