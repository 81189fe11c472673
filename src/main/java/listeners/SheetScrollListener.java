package listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.CountryPickerFragment;

/** Follows the scrolling of a sheet's list, by kind. 1: the country picker keeps its header over the first country. */
public final class SheetScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public SheetScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 1) {
            CountryPickerFragment sheet = (CountryPickerFragment) target;
            sheet.updateClipBounds();
            sheet.updateListTranslation();
        }
    }
}
