package org.telegram.ui;

import android.os.Bundle;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The list of a forum's topics, opened with the forum's "chat_id". The topics themselves come
 * with the forums; until then the screen is the empty screen of its base.
 */
public class ga1 extends BaseFragment {
    public ga1(Bundle args) {
        super(args);
    }
}
