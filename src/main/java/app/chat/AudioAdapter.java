package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.TextListCell;
import org.telegram.ui.Components.PendingLoad;
import org.telegram.ui.Components.RecyclerListView;

/**
 * A page editor: its blocks ({@link PageBlockNode}) in a list of text rows, the texts kept apart
 * from the blocks by id, the block that an action works on and the page's selection.
 */
public class AudioAdapter extends FrameLayout {

    /** Brackets a change of the page, so that it can be undone as one step. */
    public interface ChangeTracker {
        void beginChange();

        void endChange();
    }

    /** The list of the page's rows; {@code O} shows the blocks again. */
    public final class BlockListView extends RecyclerListView {
        BlockListView(Context context, ThemeDelegate resourcesProvider) {
            super(context, resourcesProvider);
        }

        /** Shows the page's blocks again; {@code animated} is unused by this list. */
        public void O(boolean animated) {
            getAdapter().notifyDataSetChanged();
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
    public ChangeTracker changeTracker;
    public TextListCell textListCell;
    public PendingLoad pendingLoad;
    public SelectionState currentSelection;
    public boolean isVisible;
    public View actionTarget;
    public PageBlockNode actionBlock;

    public AudioAdapter(Context context, ThemeDelegate themeProvider) {
        super(context);
        this.themeProvider = themeProvider;
        listView = new BlockListView(context, themeProvider);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextBlockView view = new TextBlockView(parent.getContext(), themeProvider);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextBlockView) holder.itemView).bind((PageBlockNode) blocks.get(position));
            }

            @Override
            public int getItemCount() {
                return blocks.size();
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether {@code block} may not be changed. */
    public static boolean isLockedBlock(PageBlockNode block) {
        return block.locked;
    }

    /** The row showing {@code block}, or null when it is off screen. */
    public View findBlockView(PageBlockNode block) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof TextBlockView && ((TextBlockView) child).node == block) {
                return child;
            }
        }
        return null;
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
        node.block = blockNew;
        rebuildItems();
    }

    /** Shows the blocks again. */
    public void rebuildItems() {
        listView.O(false);
    }

    /** Shows {@code block}'s row again. */
    public void refreshBlock(PageBlockNode block) {
        int index = blocks.indexOf(block);
        if (index >= 0) {
            listView.getAdapter().notifyItemChanged(index);
        }
    }

    /** Scrolls the list to {@code block}'s row. */
    public void revealBlock(PageBlockNode block) {
        int index = blocks.indexOf(block);
        if (index >= 0) {
            listView.smoothScrollToPosition(index);
        }
    }

    /** Scrolls to {@code block} and puts the caret at the start of its text. */
    public void focusNode(PageBlockNode block) {
        int index = blocks.indexOf(block);
        if (index >= 0) {
            listView.scrollToPosition(index);
            post(new DeferredAction(this, block, 0));
        }
    }

    public void hideKeyboard() {
        AndroidUtilities.hideKeyboard(findFocus());
    }

    /** Lets the user pick a place in a maps app. */
    public void openMapPicker() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(fileName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
