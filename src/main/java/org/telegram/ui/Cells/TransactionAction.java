package org.telegram.ui.Cells;

/** An action that a transaction sheet offers on its button instead of closing. */
public interface TransactionAction extends Runnable {
}
