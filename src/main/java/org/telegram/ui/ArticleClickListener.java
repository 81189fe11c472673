package org.telegram.ui;

import android.view.View;

import org.telegram.ui.Components.RadioButton;

/** Taps in the article viewer, by kind. 4: a font row of the font dialog; its tag is the font picked. */
public final class ArticleClickListener implements View.OnClickListener {
    public final BlockUtils viewer;
    public final int kind;

    public ArticleClickListener(BlockUtils viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            viewer.selectedFont = (Integer) v.getTag();
            for (int a = 0; a < viewer.fontCells.length; a++) {
                if (viewer.fontCells[a] != null) {
                    ((RadioButton) viewer.fontCells[a].radioButton).setChecked(a == viewer.selectedFont, true);
                }
            }
            viewer.invalidatePages();
        }
    }
}
