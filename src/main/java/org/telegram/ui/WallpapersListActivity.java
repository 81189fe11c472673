package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** The chat wallpapers screen; {@link #j0} are the plain colours it offers as wallpapers. */
public class WallpapersListActivity extends BaseFragment {
    public static final int[] j0 = {
            0xffdbddbb, 0xff6ba587, 0xffd5d88d, 0xff88b884,
            0xff8dc0eb, 0xffb9d6ee, 0xff5bb3ca, 0xff9ec1e0,
            0xffb99fd9, 0xffe5a4c2, 0xfff0c7a1, 0xffc7c7c7
    };
}
