package app.ui.listeners;

/** What a section list's buttons do with the value of the item it shows. */
public interface SectionActionCallback {
    /** The primary button was pressed; {@code value} is "" when the list shows no item. */
    void onPrimaryAction(Object value);

    void onSecondaryAction(Object value);
}
