package app.qrscan;

import android.view.View;

/** A tap on a tab of the emoji panel's strip (kind 0): selects it and scrolls the grid to its section. */
public final class SectionClickListener implements View.OnClickListener {
    public final ActionHandler strip;
    public final int index;
    public final int kind;

    public SectionClickListener(ActionHandler strip, int index, int kind) {
        this.strip = strip;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SheetContainer panel = strip.host;
        if (index >= panel.sections.size()) {
            return;
        }
        strip.selectTab(index, true);
        panel.scroller.scrollToPosition(panel.sections.get(index).startIndex);
    }
}
