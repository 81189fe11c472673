/*
 * List item type for caption rows: the static block registers one instance with h31.h, d creates a
 * CaptionView, and b binds an item to it. Binding copies the node and callback from the item onto
 * the view, sets its padding and then syncs its text field with the rich text stored in the page's
 * captionTexts under the node's timestamp.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

@SuppressWarnings({ "unchecked", "Convert2Diamond" })
public final class CaptionBlockType extends h31
{
	public static final int typeId;

	static
	{
		typeId = 0;

		h31.h(new CaptionBlockType());
	}

	@Override
	public final void b(final View view, final i31 item, final boolean b, final w31 list, final b41 acceptTypesCollector)
	{
		final CaptionView captionView = (CaptionView) view;
		PageBlockNode pageBlockNode = (PageBlockNode) item.G;
		final CaptionCallback callback = (CaptionCallback) item.H;
		final EditText2 editText = captionView.editText;
		captionView.node = pageBlockNode;
		captionView.callback = callback;
		captionView.setContentPadding(AndroidUtilities.L(16), AndroidUtilities.L(1), AndroidUtilities.L(16), AndroidUtilities.L(8));
		captionView.bind(pageBlockNode);

		// Caption text is looked up only when the item carries a callback, which is cast to
		// PageCaptionCallback to reach the page's captionTexts.
		final TL_iv.RichText text = (callback != null ? (TL_iv.RichText) ((PageCaptionCallback) callback).page.captionTexts.get(pageBlockNode.timestamp) : null);
		final String caption = RichTextUtils.toPlainText(text);

		// Comparing as plain strings avoids resetting the field, and its cursor, when the text
		// already matches.
		if (!String.valueOf(editText.getText()).equals(caption))
		{
			// The rich text is turned into a CharSequence, passed through d6_2.m with the field's
			// font metrics, then set without firing edit handling.
			editText.setTextSilently(org.telegram.messenger.d6_2.m(RichTextUtils.toCharSequence(text, null, true), editText.getPaint().getFontMetricsInt(), false, null, 0));
			editText.afterTextSet();
		}
	}

	@Override
	public final View d(final Context context, final dj0 context2, final int n, final d6_2 themeDelegate)
	{
		return new CaptionView(context, themeDelegate);
	}

	@Override
	public final boolean f()
	{
		return false;
	}
}
