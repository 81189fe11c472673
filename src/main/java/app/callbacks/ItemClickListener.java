package app.callbacks;

import android.view.View;

import app.chat.AudioAdapter;
import app.chat.CommandItem;
import app.chat.TextBlockView;
import app.pipeline.ComponentHub;

/** A tap on a row of a popup; {@code kind} picks what it does. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object view;
    public final Object item;
    public final int kind;

    public ItemClickListener(Object owner, Object view, Object item, int kind) {
        this.owner = owner;
        this.view = view;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // A command of a page editor's command popup was chosen: the "/..." typed for it
            // leaves the text block, the popup closes and the command's block is added.
            case 19: {
                TextBlockView textBlockView = (TextBlockView) view;
                AudioAdapter page = textBlockView.getPage();
                textBlockView.getEditText().setText("");
                ((ComponentHub) owner).reset();
                if (page != null) {
                    ((CommandItem) item).apply(page);
                }
                break;
            }
        }
    }
}
