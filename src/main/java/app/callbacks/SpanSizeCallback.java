package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.qrscan.SheetContainer;
import app.qrscan.StickerSection;

/** How many columns a grid row spans, by kind: 3 is the emoji panel, whose section titles span the row. */
public final class SpanSizeCallback extends GridLayoutManager.SpanSizeLookup {
    public final SheetContainer panel;
    public final int kind;

    public SpanSizeCallback(SheetContainer panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        if (panel.sections.isEmpty()) {
            return 1;
        }
        StickerSection section = panel.sections.get(panel.findSectionIndex(position));
        return section.title != null && position == section.startIndex ? panel.columnCount : 1;
    }
}
