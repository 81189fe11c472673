package holders;

import android.view.View;

import v4.ViewHolderBase;

/** The holder of a list cell, with the views of its binding. */
public class CellHolder extends ViewHolderBase {
    /** The cell's views; {@code c} is its content. */
    public static class Binding {
        public View c;
    }

    public final Binding binding = new Binding();

    public CellHolder(View itemView) {
        super(itemView);
        binding.c = itemView;
    }
}
