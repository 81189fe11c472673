package tiles;

import android.view.View;

/** Shows tiles in {@link #contentView}; {@link #loading} while they are not there yet. */
public class AnimatedView {
    public final View contentView;
    public boolean loading = true;
    public Tile[] tiles = new Tile[0];

    public AnimatedView(View contentView) {
        this.contentView = contentView;
    }
}
