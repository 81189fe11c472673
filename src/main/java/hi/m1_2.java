package hi;

import android.content.Context;
import android.view.View;

/** A view of the story camera that is redrawn when what it shows changes. */
public class m1_2 extends View {
    public m1_2(Context context) {
        super(context);
    }
}
