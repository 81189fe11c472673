package dialogs;

import android.widget.TextView;

/**
 * A dialog's button while its work runs: startProgress shows a progress text in it and takes no
 * more taps, stopProgress brings its text back.
 */
public class DialogButton {
    public final TextView view;
    public final boolean keepWidth;
    private CharSequence text;

    public DialogButton(TextView view, boolean keepWidth) {
        this.view = view;
        this.keepWidth = keepWidth;
    }

    public void startProgress() {
        if (text != null) {
            return;
        }
        text = view.getText();
        if (keepWidth) {
            view.setMinWidth(view.getWidth());
        }
        view.setText("…");
        view.setEnabled(false);
    }

    public void stopProgress() {
        if (text == null) {
            return;
        }
        view.setText(text);
        view.setEnabled(true);
        text = null;
    }
}
