package app.chatjoin;

/**
 * Notified when the join requests panel is shown or hidden.
 */
public interface JoinRequestsListener
{
    /**
     * setSheetVisible calls this only when the wanted visibility differs from the container's.
     */
    void onVisibilityChanged(boolean visible, boolean animated);
}
