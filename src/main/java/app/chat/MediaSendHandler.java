/*
 * Receives attachment results for the compose host's editor. A media result with geo data becomes
 * a map block (zoom 15, 600x400) inserted into the editor, then the attach flow is finished. A
 * photo result inserts only the first item as a message. Both methods call callback.a(true) in
 * every case; f expects a non-null list.
 */
package app.chat;

import java.util.ArrayList;

import org.telegram.messenger.cj;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Components.hi_2;
import org.telegram.ui.Components.rk;
import org.telegram.ui.Components.zh_2;

public final class MediaSendHandler
	implements rk, hi_2
{
	public final ComposeHost page_;
	public final zh_2 callback_;

	public MediaSendHandler(final ComposeHost page, final zh_2 callback)
	{
		page_ = page;
		callback_ = callback;
	}

	@Override
	public void b(TLRPC.MessageMedia messageMedia, int b, boolean c, int n, long cid)
	{
		final ComposeHost page = page_;
		final zh_2 callback = callback_;

		if (messageMedia != null && messageMedia.geo != null)
		{
			TL_iv.pageBlockMap block = new TL_iv.pageBlockMap();
			block.geo = messageMedia.geo;
			block.zoom = 15;
			block.w = 600;
			block.h = 400;

			page.editor.insertBlock(block);
			page.finishAttach(true);
			callback.a(true);
		}
		else
		{
			callback.a(true);
		}
	}

	@Override
	public void f(ArrayList photos, CharSequence c, boolean b, int n, int n2, long l, boolean b2, long l2)
	{
		if (!photos.isEmpty())
		{
			page_.editor.insertMessage((cj) photos.get(0));
		}

		callback_.a(true);
	}
}
