package app.animation;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_stars;

/**
 * The preview of a gift made unique: the traits it shows (model, backdrop and pattern, by name),
 * either a set given ({@link #setPreviewAttributes}) or the first of each kind among samples
 * ({@link #setPreviewingAttributes}).
 */
public class PreviewView extends TextView {
    private TL_stars.starGiftAttributeBackdrop backdrop;
    private TL_stars.starGiftAttributePattern pattern;
    private TL_stars.starGiftAttributeModel model;

    public PreviewView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** Shows the first backdrop, pattern and model among {@code attributes}. */
    public void setPreviewingAttributes(ArrayList<TL_stars.StarGiftAttribute> attributes) {
        backdrop = null;
        pattern = null;
        model = null;
        if (attributes != null) {
            for (TL_stars.StarGiftAttribute attribute : attributes) {
                if (backdrop == null && attribute instanceof TL_stars.starGiftAttributeBackdrop) {
                    backdrop = (TL_stars.starGiftAttributeBackdrop) attribute;
                } else if (pattern == null && attribute instanceof TL_stars.starGiftAttributePattern) {
                    pattern = (TL_stars.starGiftAttributePattern) attribute;
                } else if (model == null && attribute instanceof TL_stars.starGiftAttributeModel) {
                    model = (TL_stars.starGiftAttributeModel) attribute;
                }
            }
        }
        show();
    }

    /** Shows the traits of {@code set}; null shows none. */
    public void setPreviewAttributes(AttributeSet set) {
        backdrop = set != null ? set.backdrop : null;
        pattern = set != null ? set.pattern : null;
        model = set != null ? set.model : null;
        show();
    }

    public TL_stars.starGiftAttributeBackdrop getUpgradeBackdropAttribute() {
        return backdrop;
    }

    public TL_stars.starGiftAttributePattern getUpgradePatternAttribute() {
        return pattern;
    }

    /** The model, drawn as the gift's image. */
    public TL_stars.starGiftAttributeModel getUpgradeImageViewAttribute() {
        return model;
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (TL_stars.StarGiftAttribute attribute : new TL_stars.StarGiftAttribute[]{model, backdrop, pattern}) {
            if (attribute != null) {
                if (text.length() > 0) {
                    text.append(" \u00b7 ");
                }
                text.append(attribute.name);
            }
        }
        setText(text);
        setBackgroundColor(backdrop != null ? backdrop.center_color | 0xff000000 : 0);
    }
}
