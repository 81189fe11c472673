package v4;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stands for androidx.recyclerview's LinearLayoutManager under the name the lists use. */
public class ListLayoutManager extends LinearLayoutManager {

    public ListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
