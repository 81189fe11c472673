/*
 * Passes a new instance to h31.h when the class loads. It then creates list cells as a
 * TextBlockView with a ListCellBackground, and binds each one to the PageBlockNode,
 * BlockLayoutCallback and r value of its i31 item.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

public final class ListCellFactory extends h31 {

    /**
     * Constant 0, assigned in the same static block that passes the instance to h31.h.
     */
    public static final int viewType;

    static {
        viewType = 0;
        h31.h(new ListCellFactory());
    }

    /**
     * The type argument is ignored, so every cell is a TextBlockView.
     */
    @Override
    public final View d(Context context, dj0 componentContext, int type, d6_2 theme) {
        View view = new TextBlockView(context, theme);
        view.setBackground(new ListCellBackground(Theme.w0(Theme.d6, theme)));
        return view;
    }

    /**
     * The casts throw ClassCastException if G or H hold other types, so items reaching this
     * factory must carry a PageBlockNode and a BlockLayoutCallback.
     */
    @Override
    public final void b(View view, i31 item, boolean top, w31 builder, b41 params) {
        ((TextBlockView) view).bind((PageBlockNode) item.G, (BlockLayoutCallback) item.H, item.r);
    }

    @Override
    public final boolean f() {
        return false;
    }
}
