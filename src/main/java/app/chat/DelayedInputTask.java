/*
 * Runs one of two delayed jobs on an EditText2. Mode 0 applies a pending input type once 500ms
 * have passed since it was queued, or at once if the field has lost focus; -1 marks no pending
 * type. Any other mode waits in 100ms steps while Theme.h1() is true, then refreshes the field's
 * colours.
 */
package app.chat;

import android.os.SystemClock;

import org.telegram.ui.ActionBar.Theme;

public final class DelayedInputTask
	implements Runnable
{
	public final int mode;
	public final EditText2 view;

	public DelayedInputTask(final EditText2 view, int mode)
	{
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final
	void run()
	{
		switch (mode)
		{
			case 0:
				final EditText2 view_0 = view;

				if (view_0.pendingInputType >= 0)
				{
					// Remaining wait: queued at 1000ms and now 1300ms gives 200ms, so the task
					// reposts itself for 200ms while the field keeps focus.
					final long tt = view_0.inputTypeChangedAt + 500L - SystemClock.uptimeMillis();

					if (tt > 0L && view_0.isFocused())
					{
						view_0.postDelayed(this, tt);
					}
					else
					{
						final int type = view_0.pendingInputType;
						// Cleared before setInputType, so a later run finds nothing pending.
						view_0.pendingInputType = -1;
						view_0.setInputType(type);
					}
				}

				break;

			default:
				if (Theme.h1())
				{
					view.postDelayed(this, 100L);
				}
				else
				{
					view.refreshColors();
				}
		}
	}
}
