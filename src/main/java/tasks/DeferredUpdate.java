package tasks;

import app.countrypicker.CountryPickerFragment;

/** Work posted to the next frame, by kind. 21: the country picker's chips changed height, so its list's header row is sized again. */
public final class DeferredUpdate implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredUpdate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            CountryPickerFragment sheet = (CountryPickerFragment) target;
            sheet.adapter.update(true);
        }
    }
}
