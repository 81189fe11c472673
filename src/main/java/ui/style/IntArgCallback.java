package ui.style;

import android.os.RemoteException;

import e2.SizeListener;

import h2.ResultConsumer;
import h2.ValueConsumer;

import org.telegram.ui.ActionBar.ThemeDelegate;

import p4.ResultCallback2;
import p4.RemoteSink;
import p4.RemoteListener;

/**
 * Holds two ints and a kind code and hands them to whichever interface is called. As a color
 * provider it returns first for night and second for day. invoke passes both values to a
 * SizeListener, accept passes them to a RemoteListener, and deliver sends them with an id to a
 * RemoteSink. Only accept's outcome depends on kind.
 */
public final class IntArgCallback
    implements
        ThemeColorProvider,
        ValueConsumer,
        ResultCallback2,
        ResultConsumer
{
    public final int kind;
    public final int first;
    public final int second;

    public IntArgCallback(int first, int second, int kind)
    {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public int pickColor(ThemeDelegate theme, boolean night)
    {
        return night ? first : second;
    }

    @Override
    public void invoke(Object obj)
    {
        switch (kind)
        {
            case 1:
            {
                final int second = this.second;
                ((SizeListener) obj).onSizeChanged(first, second);
                break;
            }

            default:
            {
                final int second = this.second;
                ((SizeListener) obj).onSizeChanged(first, second);
            }
        }
    }

    @Override
    public void accept(Object obj)
    {
        // Kind 4 reports a position change, and every other kind, including the 0 that ChipStyle
        // uses, reports a selection change.
        switch (kind)
        {
            case 4:
            {
                final int second = this.second;
                ((RemoteListener) obj).onPositionChanged(first, second);
                break;
            }

            default:
            {
                final int second = this.second;
                ((RemoteListener) obj).onSelectionChanged(first, second);
            }
        }
    }

    @Override
    public void deliver(RemoteSink sink, int id)
        throws
            RemoteException
    {
        // A RemoteException from the sink propagates to the caller.
        sink.send(id, first, second);
    }
}
