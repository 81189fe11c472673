package app.callbacks;

import android.view.View;

/**
 * The taps of a {@link StarGiftUniqueSheet}, by kind: 0 the send button hands the message, and
 * whether the sender's name is hidden, to the gift's action sheet it came from, which sends the
 * gift on, and closes (without that sheet nothing is sent); 1 the checkbox row switches whether
 * the name is shown; 2 the close button closes the sheet.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final StarGiftUniqueSheet sheet;
    public final int kind;

    public SheetClickListener(StarGiftUniqueSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (sheet.giftActionSheet != null) {
                    sheet.giftActionSheet.sendGift(sheet.peerId, sheet.uniqueGift, sheet.inputView.getEditField().getText(), sheet.anonymous);
                    sheet.dismiss();
                }
                break;
            case 1:
                sheet.anonymous = !sheet.anonymous;
                sheet.checkBox.a(!sheet.anonymous, true);
                break;
            default:
                sheet.dismiss();
        }
    }
}
