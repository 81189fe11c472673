package v4;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for androidx.recyclerview's RecyclerView.OnScrollListener under its obfuscated name, as a
 * list hands back the scroll listener it has ({@link ScrollListener} is one).
 */
public abstract class s0_2 extends RecyclerView.OnScrollListener {
}
