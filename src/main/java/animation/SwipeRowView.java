package animation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A row whose backgrounds animate in holders; the views hidden while they run come back when the
 * holders finish, and {@link #onAllFinished} runs once none is pending.
 */
public class SwipeRowView extends FrameLayout {
    public final ArrayList<v4.d1_2> pendingHolders = new ArrayList<>();
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    /** Runs when the last pending holder has finished. */
    public Runnable onAllFinished;

    public SwipeRowView(Context context) {
        super(context);
    }

    /** Called for each holder whose animation has finished: its view shows its resting state. */
    public void onHolderFinished(v4.d1_2 holder) {
        holder.itemView.setTranslationX(0);
        holder.itemView.setAlpha(1f);
    }

    /** Runs {@link #onAllFinished} when no holder is pending. */
    public void checkFinished() {
        if (pendingHolders.isEmpty() && onAllFinished != null) {
            onAllFinished.run();
        }
    }
}
