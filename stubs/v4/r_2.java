package v4;

import androidx.recyclerview.widget.GridLayoutManager;

import org.telegram.messenger.ApplicationLoader;

/**
 * Stands for androidx.recyclerview's GridLayoutManager under its obfuscated name, made with the
 * span count alone; {@code y1} is setSpanCount.
 */
public class r_2 extends GridLayoutManager {
    public r_2(int spanCount) {
        super(ApplicationLoader.applicationContext, spanCount);
    }

    public void y1(int spanCount) {
        setSpanCount(spanCount);
    }
}
