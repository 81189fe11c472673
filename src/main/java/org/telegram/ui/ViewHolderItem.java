package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A page of a five-page pager of a {@link ViewItemModel}; {@link #viewType} is 0 for the first page, 1 for the others. */
public class ViewHolderItem extends FrameLayout {
    public int viewType;

    public ViewHolderItem(ViewItemModel model, Context context) {
        super(context);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
