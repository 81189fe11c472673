/*
 * Overlay view that drops every invalidate call while its host chat screen has invalidation
 * suspended, and otherwise redraws as usual.
 */
package app.pelnerio.task;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

public final class GuardedView extends BaseOverlayView {
    public final ChatScreen host;

    public GuardedView(ChatScreen chatScreen, Context context, ThemeDelegate themeDelegate) {
        super(context, themeDelegate, true);
        this.host = chatScreen;
    }

    @Override
    public final void invalidate() {
        // host is still unset while the base constructor runs
        if (this.host != null && this.host.invalidationSuspended) {
            return;
        }
        super.invalidate();
    }
}
