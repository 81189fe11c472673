package app.tasks;

/** A screen that grants a permission; its button waits for the server. */
public class PermissionFragment extends ProgressButtonFragment {
}
