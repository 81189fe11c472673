package webapp;

import android.content.Context;
import android.widget.TextView;

/** A bottom button of a web app: {@link #content} is the view that shows it. */
public class BottomButton {
    public final TextView content;

    public BottomButton(Context context) {
        content = new TextView(context);
    }
}
