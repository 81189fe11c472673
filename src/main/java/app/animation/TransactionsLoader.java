package app.animation;

import java.util.ArrayList;

/** Loads stars transactions page by page. */
public abstract class TransactionsLoader {
    /** A page arrived for {@code loader}. */
    public static void onLoaded(TransactionsLoader loader, ArrayList transactions, Integer count, Long nextOffset,
            ArrayList users, ArrayList chats) {
        loader.onPageLoaded(transactions, count, nextOffset, users, chats);
    }

    /** A page of {@code transactions} arrived, with the total {@code count}, where the next page starts and the peers they name. */
    public abstract void onPageLoaded(ArrayList transactions, Integer count, Long nextOffset, ArrayList users, ArrayList chats);
}
