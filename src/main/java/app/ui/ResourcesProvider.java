package app.ui;

/** The name under which the live-story screens hand a screen's own colours. */
public interface ResourcesProvider extends org.telegram.ui.ActionBar.ResourcesProvider {
}
