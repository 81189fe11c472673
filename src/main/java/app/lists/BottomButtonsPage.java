package app.lists;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A list page with buttons at the bottom that give way to a top bar once the list is read to its end. */
public class BottomButtonsPage extends FrameLayout {
    public final RecyclerView listView;
    /** How long the bars take to show or hide, in ms. */
    public long animationDuration = 200;
    private final View topView;
    private final View bottomView;

    public BottomButtonsPage(Context context, RecyclerView listView, View topView, View bottomView) {
        super(context);
        this.listView = listView;
        this.topView = topView;
        this.bottomView = bottomView;
        addView(listView);
        addView(topView);
        addView(bottomView);
    }

    public static View getTopView(BottomButtonsPage page) {
        return page.topView;
    }

    public static View getBottomView(BottomButtonsPage page) {
        return page.bottomView;
    }
}
