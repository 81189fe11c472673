package render;

import android.view.View;

/** Keeps the view that textures are drawn into, until that view detaches. */
public class ManagedTextureController {
    public View view;

    public void detach(View view) {
        if (this.view == view) {
            this.view = null;
        }
    }
}
