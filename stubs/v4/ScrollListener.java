package v4;

/** Stands for androidx.recyclerview's RecyclerView.OnScrollListener under the name the lists use; it is
 * also an {@link s0_2}, the obfuscated name of the same class. */
public abstract class ScrollListener extends s0_2 {
}
