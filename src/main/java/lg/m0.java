package lg;

import android.view.View;

import v4.d1_2;

/** The row holder of a {@link n0_2}'s chip: {@link #v} is the chip. */
public class m0 extends d1_2 {
    public k0_2 v;

    public m0(View itemView) {
        super(itemView);
    }
}
