package app.callbacks;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.EnterViewDelegate;

/** Told of what happens in the message field of a {@link StarGiftUniqueSheet} for {@link #gift}. */
public final class CaptionInputDelegate implements EnterViewDelegate {
    public final StarGiftUniqueSheet sheet;
    public final TL_stars.TL_starGiftUnique gift;

    public CaptionInputDelegate(StarGiftUniqueSheet sheet, TL_stars.TL_starGiftUnique gift) {
        this.sheet = sheet;
        this.gift = gift;
    }

    /** The field's panel opened or closed over the sheet: the sheet places its views again. */
    @Override
    public void onPanelExpandChanged() {
        sheet.updateLayout();
    }
}
