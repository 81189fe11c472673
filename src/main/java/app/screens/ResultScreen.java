package app.screens;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen that shows the result of a request. */
public class ResultScreen extends BaseFragment {
}
