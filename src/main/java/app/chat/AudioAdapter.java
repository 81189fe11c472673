package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.s10;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.TextListCell;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.PendingLoad;
import org.telegram.ui.Components.UniversalRecyclerView;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

/**
 * A page editor: its blocks ({@link PageBlockNode}) in a list of rows (a text row per block, a row
 * of buttons for a button row, a caption row per text kept apart by id), the block that an action
 * works on and the page's selection.
 */
public class AudioAdapter extends FrameLayout {

    /** Brackets a change of the page, so that it can be undone as one step. */
    public interface ChangeTracker {
        void beginChange();

        void endChange();
    }

    /** The list of the page's rows; {@code O} shows the blocks again. */
    public final class BlockListView extends UniversalRecyclerView {
        BlockListView(Context context, s10 fillItems, ThemeDelegate resourcesProvider) {
            super(context, UserConfig.selectedAccount, 0, false, fillItems, null, null, resourcesProvider);
        }

        /** Shows the page's blocks again; {@code animated}: rows move instead of the list redrawing at once. */
        public void O(boolean animated) {
            adapter.update(animated);
        }
    }

    public final ThemeDelegate themeProvider;
    public final ArrayList blocks = new ArrayList<>();
    /** Caption texts by id ({@link IdGenerator}). */
    public final HashMap<Long, TL_iv.RichText> captionTexts = new HashMap<>();
    /** Rich texts by id that the text list cell shows. */
    public final HashMap<Long, TL_iv.RichText> richTexts = new HashMap<>();
    public final PageNavigator navigator = new PageNavigator();
    public final BlockLayoutCallback layoutCallback = new BlockLayoutHelper(this);
    public final BlockListView listView;
    /** The adapter of {@link #listView}: {@code update} builds the rows from the blocks again. */
    public final w31 listAdapter;
    /** What the button rows of this page hand their taps to. */
    public final AdapterButtonData buttonData = new AdapterButtonData(this);
    /** What the caption rows of this page write their texts to. */
    public final PageCaptionCallback captionCallback = new PageCaptionCallback(this);
    /** The menu of a button of a button row. */
    public final ButtonMenu menuHelper = new ButtonMenu();
    /** Told whenever the page's content changed. */
    public final ContentNotifier contentListener = new ContentNotifier();
    /** The popup of commands that typing "/" in a text block of the page offers. */
    public final app.pipeline.ComponentHub commandPopup;
    /** {@link #contentListener} under the name the media loads use. */
    public final ContentNotifier loader = contentListener;
    /** {@link #blocks} under the name the media loads use. */
    public final ArrayList cells = blocks;
    /** The audio items whose file is being loaded. */
    public final ArrayList<AudioItem> pendingLoads = new ArrayList<>();
    /** Caption rows by the id of their text, so that a caption keeps its row. */
    private final HashMap<Long, PageBlockNode> captionNodes = new HashMap<>();
    public ChangeTracker changeTracker;
    /** The host's panel: it brackets changes for undo and shows the editor's state; null while none. */
    public EditorPanel editorPanel;
    /** Whether the keyboard may be up for the page; {@link #setExpanded} false closes it. */
    public boolean expanded;
    public TextListCell textListCell;
    public PendingLoad pendingLoad;
    public SelectionState currentSelection;
    public boolean isVisible;
    public View actionTarget;
    public PageBlockNode actionBlock;

