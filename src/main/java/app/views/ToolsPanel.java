package app.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel of tools over a dimmed background; both are GONE once the panel is hidden. */
public class ToolsPanel extends FrameLayout {
    /** The tools. */
    public View toolsView;
    /** The dimming behind the tools. */
    public View dimView;

    public ToolsPanel(Context context) {
        super(context);
    }
}
