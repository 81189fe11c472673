package org.telegram.ui.Components;

/** Receives the text that the user entered in a prompt. */
public interface rs {
    void a(String text);
}
