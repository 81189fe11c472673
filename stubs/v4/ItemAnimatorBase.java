package v4;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for androidx.recyclerview's RecyclerView.ItemAnimator under the name the item animations use. */
public abstract class ItemAnimatorBase extends RecyclerView.ItemAnimator {
    /** {@link #dispatchAnimationFinished} under the name the app calls. */
    public final void dispatchFinished(ViewHolderBase viewHolder) {
        dispatchAnimationFinished(viewHolder);
    }
}
