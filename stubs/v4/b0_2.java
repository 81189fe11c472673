package v4;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Stands for androidx.recyclerview's LinearSmoothScroller under its obfuscated name; {@code p()}
 * is its vertical snap preference, which subclasses override.
 */
public class b0_2 extends LinearSmoothScroller {
    public b0_2(Context context) {
        super(context);
    }

    public int p() {
        return super.getVerticalSnapPreference();
    }

    @Override
    protected int getVerticalSnapPreference() {
        return p();
    }
}
