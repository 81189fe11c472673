package v4;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for androidx.recyclerview's RecyclerView.ItemDecoration under the name the country picker
 * uses: {@code g} is onDrawOver.
 */
public class m0 extends RecyclerView.ItemDecoration {
    public void g(Canvas canvas, RecyclerView parent) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        g(canvas, parent);
    }
}
