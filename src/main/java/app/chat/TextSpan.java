/*
 * Immutable value of a start and end index, a count and a timestamp; NONE, with -1 start and -1
 * timestamp, marks no span. The constructor takes the timestamp last, unlike the field order.
 */
package app.chat;

public final class TextSpan
{
	public static final TextSpan NONE = new TextSpan(-1, 0, 0, -1);

	public final long timestamp;
	public final int startIndex;
	public final int endIndex;
	public final int count;

	public TextSpan(final int start, final int end, final int count, final long timestamp)
	{
		this.timestamp = timestamp;
		startIndex = start;
		endIndex = end;
		this.count = count;
	}
}
