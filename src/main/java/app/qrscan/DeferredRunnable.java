/*
 * Runnable that calls updateLayout on the host for mode 0 and finishUpdate for any other mode.
 */
package app.qrscan;

public final class DeferredRunnable implements Runnable {
	public final int mode;
	public final LayoutController host;

	public DeferredRunnable(LayoutController host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				host.updateLayout();
				break;
			default:
				host.finishUpdate();
				break;
		}
	}
}
