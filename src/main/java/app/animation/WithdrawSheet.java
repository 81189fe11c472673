package app.animation;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A sheet where the stars earned by a peer are withdrawn: the amount field and its button. */
public class WithdrawSheet extends LinearLayout {
    public final int currentAccount;
    /** The peer whose revenue is withdrawn. */
    public final long dialogId;
    public final AmountEditText amountField;
    public final TextView button;
    public final ButtonUpdater updateButtonRunnable = new ButtonUpdater(this);
    /** The amount to withdraw, in stars. */
    public long amount;
    /** The amount is the whole available balance. */
    public boolean isMaxAmount;
    /** True while code sets the field's text. */
    public boolean ignoreTextChange;

    public WithdrawSheet(Context context, int currentAccount, long dialogId) {
        super(context);
        setOrientation(VERTICAL);
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
        amountField = new AmountEditText(context);
        addView(amountField);
        button = new TextView(context);
        addView(button);
    }

    /** The account that {@code sheet} withdraws for. */
    public static int accountOf(WithdrawSheet sheet) {
        return sheet.currentAccount;
    }
}
