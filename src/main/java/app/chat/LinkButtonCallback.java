/*
 * Turns picker results into inline button types on the handler. a(String) makes a URL button in
 * mode 0 and a copy-text button in any other mode, ignoring null or empty strings. run(long) makes
 * a user-profile button with that id in every mode.
 */
package app.chat;

import android.text.TextUtils;

import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.Components.rs;

public final class LinkButtonCallback
	implements rs, TickListener
{
	public final int mode;
	public final ButtonActionHandler handler;

	public LinkButtonCallback(final ButtonActionHandler handler, int mode)
	{
		this.mode = mode;
		this.handler = handler;
	}

	@Override
	public void a(String s)
	{
		if (mode == 0)
		{
			if (!TextUtils.isEmpty(s))
			{
				final TL_keyboard.TL_inlineButtonTypeUrl url = new TL_keyboard.TL_inlineButtonTypeUrl();
				url.url = s;

				handler.setButtonType(url);
			}
		}
		else if (!TextUtils.isEmpty(s))
		{
			final TL_keyboard.TL_inlineButtonTypeCopy copy = new TL_keyboard.TL_inlineButtonTypeCopy();
			copy.copy_text = s;

			handler.setButtonType(copy);
		}
	}

	@Override
	public void run(long l)
	{
		TL_keyboard.TL_inlineButtonTypeUserProfile user = new TL_keyboard.TL_inlineButtonTypeUserProfile();
		user.user_id = l;

		handler.setButtonType(user);
	}
}
