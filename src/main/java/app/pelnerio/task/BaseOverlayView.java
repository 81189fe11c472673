package app.pelnerio.task;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A layer laid over a screen, coloured from its screen's colours. */
public class BaseOverlayView extends FrameLayout {
    public final ThemeDelegate resourcesProvider;

    /** {@code drawsSelf}: the layer draws on its own, not only its children. */
    public BaseOverlayView(Context context, ThemeDelegate resourcesProvider, boolean drawsSelf) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setWillNotDraw(!drawsSelf);
    }
}
