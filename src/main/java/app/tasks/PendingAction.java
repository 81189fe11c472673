package app.tasks;

/** An action a sheet runs when its action item is tapped: the {@link app.qrscan.PendingAction} of the sheets. */
public interface PendingAction extends app.qrscan.PendingAction {
}
