package v4;

import android.view.View;

/** Stands for androidx.recyclerview's RecyclerView.ViewHolder under its obfuscated name. */
public class d1_2 extends ViewHolderBase {
    /** {@link #itemView} under its obfuscated name. */
    public final View a;
    /** The view type the holder was made for (the row's getItemViewType), set by the adapter that made it. */
    public int f;

    public d1_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    /** Obfuscated name of {@link #getAdapterPosition}. */
    public int b() {
        return getAdapterPosition();
    }
}
