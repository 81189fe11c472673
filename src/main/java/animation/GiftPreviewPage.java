package animation;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_stars;

/** The page of a gift sheet that previews a gift and the traits it could get. */
public interface GiftPreviewPage {
    /** Cycles through {@code attributes} on the preview. */
    void setPreviewingAttributes(ArrayList<TL_stars.StarGiftAttribute> attributes);

    /** The title and subtitle over page {@code page}; {@code onSubtitleClick} runs on a tap on the subtitle, if given. */
    void setHeader(int page, CharSequence title, CharSequence subtitle, Runnable onSubtitleClick);
}
