package org.telegram.ui.Wallet;

import org.telegram.messenger.SendCallback;

/** A {@link SendCallback} under the name the revenue withdrawal uses: whether it worked, and what came with it. */
public interface WithdrawalCallback<A, B> extends SendCallback<A, B> {
}
