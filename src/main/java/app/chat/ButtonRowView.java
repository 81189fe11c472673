/*
 * A themed row for a button-row page block: up to eight button views sit in a horizontal scroller,
 * a centred label stands in when there are none, and a round add button is pinned to the right
 * while there are one to seven. rebuildButtons recreates the button views from node's block and
 * sets which of the three parts is visible. onMeasure reserves room for the add button, has
 * updateButtonWidths fit the buttons into the rest and fixes the row height. updateColors
 * reapplies theme colours to the label and background only when they changed.
 */
package app.chat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.fz;
import org.telegram.messenger.zt;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.ActionBar.y5_2;

import views.ViewRunnable;

@SuppressWarnings("ConstantConditions")
public final class ButtonRowView extends ThemedLayout
	implements y5_2
{
	// UI
	public final TextView label;
	public final LinearLayout buttonContainer;
	public final HorizontalScrollView scroller;
	public final ArrayList<PageButtonView> buttonViews = new ArrayList<>();
	public final TintedIconView moreButton;

	/**
	 * Last applied theme colours; updateColors compares against them to skip work when nothing
	 * changed.
	 */
	public int bgColor;
	public int fgColor;
	/**
	 * Reposted 100ms after each colour change; removing it first makes rapid changes run it only
	 * once.
	 */
	public final ViewRunnable updateTask = new ViewRunnable(this, 2);

	public final int index;
	public PageButtonData data;

	public final d6_2 theme;

	public ButtonRowView(int index, final Context context, final d6_2 theme)
	{
		super(context);

		this.index = index;
		this.theme = theme;

		setContentPadding(AndroidUtilities.L(16), AndroidUtilities.L(4), AndroidUtilities.L(16), AndroidUtilities.L(4));

		scroller = new HorizontalScrollView(context);
		scroller.setHorizontalScrollBarEnabled(false);

		buttonContainer = new LinearLayout(context);
		buttonContainer.setOrientation(LinearLayout.HORIZONTAL);

		scroller.addView(buttonContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The scroller spans the full width; onMeasure gives it a right margin when the add button
		// is showing.
		addView(scroller, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL));

		moreButton = new TintedIconView(R.drawable.msg_add, context, theme);
		moreButton.cornerRadius = 19;
		moreButton.updateColors();
		moreButton.setSelected(true);
		moreButton.setContentDescription(LocaleController.M0(2131754486, null));
		moreButton.setOnClickListener(new ResultCallback2(this, 0));
		addView(moreButton, LayoutHelper.createFrame(38, 38, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

		label = new TextView(context);
		label.setText(LocaleController.M0(2131745882, null));
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		label.setTypeface(AndroidUtilities.o());
		label.setGravity(Gravity.CENTER);
		label.setCompoundDrawablePadding(AndroidUtilities.L(7));
		label.setPadding(AndroidUtilities.L(15), 0, AndroidUtilities.L(15), 0);
		label.setOnClickListener(new ResultCallback2(this, 1));
		addView(label, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, 38, Gravity.CENTER));

		// The label background blends the block background with the icon colour at 0.1 strength
		// and uses the icon colour at 0.16 as its second colour, with a 19dp radius; updateColors
		// recomputes the same two values.
		final int iconColor = Theme.w0(Theme.Ci, theme);
		final int bg = Theme.w0(Theme.d6, theme);
		final int bg2 = Theme.w(bg, Theme.r1(.1f, iconColor));

		q6_2.U(label, Theme.Ci, theme);
		label.setBackground(Theme.b0(bg2, Theme.r1(.16f, iconColor), AndroidUtilities.L(19), AndroidUtilities.L(19)));

		// mutate() gives this icon its own state, so tinting it does not change other users of the
		// same drawable resource.
		Drawable drawable = getContext().getResources().getDrawable(R.drawable.msg_add).mutate();
		q6_2.x(this, drawable, Theme.Ci, theme, PorterDuff.Mode.SRC_IN);

		label.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
	}

	/**
	 * Rebuilds the buttons from node's block. The container and buttonViews are cleared together
	 * so list index and view order stay matched. A null node or a block of another type gives zero
	 * buttons.
	 */
	public final void rebuildButtons()
	{
		final LinearLayout container = buttonContainer;

		container.removeAllViews();
		buttonViews.clear();

		final PageBlockNode pageBlockNode = node;
		final TL_iv.pageBlockButtonRow buttonRow = (pageBlockNode != null && pageBlockNode.block instanceof TL_iv.pageBlockButtonRow ? (TL_iv.pageBlockButtonRow) pageBlockNode.block : null);
		final int count = (buttonRow != null && buttonRow.buttons != null ? buttonRow.buttons.size() : 0);

		for (int i = 0; i < count; i++)
		{
			final PageButtonView buttonView = new PageButtonView(this, getContext(), buttonRow.buttons.get(i), i);
			buttonViews.add(buttonView);

			// Every button after the first gets a 7dp left margin, the same gap updateButtonWidths
			// subtracts.
			container.addView(buttonView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL, i == 0 ? 0 : 7, 0, 0, 0));
		}

		// At eight buttons the add button is hidden: zero buttons shows only the label, one to
		// seven shows scroller and add button, eight shows only the scroller.
		final boolean addButton = count < 8;

		scroller.setVisibility((count > 0 ? View.VISIBLE : View.GONE));
		label.setVisibility((count == 0 ? View.VISIBLE : View.GONE));
		moreButton.setVisibility((count > 0 && addButton ? View.VISIBLE : View.GONE));
		// Forces onMeasure to run again so the new buttons get widths.
		requestLayout();
	}

	@Override
	public final void onMeasure(final int w, final int h)
	{
		final int l;

		// The width is used as given, whatever the measure mode.
		int width = MeasureSpec.getSize(w);
		final int count = buttonViews.size();
		// Same condition as the add button's visibility in rebuildButtons, so the 45dp margin is
		// reserved exactly when it shows.
		final boolean addButton = count > 0 && count < 8;

		if (addButton)
		{
			l = AndroidUtilities.L(45);
		}
		else
		{
			l = 0;
		}

		final View view = scroller;
		FrameLayout.LayoutParams view_0 = (FrameLayout.LayoutParams) view.getLayoutParams();

		// Layout params are reassigned only on change, so measuring does not keep requesting
		// layout.
		if (view_0.rightMargin != l)
		{
			view_0.rightMargin = l;
			view.setLayoutParams(view_0);
		}

		if (count > 0)
		{
			// For example at density 1, a 360px width with 16px side padding and the 45px margin
			// leaves 360-32-45 = 283px for the buttons.
			updateButtonWidths(Math.max(0, width - getPaddingLeft() - getPaddingRight() - l));
		}

		int paddingHeight;

		// Height is the first button's helper height plus 8dp, or fz.W0+18dp plus 8dp for the
		// label when empty, plus vertical padding, and is forced as EXACTLY.
		if (count > 0)
		{
			paddingHeight = buttonViews.get(0).helper.d();
			paddingHeight += AndroidUtilities.L(8);
		}
		else
		{
			paddingHeight = AndroidUtilities.L(fz.W0 + 18);
			paddingHeight += AndroidUtilities.L(8);
		}

		paddingHeight += getPaddingTop() + getPaddingBottom();

		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(paddingHeight, MeasureSpec.EXACTLY));

		setMeasuredDimension(width, paddingHeight);
	}

	/**
	 * Tests a point in screen coordinates against the view's on-screen bounds, edges included; a
	 * view that is not VISIBLE never contains a point.
	 */
	public static boolean isPointInView(View view, float x, float y)
	{
		if (view.getVisibility() != View.VISIBLE)
		{
			return false;
		}

		int[] location = new int[2];
		view.getLocationOnScreen(location);

		int viewX = location[0];
		int viewY = location[1];

		return x >= viewX && x <= viewX + view.getWidth() &&
				y >= viewY && y <= viewY + view.getHeight();
	}

	@Override
	public final void updateColors()
	{
		moreButton.updateColors();

		final int fgColor = Theme.w0(Theme.Ci, theme);
		final int bgColor = Theme.w0(Theme.d6, theme);

		// Returns early unless at least one of the two theme colours differs from the cached pair.
		if (!(fgColor != this.fgColor || bgColor != this.bgColor))
		{
			return;
		}

		this.fgColor = fgColor;
		this.bgColor = bgColor;

		final View v = label;
		final Drawable bg = v.getBackground();

		Theme.H1(bg, Theme.w(bgColor, Theme.r1(.1f, fgColor)), false);
		Theme.H1(bg, Theme.r1(.16f, fgColor), true);

		v.invalidate();

		removeCallbacks(updateTask);
		postDelayed(updateTask, 100L);

		try
		{
			// The background is set by the row's item type; the instanceof check and try block
			// keep a different or failing background from breaking the colour update.
			if (getBackground() instanceof BlockBackgroundDrawable)
			{
				((BlockBackgroundDrawable) getBackground()).setColor(Theme.w0(Theme.d6, theme));
			}
		}
		catch (Exception e)
		{
			FileLog.g(e);
		}
	}

	@Override
	public final void addColorKeys(HashSet descriptionArrayList)
	{
		// Registers the background colour key this row depends on.
		descriptionArrayList.add(Theme.d6);
	}

	/**
	 * Sets every button's width from its content. When all buttons fit, the free width is
	 * shared out among them; otherwise they are shrunk proportionally, never below their minimum width.
	 *
	 * @param maxWidth The maximum available width for all buttons combined
	 */
	void updateButtonWidths(final int maxWidth)
	{
		final int count = buttonViews.size();

		if (count == 0)
		{
			return;
		}

		// 7dp between neighbouring buttons
		final int spacingTotal = AndroidUtilities.L(7);
		// With three buttons and 7px gaps, maxWidth 283 leaves 283-14 = 269px; clamped at 0 when
		// gaps alone exceed the width.
		final int availableWidth = Math.max(0, maxWidth - (spacingTotal * (count - 1)));

		// Calculate natural widths for all buttons
		final int[] naturalWidths = new int[count];
		int totalNaturalWidth = 0;

		for (int i = 0; i < count; i++)
		{
			final PageButtonView buttonView = buttonViews.get(i);
			// Natural width comes from the button's helper, never below 34dp.
			naturalWidths[i] = Math.max(AndroidUtilities.L(34), buttonView.helper.i());
			totalNaturalWidth += naturalWidths[i];
		}

		// All buttons fit: spread the available width over them
		if (totalNaturalWidth <= availableWidth)
		{
			// Buttons wider than an equal share keep their natural width,
			// the remaining width is split evenly among the others.
			final boolean[] fixed = new boolean[count];
			int remainingWidth = availableWidth;
			int remainingCount = count;
			boolean changed = true;

			// Repeatedly fixes buttons wider than the current equal share, until a pass fixes
			// none. Example: 300px, naturals 40, 50, 200: share 100 fixes 200, leaving 100 for
			// two; share 50 fixes nothing, so the result is 50, 50, 200. Unfixed buttons take the
			// share even when their natural width is smaller.
			while (changed && remainingCount > 0)
			{
				changed = false;
				final int sharedWidth = remainingWidth / remainingCount;

				for (int i = 0; i < count; i++)
				{
					if (!fixed[i] && naturalWidths[i] > sharedWidth)
					{
						fixed[i] = true;
						remainingWidth -= naturalWidths[i];
						remainingCount--;
						changed = true;
					}
				}
			}

			if (remainingCount > 0)
			{
				int sharedWidth = remainingWidth / remainingCount;
				// The division remainder goes one pixel each to the first unfixed buttons: 101px
				// over two gives 51 and 50.
				int extraPixels = remainingWidth - sharedWidth * remainingCount;

				for (int i = 0; i < count; i++)
				{
					if (!fixed[i])
					{
						int additionalWidth = sharedWidth;

						if (extraPixels > 0)
						{
							additionalWidth++;
							extraPixels--;
						}

						naturalWidths[i] = additionalWidth;
					}
				}
			}
		}
		else
		{
			// Proportional shrink mode - only shrink buttons that can shrink
			int totalShrinkablePixels = 0;

			for (int i = 0; i < count; i++)
			{
				final PageButtonView buttonView = buttonViews.get(i);
				final int minWidth = Math.max(AndroidUtilities.L(34), buttonView.helper.f());
				totalShrinkablePixels += (naturalWidths[i] - minWidth);
			}

			// No button has slack above its minimum, so each is set to its minimum and the row
			// overflows into the scroller.
			if (totalShrinkablePixels <= 0)
			{
				// All buttons are at minimum width, can't shrink more
				for (int i = 0; i < count; i++)
				{
					final PageButtonView buttonView = buttonViews.get(i);
					naturalWidths[i] = Math.max(AndroidUtilities.L(34), buttonView.helper.f());
				}
			}
			else
			{
				// Scale down proportionally - distribute available shrinkage among shrinkable buttons
				int totalToShave = Math.min(totalNaturalWidth - availableWidth, totalShrinkablePixels);
				int shaved = 0;

				for (int i = 0; i < count; i++)
				{
					final PageButtonView buttonView = buttonViews.get(i);
					final int minWidth = Math.max(AndroidUtilities.L(34), buttonView.helper.f());
					final int shrinkablePixels = naturalWidths[i] - minWidth;

					final int shave;
					if (i == count - 1)
					{
						// The last button takes whatever rounding left over, still capped at its
						// own slack. Example: 30px to shave, slack 20, 10, 10: shaves 15, 7, then
						// 30-22 = 8.
						shave = totalToShave - shaved;
					}
					else
					{
						// The product is done in long so a large width times slack cannot overflow
						// int.
						shave = (int) ((long) totalToShave * shrinkablePixels / totalShrinkablePixels);
					}

					final int actualShave = Math.min(shave, shrinkablePixels);
					naturalWidths[i] -= actualShave;
					shaved += actualShave;
				}
			}
		}

		// Apply calculated widths to each button
		for (int i = 0; i < count; i++)
		{
			final PageButtonView buttonView = buttonViews.get(i);
			final int targetWidth = naturalWidths[i];

			final zt helper = buttonView.helper;
			// The helper width is kept at 34dp or more; params are only reassigned when the width
			// differs.
			helper.e = Math.max(AndroidUtilities.L(34), targetWidth);

			// Update layout params if changed
			final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
			if (params != null && params.width != helper.e)
			{
				params.width = helper.e;
				buttonView.setLayoutParams(params);
			}
		}
	}
}
