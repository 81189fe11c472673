package app.chat;

import android.graphics.drawable.ColorDrawable;

/** The background of a block's row in the page editor: the block colour of the theme. */
public class BlockBackgroundDrawable extends ColorDrawable {
    public BlockBackgroundDrawable(int color) {
        super(color);
    }
}
