package app.components;

import org.telegram.ui.Components.mg0;

/** One page of an {@link IconPager}: an animated icon. */
public class IconPage {
    /** The page's animated icon. */
    public final mg0 iconView;

    public IconPage(mg0 iconView) {
        this.iconView = iconView;
    }
}
