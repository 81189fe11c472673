package xg;

import org.telegram.ui.ActionBar.Theme;

/**
 * What an {@link m_2} icon is drawn with: the colour keys of its gradient ({@link #z} to
 * {@link #A}); {@link #b} takes their colours up.
 */
public class f_2 {
    public int z = Theme.key_premiumGradient1;
    public int A = Theme.key_premiumGradient2;
    public int startColor;
    public int endColor;

    public f_2() {
        b();
    }

    /** Takes up the colours of {@link #z} and {@link #A}. */
    public void b() {
        startColor = Theme.getColor(z);
        endColor = Theme.getColor(A);
    }
}
