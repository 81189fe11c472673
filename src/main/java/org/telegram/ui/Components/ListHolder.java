package org.telegram.ui.Components;

import android.view.View;

import v4.ViewHolderBase;

/** The holder of a row of a settings list. */
public class ListHolder extends ViewHolderBase {
    public ListHolder(View itemView) {
        super(itemView);
    }
}
