/*
 * Adapts either a plain Layout with its bounds, or a qj0 row inside an l0_2 owner, to q9_2, with
 * kind choosing which. Kind 0 reports zero offsets and its Rect. Kind 1 computes its position from
 * the row and the owner and creates its Layout lazily.
 */
package app.chat;

import android.graphics.Rect;
import android.text.Layout;

import org.telegram.ui.Cells.q9_2;
import org.telegram.ui.Components.qj0;
import org.telegram.utils.twidget.l0_2;
import org.telegram.utils.twidget.m0;

public final class TextLineInfo implements q9_2 {

	/**
	 * 0 for the Layout constructor and 1 for the row constructor; every method switches on it.
	 */
	public final int kind;
	public final Object source;
	public final Object bounds;

	public TextLineInfo(Layout layout, Rect bounds) {
		this.kind = 0;
		this.source = layout;
		this.bounds = bounds;
	}

	/**
	 * The fields swap roles here: bounds holds the row and source holds the owner.
	 */
	public TextLineInfo(qj0 row, l0_2 owner) {
		this.kind = 1;
		this.bounds = row;
		this.source = owner;
	}

	@Override
	public final CharSequence getPrefix() {
		switch (kind) {
			case 0:
				return null;
			default:
				return null;
		}
	}

	/**
	 * For kind 1 the m0 is made on the first call and stored on the owner, so every TextLineInfo
	 * sharing that owner gets the same instance.
	 */
	@Override
	public final Layout a() {
		switch (kind) {
			case 0:
				return ((Layout) source);
			default: {
				l0_2 owner = ((l0_2) source);
				if (owner.h == null) {
					owner.h = new m0(owner);
				}
				return owner.h;
			}
		}
	}

	@Override
	public final Rect c() {
		switch (kind) {
			case 0:
				return (Rect) bounds;
			default:
				return null;
		}
	}

	@Override
	public final int getRow() {
		switch (kind) {
			case 0:
				return 0;
			default:
				return ((qj0) bounds).V;
		}
	}

	@Override
	public final CharSequence getText() {
		switch (kind) {
			case 0: {
				Layout layout = a();
				return layout == null ? null : layout.getText();
			}
			default: {
				Layout layout = a();
				return layout == null ? null : layout.getText();
			}
		}
	}

	/**
	 * For kind 1 the position is the row's T minus k0 plus the owner's b; getY likewise adds the
	 * owner's c to the row's U.
	 */
	@Override
	public final int getX() {
		switch (kind) {
			case 0:
				return 0;
			default: {
				qj0 row = (qj0) bounds;
				return row.T - row.k0 + ((l0_2) source).b;
			}
		}
	}

	@Override
	public final int getY() {
		switch (kind) {
			case 0:
				return 0;
			default:
				return ((qj0) bounds).U + ((l0_2) source).c;
		}
	}
}
