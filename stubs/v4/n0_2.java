package v4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for androidx.recyclerview's RecyclerView.LayoutManager under its obfuscated name; {@code z} is a row's decorated top. */
public abstract class n0_2 extends RecyclerView.LayoutManager {
    /** The top of a row of a list, with its decoration, as the list's layout manager has it. */
    public static int z(View child) {
        return ((RecyclerView) child.getParent()).getLayoutManager().getDecoratedTop(child);
    }
}
