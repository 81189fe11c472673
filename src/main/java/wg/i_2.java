package wg;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.d6_2;

/**
 * A list of features ({@link app.animation.MultiViewAdapter} mode 11): the rows {@link #d}, the
 * colours {@link #a}; the icon of the feature at row i is tinted with the pixel at column i of
 * {@link #e}, a one-pixel-high gradient.
 */
public class i_2 extends FrameLayout {
    public final d6_2 a;
    public final ArrayList<g_2> d = new ArrayList<>();
    public Bitmap e;

    public i_2(Context context, d6_2 resourcesProvider) {
        super(context);
        this.a = resourcesProvider;
    }
}
