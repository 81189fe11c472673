package app.countrypicker;

import org.telegram.tgnet.TLRPC;

/** Told what a picker's row stands for: a gift code that was checked, a chat or a user. */
public interface ResultCallback2 {
    void acceptGiftCode(TLRPC.TL_payments_checkedGiftCode code);

    void acceptChat(TLRPC.Chat chat);

    void acceptUser(TLRPC.User user);
}
