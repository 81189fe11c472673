package r0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stands for androidx.core's ViewCompat helpers under their obfuscated name: {@code c} asks a view for its window insets again. */
public final class y_2 {
    private y_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
