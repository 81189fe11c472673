package v4;

import android.view.View;

/** Stands for androidx.recyclerview's RecyclerView.ViewHolder under its obfuscated name. */
public class d1_2 extends ViewHolderBase {
    public d1_2(View itemView) {
        super(itemView);
    }
}
