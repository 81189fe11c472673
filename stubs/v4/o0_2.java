package v4;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for androidx.recyclerview's RecyclerView.LayoutParams under its obfuscated name. */
public class o0_2 extends RecyclerView.LayoutParams {

    public o0_2(int width, int height) {
        super(width, height);
    }
}
