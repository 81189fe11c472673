package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A popup with a paged list: it asks for the next page while its loading row is in view, and
 * shows a shadow under its top while the list is scrolled.
 */
public class ListPopupLayout extends FrameLayout {
    /** Loads the list's pages. */
    public interface LoadHelper {
        /** Loads the next page; {@code reset} starts again from the first. */
        void requestMore(boolean reset);
    }

    public final RecyclerView listView;
    public final LoadHelper loadHelper;
    public final View shadowView;
    /** The shadow may show at all. */
    public boolean shadowEnabled = true;

    public ListPopupLayout(Context context, RecyclerView listView, LoadHelper loadHelper) {
        super(context);
        this.listView = listView;
        this.loadHelper = loadHelper;
        shadowView = new View(context);
        shadowView.setAlpha(0f);
        addView(listView);
        addView(shadowView);
    }
}
