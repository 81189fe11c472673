/*
 * Represents one deferred call to an AnalyticsListener, identified by an int event type chosen at
 * construction and dispatched by invoke. The constructors differ in argument shape: some fix the
 * type (for example 1, 2, 3, 7, 8, 25 and 27) and others take it from the caller. invoke reads
 * nothing but eventType, so two events built from different EventTime objects or values behave the
 * same.
 */
package analytics;

import source.LoadEventInfo;
import source.MediaLoadData;

import util.ListenerInvocation;

public final class ListenerEvent implements ListenerInvocation {
    /**
     * Matched against 0–28 by the branches in invoke; any other value falls to the default branch,
     * which acts the same way.
     */
    public final int eventType;

    public ListenerEvent(EventTime eventTime, int eventType) {
        this.eventType = eventType;
    }

    /**
     * Fixed types by shape: a single long gives 27, a long with a count gives 8, and a String with
     * two longs gives 1.
     */
    public ListenerEvent(EventTime eventTime, long value) {
        this.eventType = 27;
    }

    public ListenerEvent(EventTime eventTime, long value, int count) {
        this.eventType = 8;
    }

    public ListenerEvent(EventTime eventTime, String name, long value, long otherValue) {
        this.eventType = 1;
    }

    public ListenerEvent(EventTime eventTime, boolean flag, int eventType) {
        this.eventType = eventType;
    }

    /**
     * Two ints give 2, an int with two longs gives 25, and an int with one long gives 7; because
     * these overloads differ only in parameter types, a call with the literals 5 and 10 resolves
     * to the two-int form and yields 2, not 7.
     */
    public ListenerEvent(EventTime eventTime, int index, int count) {
        this.eventType = 2;
    }

    public ListenerEvent(EventTime eventTime, int index, long value, long otherValue) {
        this.eventType = 25;
    }

    public ListenerEvent(EventTime eventTime, int index, long value) {
        this.eventType = 7;
    }

    public ListenerEvent(EventTime eventTime, Object data, Object extra, int eventType) {
        this.eventType = eventType;
    }

    public ListenerEvent(EventTime eventTime, Object data, int eventType) {
        this.eventType = eventType;
    }

    /**
     * Load events always get type 3.
     */
    public ListenerEvent(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData loadData, int index) {
        this.eventType = 3;
    }

    /**
     * Without the byte argument this call would resolve to the constructor that fixes type 2; with
     * it, the caller's eventType is kept.
     */
    public ListenerEvent(EventTime eventTime, int index, int eventType, byte marker) {
        this.eventType = eventType;
    }

    /**
     * The cast comes first, so a target that is not an AnalyticsListener fails with
     * ClassCastException before any branch runs; each branch then calls getClass, which throws
     * NullPointerException for a null listener, and none calls a listener method.
     */
    @Override
    public final void invoke(Object listener) {
        int type = this.eventType;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (type) {
            case 0:
                analyticsListener.getClass();
                break;
            case 1:
                analyticsListener.getClass();
                break;
            case 2:
                analyticsListener.getClass();
                break;
            case 3:
                analyticsListener.getClass();
                break;
            case 4:
                analyticsListener.getClass();
                break;
            case 5:
                analyticsListener.getClass();
                break;
            case 6:
                analyticsListener.getClass();
                break;
            case 7:
                analyticsListener.getClass();
                break;
            case 8:
                analyticsListener.getClass();
                break;
            case 9:
                analyticsListener.getClass();
                break;
            case 10:
                analyticsListener.getClass();
                break;
            case 11:
                analyticsListener.getClass();
                break;
            case 12:
                analyticsListener.getClass();
                break;
            case 13:
                analyticsListener.getClass();
                break;
            case 14:
                analyticsListener.getClass();
                break;
            case 15:
                analyticsListener.getClass();
                break;
            case 16:
                analyticsListener.getClass();
                break;
            case 17:
                analyticsListener.getClass();
                break;
            case 18:
                analyticsListener.getClass();
                break;
            case 19:
                analyticsListener.getClass();
                break;
            case 20:
                analyticsListener.getClass();
                break;
            case 21:
                analyticsListener.getClass();
                break;
            case 22:
                analyticsListener.getClass();
                break;
            case 23:
                analyticsListener.getClass();
                break;
            case 24:
                analyticsListener.getClass();
                break;
            case 25:
                analyticsListener.getClass();
                break;
            case 26:
                analyticsListener.getClass();
                break;
            case 27:
                analyticsListener.getClass();
                break;
            case 28:
                analyticsListener.getClass();
                break;
            default:
                analyticsListener.getClass();
                break;
        }
    }
}
