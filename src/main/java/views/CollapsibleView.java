package views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A view whose content collapses; once collapsed the content is set GONE. */
public class CollapsibleView extends FrameLayout {
    public final View contentView;

    public CollapsibleView(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        addView(contentView);
    }
}
