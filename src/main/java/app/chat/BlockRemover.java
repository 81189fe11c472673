/*
 * Works directly on the AudioAdapter's shared blocks list. The removal is bracketed by the editor
 * panel's beginChange and endChange, with the list adapter updated in between. Selecting the
 * chosen neighbour is posted as an EditorRunnable rather than run inline.
 */
package app.chat;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;

/** Removes a block with the blocks that belong to it and selects a neighbour. */
public final class BlockRemover {

    public final AudioAdapter host;

    public BlockRemover(AudioAdapter host) {
        this.host = host;
    }

    public final void removeBlock(PageBlockNode b) {
        AudioAdapter root = host;
        ArrayList<PageBlockNode> root_adapter = root.blocks;

        int index = root_adapter.indexOf(b);
        // Only a group block that is still in the list is removed; anything else returns with
        // nothing changed.
        if (index < 0 || !AudioAdapter.isGroupBlock(b)) {
            return;
        }
        int end = root.getGroupEnd(index);
        // getGroupEnd is treated as an inclusive index and clamped to the last one: index 3 with
        // end 9 in a 6-item list removes items 3 to 5.
        if (end >= root_adapter.size()) {
            end = root_adapter.size() - 1;
        }

        EditorPanel p = root.editorPanel;
        if (p != null) {
            p.beginChange();
        }

        // Removing from the highest index down keeps the lower indices valid while the loop runs.
        for (int i = end; i >= index; --i) {
            root_adapter.remove(i);
        }

        PageBlockNode block_to_select = null;
        if (index > 0) {
            block_to_select = root_adapter.get(index - 1);
        }
        // The block before the group is selected only if it is visible, not itself a group and
        // selectable; otherwise nothing is selected.
        if (block_to_select != null && (block_to_select.hidden || AudioAdapter.isGroupBlock(block_to_select) || AudioAdapter.isUnselectableBlock(block_to_select.block))) {
            block_to_select = null;
        }

        // An emptied list gets a fresh paragraph so it never ends up with no blocks, and that
        // paragraph becomes the selection.
        if (root_adapter.isEmpty()) {
            block_to_select = new PageBlockNode(new TL_iv.pageBlockParagraph(), 0, 0);
            root_adapter.add(block_to_select);
        }

        root.listAdapter.update(false);
        EditorPanel p2 = root.editorPanel;
        if (p2 != null) {
            p2.endChange();
        }

        final PageBlockNode b2 = block_to_select;
        if (b2 != null) {
            // Posted, so selection runs after this method and the list update call have returned.
            root.post(new EditorRunnable(root, b2, 22));
        }
    }
}
