/*
 * Relays a view's window attach and detach events to the progress of a FileNameDrawable, calling
 * progress.e() on attach and progress.f() on detach.
 */
package ui.attach;

import android.view.View;

public final class AttachStateForwarder implements View.OnAttachStateChangeListener {
	public final FileNameDrawable drawable;
	
	public AttachStateForwarder(FileNameDrawable drawable) {
		this.drawable = drawable;
	}
	
	@Override public final void onViewDetachedFromWindow(View v) {
		drawable.progress.f();
	}
	
	@Override public final void onViewAttachedToWindow(View v) {
		drawable.progress.e();
	}
}
