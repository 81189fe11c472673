/*
 * Maps a table cell to the second entry of its int[] in an identity map, so distinct but equal
 * cells keep separate values; a cell missing from the map throws a NullPointerException.
 */
package app.chat;

import java.util.IdentityHashMap;
import java.util.function.ToIntFunction;

import org.telegram.tgnet.tl.TL_iv;

public final class CellWeightFunction
	implements ToIntFunction
{
	public final IdentityHashMap cellSpans;

	public CellWeightFunction(final IdentityHashMap cellSpans)
	{
		this.cellSpans = cellSpans;
	}

	@Override
	public final
	int applyAsInt(final Object obj)
	{
		return ((int[]) cellSpans.get((TL_iv.pageTableCell) obj))[1];
	}
}
