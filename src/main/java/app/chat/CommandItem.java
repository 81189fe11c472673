package app.chat;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_iv;

import app.pelnerio.android.R;

/**
 * A command of a page editor's command popup: typing "/" and the start of its {@link #name} in a
 * text block offers it; choosing it adds its kind of block to the page.
 */
public final class CommandItem {
    /** The command kinds: a text block, a bulleted list, a divider line. */
    public static final int PARAGRAPH = 0;
    public static final int LIST = 1;
    public static final int DIVIDER = 2;

    private static final String[] NAMES = {"paragraph", "list", "divider"};
    private static final int[] DESCRIPTIONS = {R.string.EditorCommandParagraph, R.string.EditorCommandList,
            R.string.EditorCommandDivider};

    public final int kind;
    public final String name;
    public final String description;

    public CommandItem(int kind) {
        this.kind = kind;
        this.name = NAMES[kind];
        this.description = LocaleController.getString(DESCRIPTIONS[kind], NAMES[kind]);
    }

    /**
     * The commands that {@code text} asks for: when it is "/" followed by letters only, every
     * command whose name starts with those letters; otherwise none.
     */
    public static ArrayList<CommandItem> parse(String text) {
        ArrayList<CommandItem> items = new ArrayList<>();
        if (!text.startsWith("/")) {
            return items;
        }
        String query = text.substring(1).toLowerCase();
        for (int i = 0; i < query.length(); i++) {
            if (!Character.isLetter(query.charAt(i))) {
                return items;
            }
        }
        for (int kind = 0; kind < NAMES.length; kind++) {
            if (NAMES[kind].startsWith(query)) {
                items.add(new CommandItem(kind));
            }
        }
        return items;
    }

    /** Adds this command's block to {@code page} after its focused block. */
    public void apply(AudioAdapter page) {
        switch (kind) {
            case PARAGRAPH:
                page.insertBlock(new TL_iv.pageBlockParagraph());
                break;
            case LIST:
                page.insertList("");
                break;
            case DIVIDER:
                page.insertBlock(new TL_iv.pageBlockDivider());
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CommandItem && ((CommandItem) o).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
