package app.animation;

/** Brings a sheet's button up to date with the sheet's state. */
public final class ButtonUpdater implements Runnable {
    private final WithdrawSheet sheet;

    public ButtonUpdater(WithdrawSheet sheet) {
        this.sheet = sheet;
    }

    /** The button takes clicks only for a positive amount, and says so when it is the whole balance. */
    @Override
    public void run() {
        sheet.button.setEnabled(sheet.amount > 0);
        sheet.button.setSelected(sheet.isMaxAmount);
    }
}
