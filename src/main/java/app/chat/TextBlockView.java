package app.chat;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ThemeDelegate;

import instantview.RichTextMapper;

/** The row of a page editor that edits the text of one block. */
public class TextBlockView extends FrameLayout {
    private final EditText2 editText;
    /** The block this row shows. */
    public PageBlockNode node;

    public TextBlockView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        editText = new EditText2(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows {@code node}'s text in the field. */
    public void bind(PageBlockNode node) {
        this.node = node;
        editText.setTextSilently(node != null ? format(node.block.text) : "");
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
