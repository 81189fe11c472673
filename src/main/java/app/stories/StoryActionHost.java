package app.stories;

import org.telegram.ui.ActionBar.BaseFragment;

/** Runs actions on stories for a screen. */
public class StoryActionHost {
    /** The screen the story actions run in. */
    public final BaseFragment fragment;

    public StoryActionHost(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
