package app.chat;

import org.telegram.tgnet.tl.TL_iv;

/** Keeps the texts of a page's caption rows in the page ({@link AudioAdapter#captionTexts}). */
public final class PageCaptionCallback implements CaptionCallback {
    public final AudioAdapter page;

    public PageCaptionCallback(AudioAdapter page) {
        this.page = page;
    }

    @Override
    public void onCaptionChanged(PageBlockNode node, String text) {
        TL_iv.textPlain plain = new TL_iv.textPlain();
        plain.text = text;
        page.captionTexts.put(node.timestamp, plain);
        page.contentListener.onContentChanged();
    }
}
