package progress;

import android.widget.TextView;

import dialogs.DialogButton;

/** {@link DialogButton} under the name the saved-gift delete uses: {@code start}/{@code stop} show and end its progress. */
public class ButtonLoader extends DialogButton {
    public ButtonLoader(TextView view, boolean keepWidth) {
        super(view, keepWidth);
    }

    public void start() {
        startProgress();
    }

    public void stop() {
        stopProgress();
    }
}
