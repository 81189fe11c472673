package app.data;

/** The screen whose content a floating button sits over; the button keeps it as its backdrop's source. */
public interface DataSource {
}
