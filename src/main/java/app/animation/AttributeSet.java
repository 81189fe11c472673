package app.animation;

import org.telegram.tgnet.tl.TL_stars;

/** The three traits a unique gift is shown with: its backdrop, its pattern and its model. */
public class AttributeSet {
    public final TL_stars.starGiftAttributeBackdrop backdrop;
    public final TL_stars.starGiftAttributePattern pattern;
    public final TL_stars.starGiftAttributeModel model;

    public AttributeSet(TL_stars.starGiftAttributeBackdrop backdrop, TL_stars.starGiftAttributePattern pattern, TL_stars.starGiftAttributeModel model) {
        this.backdrop = backdrop;
        this.pattern = pattern;
        this.model = model;
    }
}
