package app.tasks;

import org.telegram.ui.ActionBar.BaseFragment;

/** The screen where the user writes the reason of a report; dragging its list hides the keyboard. */
public class ReasonFragment extends BaseFragment {
}
