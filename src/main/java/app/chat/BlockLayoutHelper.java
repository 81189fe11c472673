/*
 * Decides the spacing beside a page block, carries out block actions and converts blocks to other
 * types, all on the AudioAdapter passed in. The two spacing methods look at the neighbouring block
 * in page.blocks and use a tighter gap when that neighbour has a blockCount above zero.
 * handleAction clears the block's text inside one tracked change, then opens the picker that
 * matches the action code. updateBlock hands every conversion to page.convertBlock except
 * blockquotes, which it builds in place or splits off here.
 */
package app.chat;

import android.view.View;

import editor.EditorCallback;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_iv;

public final class BlockLayoutHelper
	implements BlockLayoutCallback
{
	public final AudioAdapter pageView;

	public BlockLayoutHelper(AudioAdapter pageView)
	{
		this.pageView = pageView;
	}

	@Override
	public final int leftSpacing(final PageBlockNode block)
	{
		final AudioAdapter page = pageView;
		// indexOf gives -1 for a block not in the list, which makes the test below fail and falls
		// back to the wide gap.
		final int idx = page.blocks.indexOf(block);
		final float left;

		// 5dp when the next block has children, otherwise 11dp; the last block and unknown blocks
		// always get 11dp.
		if (idx >= 0 && (idx + 1) < page.blocks.size() && ((PageBlockNode) page.blocks.get(idx + 1)).blockCount > 0)
		{
			left = 5;
		}
		else
		{
			left = 11;
		}

		return AndroidUtilities.L(left);
	}

	@Override
	public final int rightSpacing(final PageBlockNode block)
	{
		final AudioAdapter page = pageView;
		final int idx = page.blocks.indexOf(block);
		final float right;

		// 2dp when the previous block has children, otherwise 8dp; the first block (idx 0) and
		// unknown blocks (idx -1) get 8dp.
		if (idx > 0 && ((PageBlockNode) page.blocks.get(idx - 1)).blockCount > 0)
		{
			right = 2;
		}
		else
		{
			right = 8;
		}

		return AndroidUtilities.L(right);
	}

	@Override
	public final
	void handleAction(final PageBlockNode block, final int action)
	{
		final AudioAdapter page = pageView;
		final PageNavigator navigator = page.navigator;

		// Action 7 turns the block into a button row straight away and skips the text clearing and
		// target bookkeeping below.
		if (action == 7)
		{
			page.convertBlock(block, new TL_iv.pageBlockButtonRow(), 0, 0, false, false);
		}
		else
		{
			// actionBlock records which block the picker opened below acts on.
			page.actionTarget = null;
			page.actionBlock = block;

			// The begin/end pair groups the text clearing into one tracked change.
			if (page.changeTracker != null)
			{
				page.changeTracker.beginChange();
			}

			if (block != null)
			{
				// Both the model text and the visible field are emptied; setTextSilently keeps the
				// field edit from being handled as user input.
				TextBlockView.setBlockText(block.block, "");
				final View view = page.findBlockView(block);

				if (view instanceof TextBlockView)
				{
					((TextBlockView) view).getEditText().setTextSilently("");
				}
			}

			if (page.changeTracker != null)
			{
				page.changeTracker.endChange();
			}

			// Codes not listed here only clear the block; 4 and 5 open the same navigator screen.
			switch (action)
			{
				case 1:
					navigator.show(3);
					break;

				case 2:
					navigator.show(6);
					break;

				case 3:
					ComposeHost.showTextInput(page.getContext(), "", new EditorCallback(page, 16), page.themeProvider);
					break;

				case 4:
				case 5:
					navigator.show(1);
					break;

				case 6:
					page.openMapPicker();
					break;
			}
		}
	}

	@Override
	public final
	void updateBlock(final PageBlockNode block, final TL_iv.PageBlock blockNew, int s, int e, boolean codeStyle, boolean lang)
	{
		final AudioAdapter page = pageView;

		if (blockNew instanceof TL_iv.pageBlockBlockquote)
		{
			// With no block given, the focused node is split instead.
			PageBlockNode splitBlock = (block != null ? block : page.getFocusedNode());

			if (splitBlock != null)
			{
				final ArrayList<Long> timestamps = splitBlock.extras;
				final int idx = page.blocks.indexOf(splitBlock);

				// Only blocks that are in the list, not locked and not hidden are changed;
				// otherwise nothing happens and no change is opened.
				if (idx >= 0 && !AudioAdapter.isLockedBlock(splitBlock) && !splitBlock.hidden)
				{
					if (page.changeTracker != null)
					{
						page.changeTracker.beginChange();
					}

					// An empty block without extras becomes a blockquote with an empty caption in
					// place. Otherwise any text is stored in captionTexts under a new id appended
					// to extras, the block becomes an empty paragraph, and a second new id is
					// appended.
					final boolean newBlockquote = timestamps.isEmpty() && !TextBlockView.hasBlockText(splitBlock.block);

					if (newBlockquote)
					{
						final TL_iv.pageBlockBlockquote newBlock = new TL_iv.pageBlockBlockquote();
						newBlock.caption = new TL_iv.textEmpty();
						splitBlock.block = newBlock;
					}
					else
					{
						if (TextBlockView.hasBlockText(splitBlock.block))
						{
							long timestamp = IdGenerator.next();

							final TL_iv.RichText text = TextBlockView.getBlockText(splitBlock.block);

							if (text != null && !(text instanceof TL_iv.textEmpty))
							{
								page.captionTexts.put(timestamp, text);
							}

							timestamps.add(timestamp);
						}

						splitBlock.block = new TL_iv.pageBlockParagraph();

						timestamps.add(IdGenerator.next());
					}

					// Items are rebuilt before focusing so the focused view reflects the new
					// block.
					page.rebuildItems();

					// Set focus to the new empty block
					if (newBlockquote && page.findFocus() instanceof EditText2)
					{
						// In this branch the keyboard is hidden and the change closed before
						// focusing, and the early return skips the deferred action below.
						page.hideKeyboard();

						if (page.changeTracker != null)
						{
							page.changeTracker.endChange();
						}

						page.focusNode(splitBlock);
						return;
					}

					page.listView.O(false);

					if (page.changeTracker != null)
					{
						page.changeTracker.endChange();
					}

					// Posted after endChange so it runs once the rebuilt list has been laid out.
					page.post(new DeferredAction(page, splitBlock, 5));
				}
			}
		}
		else
		{
			page.convertBlock(block, blockNew, s, e, codeStyle, lang);
		}
	}
}
