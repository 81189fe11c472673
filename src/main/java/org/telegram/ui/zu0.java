package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.Stories.ProfileStoriesView;

/** The story circles of the profile screen. */
public class zu0 extends ProfileStoriesView {
    public zu0(Context context) {
        super(context);
    }
}
