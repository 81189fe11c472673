package app.animation;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that opens a profile screen over itself; it hides while the profile is open and is
 * shown again when DismissibleProfileActivity closes.
 */
public class ProfileDialog extends Dialog {
    public ProfileDialog(Context context) {
        super(context);
    }
}