    public AudioAdapter(Context context, ThemeDelegate themeProvider) {
        super(context);
        this.themeProvider = themeProvider;
        org.telegram.ui.ActionBar.d6_2 popupColors = themeProvider == null ? null : themeProvider::getColor;
        commandPopup = new app.pipeline.ComponentHub(anchor -> org.telegram.ui.Components.a60.F(this, themeProvider, anchor), popupColors);
        s10<ArrayList<ListItem>, w31> fill = (items, adapter) -> fillItems(items);
        listView = new BlockListView(context, fill, themeProvider);
        listAdapter = (w31) listView.adapter;
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The rows of the blocks: for each block a caption row per text that it keeps apart
     * ({@link PageBlockNode#extras}: its quote), then a button row for a button row block or a
     * text row for any other block but the head of a list (its items have rows of their own).
     */
    private void fillItems(ArrayList<ListItem> items) {
        for (Object object : blocks) {
            PageBlockNode node = (PageBlockNode) object;
            if (node.hidden) {
                continue;
            }
            for (Object id : node.extras) {
                PageBlockNode caption = captionNodes.get((Long) id);
                if (caption == null) {
                    caption = new PageBlockNode(new TL_iv.pageBlockParagraph(), 0, 0);
                    caption.timestamp = (Long) id;
                    captionNodes.put((Long) id, caption);
                }
                items.add(row(CaptionBlockType.class, caption, captionCallback));
            }
            if (node.block instanceof TL_iv.pageBlockButtonRow) {
                items.add(row(QuoteButtonType.class, node, buttonData));
            } else if (!(node.block instanceof TL_iv.pageBlockList)) {
                i31 item = row(ListCellFactory.class, node, layoutCallback);
                // A block without text of its own (a photo, a map) shows a row that can't be typed in.
                item.r = isLockedBlock(node) || !(node.block instanceof TL_iv.TextBlock) && node.block.text == null;
                items.add(item);
            }
        }
    }

    /** A row of the type of {@code factory} for {@code node}, acting on {@code target}. */
    private static i31 row(Class<? extends org.telegram.ui.Components.h31> factory, PageBlockNode node, Object target) {
        i31 item = i31.K(factory);
        item.G = node;
        item.object = node;
        item.H = target;
        return item;
    }

    /** Shows the content again: the host's panel and whoever listens to the content. */
    public void refresh() {
        new ContentRefresher(this).refresh();
    }

    /** Starts a change of the page that can be undone as one step. */
    public void beginChange() {
        if (editorPanel != null) {
            editorPanel.beginChange();
        }
    }

    /** Ends a change of the page: shows the blocks again and tells the content's listeners. */
    public void endChange() {
        listAdapter.update(false);
        if (editorPanel != null) {
            editorPanel.endChange();
        }
        contentListener.onContentChanged();
    }

    /** Sets the host's panel; it also tracks the changes that the block actions make. */
    public void setEditorPanel(EditorPanel panel) {
        editorPanel = panel;
        changeTracker = panel;
    }

    /** Lets the keyboard come up for the page or, with false, closes it. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            hideKeyboard();
        }
    }

    /**
     * Whether {@code block} heads a group: the blocks that belong to it follow it in the list
     * ({@link PageBlockNode#childCount} of them), as the items of a list follow the list.
     */
    public static boolean isGroupBlock(PageBlockNode block) {
        return block.hasChildren();
    }

    /** The index of the last block of the group that starts at {@code index}. */
    public int getGroupEnd(int index) {
        return index + ((PageBlockNode) blocks.get(index)).childCount;
    }

    /** The block heading the group that {@code block} heads or belongs to (a list and its items), or null. */
    public PageBlockNode groupOf(PageBlockNode block) {
        for (int i = blocks.indexOf(block); i >= 0; i--) {
            if (isGroupBlock((PageBlockNode) blocks.get(i))) {
                return getGroupEnd(i) >= blocks.indexOf(block) ? (PageBlockNode) blocks.get(i) : null;
            }
        }
        return null;
    }

    /** Whether the caret can't be put in {@code block}: it has no text of its own. */
    public static boolean isUnselectableBlock(TL_iv.PageBlock block) {
        return block instanceof TL_iv.pageBlockDivider || block instanceof TL_iv.pageBlockButtonRow
                || block instanceof TL_iv.pageBlockList;
    }

    /**
     * Adds {@code block} after the focused block (at the end when none has the focus) and puts
     * the caret in it.
     */
    public PageBlockNode insertBlock(TL_iv.PageBlock block) {
        PageBlockNode focused = getFocusedNode();
        int index = focused != null ? blocks.indexOf(focused) : -1;
        if (index >= 0 && isGroupBlock(focused)) {
            index = getGroupEnd(index);
        }
        PageBlockNode node = new PageBlockNode(block, 0, 0);
        beginChange();
        blocks.add(index >= 0 ? index + 1 : blocks.size(), node);
        endChange();
        focusNode(node);
        return node;
    }

    /**
     * Adds a bulleted list after the focused block: a list block that heads a group of one item
     * row per text of {@code texts}.
     */
    public PageBlockNode insertList(String... texts) {
        PageBlockNode focused = getFocusedNode();
        int index = focused != null ? blocks.indexOf(focused) : -1;
        if (index >= 0 && isGroupBlock(focused)) {
            index = getGroupEnd(index);
        }
        int at = index >= 0 ? index + 1 : blocks.size();
        PageBlockNode head = new PageBlockNode(new TL_iv.pageBlockList(), 0, texts.length);
        beginChange();
        blocks.add(at, head);
        PageBlockNode first = null;
        for (int i = 0; i < texts.length; i++) {
            TL_iv.pageBlockParagraph paragraph = new TL_iv.pageBlockParagraph();
            TextBlockView.setBlockText(paragraph, texts[i]);
            PageBlockNode item = new PageBlockNode(paragraph, 1, 0);
            blocks.add(at + 1 + i, item);
            if (first == null) {
                first = item;
            }
        }
        endChange();
        if (first != null) {
            focusNode(first);
        }
        return head;
    }

    /** Whether the page has something to send: a text block with text, or a block of another kind (media, buttons, a list). */
    public boolean canSend() {
        return !toPageBlocks().isEmpty();
    }

    /**
     * The page as the blocks of a rich message: the items of a list go into the list block; the
     * texts that a block keeps apart become a blockquote before it; text blocks without text are left out.
     */
    public ArrayList<TL_iv.PageBlock> toPageBlocks() {
        ArrayList<TL_iv.PageBlock> result = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            PageBlockNode node = (PageBlockNode) blocks.get(i);
            if (!node.extras.isEmpty()) {
                StringBuilder quote = new StringBuilder();
                for (Object id : node.extras) {
                    TL_iv.RichText text = captionTexts.get((Long) id);
                    if (text != null && !(text instanceof TL_iv.textEmpty)) {
                        if (quote.length() > 0) {
                            quote.append('\n');
                        }
                        quote.append(org.telegram.messenger.RichMessageLayout.getPlainText(text));
                    }
                }
                if (quote.length() > 0) {
                    TL_iv.pageBlockBlockquote blockquote = new TL_iv.pageBlockBlockquote();
                    TextBlockView.setBlockText(blockquote, quote.toString());
                    blockquote.caption = new TL_iv.textEmpty();
                    result.add(blockquote);
                }
            }
            if (node.block instanceof TL_iv.pageBlockList) {
                TL_iv.pageBlockList list = (TL_iv.pageBlockList) node.block;
                list.items.clear();
                int end = Math.min(getGroupEnd(i), blocks.size() - 1);
                for (int j = i + 1; j <= end; j++) {
                    TL_iv.TL_pageListItemText item = new TL_iv.TL_pageListItemText();
                    item.text = ((PageBlockNode) blocks.get(j)).block.text;
                    if (item.text == null) {
                        item.text = new TL_iv.textEmpty();
                    }
                    list.items.add(item);
                }
                result.add(list);
                i = end;
            } else if (!(node.block instanceof TL_iv.TextBlock) || TextBlockView.hasBlockText(node.block)) {
                result.add(node.block);
            }
        }
        return result;
    }

    /** Whether {@code block} may not be changed. */
    public static boolean isLockedBlock(PageBlockNode block) {
        return block.locked;
    }

    /** The row showing {@code block}, or null when it is off screen. */
    public View findBlockView(PageBlockNode block) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof TextBlockView && ((TextBlockView) child).node == block
                    || child instanceof ButtonRowView && ((ButtonRowView) child).node == block) {
                return child;
            }
        }
        return null;
    }

    public View findViewFor(PageBlockNode block) {
        return findBlockView(block);
    }

    /** The block whose row holds the input focus, or null. */
    public PageBlockNode getFocusedNode() {
        View view = findFocus();
        while (view != null && !(view instanceof TextBlockView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null ? ((TextBlockView) view).node : null;
    }

    /**
     * Makes {@code block} (the focused block when null) a {@code blockNew}, keeping its text when
     * the new block has none.
     */
    public void convertBlock(PageBlockNode block, TL_iv.PageBlock blockNew, int s, int e, boolean codeStyle, boolean lang) {
        PageBlockNode node = block != null ? block : getFocusedNode();
        if (node == null) {
            return;
        }
        if (blockNew.text == null) {
            blockNew.text = node.block.text;
        }
        beginChange();
        node.block = blockNew;
        endChange();
    }

    /** Shows the blocks again. */
    public void rebuildItems() {
        listView.O(false);
    }

    /** Shows {@code block}'s row again. */
    public void refreshBlock(PageBlockNode block) {
        int index = rowOf(block);
        if (index >= 0) {
            listAdapter.notifyItemChanged(index);
        }
    }

    /** The position of {@code block}'s row in the list, or -1. */
    private int rowOf(PageBlockNode block) {
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            if (listAdapter.G(i).G == block) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the list to {@code block}'s row. */
    public void revealBlock(PageBlockNode block) {
        int index = rowOf(block);
        if (index >= 0) {
            listView.smoothScrollToPosition(index);
        }
    }

    /** Scrolls to {@code block} and puts the caret at the start of its text. */
    public void focusNode(PageBlockNode block) {
        int index = rowOf(block);
        if (index >= 0) {
            listView.scrollToPosition(index);
            post(new DeferredAction(this, block, 0));
        }
    }

    public void hideKeyboard() {
        AndroidUtilities.hideKeyboard(findFocus());
    }

    /** Lets the user pick a place: the compose host's attach sheet on its location page. */
    public void openMapPicker() {
        if (getParent() instanceof ComposeHost) {
            ((ComposeHost) getParent()).openAttach(true);
        }
    }

    /** Shows the rows of the current selection again. */
    public void updateSelection() {
        for (Object item : currentSelection.items) {
            if (item instanceof PageBlockNode) {
                refreshBlock((PageBlockNode) item);
            }
        }
    }

    /** Opens the file {@code fileName} of {@code block} in the app that views it, and scrolls to the block. */
    public void openBlock(String fileName, PageBlockNode block) {
        actionBlock = block;
        revealBlock(block);
        Intent intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(fileName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(intent);
    }

    /** The photos that the page's photo blocks refer to by id (an audio block's document is its item's). */
    public final ArrayList<org.telegram.tgnet.TLRPC.Photo> photos = new ArrayList<>();
    /** The uploads of picked files under way; the page is not sent before they end. */
    public final ArrayList<MediaUploadTask> uploads = new ArrayList<>();

    /**
     * Adds a block for the picked {@code message}, whose local file ({@code attachPath}) is
     * uploaded in parts (MediaUploadTask): a picked audio file (the message carries its document)
     * becomes an audio block at once, whose item loads until the upload's document gives the block
     * its id ({@link AudioLoadListener}); a picture becomes a photo block once the server made a
     * photo of it.
     */
    public void insertMessage(org.telegram.messenger.MessageObject message) {
        org.telegram.tgnet.TLRPC.Message owner = message.messageOwner;
        if (owner.attachPath == null || owner.attachPath.isEmpty()) {
            return;
        }
        if (owner.media != null && owner.media.document != null) {
            TL_iv.pageBlockAudio audio = new TL_iv.pageBlockAudio();
            PageBlockNode node = insertBlock(audio);
            node.owner = new AudioItem();
            pendingLoads.add(node.owner);
            contentListener.onContentChanged();
            new MediaUploadTask(message.currentAccount, owner.attachPath, owner.media.document, new AudioLoadListener(node, node.owner, this)).startPreparing();
            return;
        }
        MediaUploadTask[] task = new MediaUploadTask[1];
        task[0] = new MediaUploadTask(message.currentAccount, owner.attachPath, false, 0, 0, 0, new MediaUploadListener() {
            @Override
            public void onPhotoLoaded(org.telegram.tgnet.TLRPC.Photo photo) {
                uploads.remove(task[0]);
                photos.add(photo);
                TL_iv.pageBlockPhoto block = new TL_iv.pageBlockPhoto();
                block.photo_id = photo.id;
                insertBlock(block);
            }

            @Override
            public void onFailed() {
                uploads.remove(task[0]);
                contentListener.onContentChanged();
            }
        });
        uploads.add(task[0]);
        contentListener.onContentChanged();
        task[0].startPreparing();
    }
}
