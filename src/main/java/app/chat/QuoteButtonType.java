/*
 * List item type for button rows, registered with h31.h in the static block. d builds a
 * ButtonRowView with a BlockBackgroundDrawable coloured from the d6 theme key, which the row's
 * updateColors later recolours. b sets the row's node and data before calling rebuildButtons,
 * since rebuildButtons reads the buttons from that node's block.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

@SuppressWarnings({ "unchecked", "Convert2Diamond" })
public final class QuoteButtonType extends h31
{
	public static final int typeId;

	static
	{
		typeId = 0;

		h31.h(new QuoteButtonType());
	}

	@Override
	public final void b(final View view, final i31 item, final boolean b, final w31 list, final b41 acceptTypesCollector)
	{
		final ButtonRowView buttonRowView = (ButtonRowView) view;
		final PageBlockNode pageBlockNode = (PageBlockNode) item.G;
		final PageButtonData data = (PageButtonData) item.H;
		buttonRowView.node = pageBlockNode;
		buttonRowView.data = data;
		buttonRowView.bind(pageBlockNode);
		buttonRowView.rebuildButtons();
	}

	@Override
	public final View d(final Context context, final dj0 componentContext, final int n, final d6_2 themeDelegate)
	{
		final ButtonRowView buttonRowView = new ButtonRowView(n, context, themeDelegate);
		buttonRowView.setBackground(new BlockBackgroundDrawable(Theme.w0(Theme.d6, themeDelegate)));
		return buttonRowView;
	}

	@Override
	public final boolean f()
	{
		return false;
	}
}
