package androidx.fragment.app;

import android.content.Intent;

/** Stands for fragment's Fragment where the app's hubs name it: {@code x} is onActivityResult. */
public class t_2 {
    /** Receives the result of an activity or intent sender that this fragment started; none by default. */
    public void x(int requestCode, int resultCode, Intent data) {
    }
}
