package app.tasks;

import org.telegram.ui.Components.zh_2;

import tasks.QuickReplyPopup;

/** The {@link QuickReplyPopup} under the name the list's click handler uses. */
public class EmojiPacksSheet extends QuickReplyPopup {

    public EmojiPacksSheet(zh_2 attachSheet) {
        super(attachSheet);
    }
}
