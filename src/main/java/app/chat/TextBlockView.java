package app.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.pelnerio.android.R;
import app.tasks.DispatchRunnable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ItemOptions;

import instantview.BlockBinder;
import instantview.BlockUpdate;
import instantview.RichTextMapper;

/**
 * The row of a page editor that edits the text of one block; what is typed becomes the block's text.
 * A long press offers the block's actions in a menu; a map block shows a plain placeholder for its map.
 */
public class TextBlockView extends FrameLayout {
    private final EditText2 editText;
    private final ThemeDelegate resourcesProvider;
    /** The map's place: the map itself is a renderer that this build lacks. */
    private final View mapPlaceholder;
    /** The block this row shows. */
    public PageBlockNode node;
    /** What the block's actions are handed to. */
    public BlockLayoutCallback callback;

    public TextBlockView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        editText = new EditText2(context, resourcesProvider);
        editText.multiline = true;
        editText.listener = new TextEditListener(editable -> {
            if (node != null) {
                setBlockText(node.block, editable.toString());
                AudioAdapter page = getPage();
                if (page != null) {
                    page.contentListener.onContentChanged();
                    page.commandPopup.showPopup(this, editable.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mapPlaceholder = new View(context);
        mapPlaceholder.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(6), 0xffc9dcc0));
        addView(mapPlaceholder, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(120)));
        editText.setOnLongClickListener(v -> performLongClick());
        setOnLongClickListener(v -> showOptions());
    }

    /**
     * The block's menu: a heading or a quote of it ({@link BlockLayoutCallback#updateBlock}), a
     * button row, a photo or a place ({@link BlockLayoutCallback#handleAction} 7, 4, 6), and the
     * delete of the list it belongs to ({@link BlockRemover}).
     */
    private boolean showOptions() {
        AudioAdapter page = getPage();
        if (page == null || node == null || callback == null) {
            return false;
        }
        PageBlockNode block = node;
        ItemOptions options = ItemOptions.makeOptions(null, this);
        // A heading or a quote goes through the dispatch hub's block update (case 12).
        java.util.function.Function<TL_iv.PageBlock, Runnable> update = blockNew -> () ->
                new DispatchRunnable(new BlockBinder(page), block, new BlockUpdate(blockNew, 0, 0, false, false), 12).run();
        Runnable[] actions = {
                update.apply(new TL_iv.pageBlockHeading1()),
                update.apply(new TL_iv.pageBlockBlockquote()),
                () -> callback.handleAction(block, 7),
                () -> callback.handleAction(block, 4),
                () -> callback.handleAction(block, 6)
        };
        int[] names = {R.string.EditorBlockHeading, R.string.EditorBlockQuote, R.string.EditorBlockButtons, R.string.EditorBlockPhoto, R.string.EditorBlockPlace};
        for (int i = 0; i < actions.length; i++) {
            Runnable action = actions[i];
            options.add(0, getContext().getString(names[i]), () -> {
                options.dismiss();
                action.run();
            }, false);
        }
        PageBlockNode group = page.groupOf(block);
        if (group != null) {
            options.add(R.drawable.msg_delete, getContext().getString(R.string.EditorBlockDelete), () -> {
                options.dismiss();
                new BlockRemover(page).removeBlock(group);
            }, true);
        }
        options.show();
        return true;
    }

    /** Shows {@code node}'s text in the field. */
    public void bind(PageBlockNode node) {
        this.node = node;
        CharSequence text = node != null ? format(node.block.text) : "";
        // A row bound again to the text it shows keeps its caret.
        if (!TextUtils.equals(editText.getText(), text)) {
            editText.setTextSilently(text);
        }
    }

    /**
     * Shows {@code node}'s text in the field, spaced at the sides as {@code callback} says;
     * {@code locked}: the text can't be changed.
     */
    public void bind(PageBlockNode node, BlockLayoutCallback callback, boolean locked) {
        if (callback != null && node != null) {
            setPadding(callback.leftSpacing(node), 0, callback.rightSpacing(node), 0);
        }
        this.callback = callback;
        mapPlaceholder.setVisibility(node != null && node.block instanceof TL_iv.pageBlockMap ? VISIBLE : GONE);
        editText.setEnabled(!locked);
        bind(node);
    }

    /** The page editor that shows this row, or null while the row is not in one. */
    public AudioAdapter getPage() {
        android.view.ViewParent parent = getParent();
        while (parent != null && !(parent instanceof AudioAdapter)) {
            parent = parent.getParent();
        }
        return (AudioAdapter) parent;
    }

    /** Marks the row as the one whose command popup is open (a tinted background), or clears that. */
    public void setShowCommandBackground(boolean show) {
        setBackground(show ? Theme.createRoundRectDrawable(AndroidUtilities.dp(6), Theme.getColor(Theme.key_listSelector, resourcesProvider)) : null);
    }

    public EditText2 getEditText() {
        return editText;
    }

    /** Moves the input focus into the text field. */
    public void focusEditText() {
        editText.requestFocus();
    }

    /** Replaces the text of {@code block} with the plain {@code text}. */
    public static void setBlockText(TL_iv.PageBlock block, String text) {
        TL_iv.textPlain plain = new TL_iv.textPlain();
        plain.text = text;
        block.text = plain;
    }

    /** The rich text of {@code block}. */
    public static TL_iv.RichText getBlockText(TL_iv.PageBlock block) {
        return block.text;
    }

    /** Whether {@code block} has any text. */
    public static boolean hasBlockText(TL_iv.PageBlock block) {
        return block.text != null && !RichMessageLayout.getPlainText(block.text).isEmpty();
    }

    /** The text that a row shows for {@code text}. */
    public static CharSequence format(TL_iv.RichText text) {
        return RichTextMapper.toText(text);
    }
}
