package app.qrscan;

/** Gets what a scan overlay found, and the overlay once it has closed. */
public interface SuccessHandler {
    /** The text of the code that was found and accepted. */
    void showToast(String text);

    void onOverlayClosed(QrScanOverlay overlay);
}
