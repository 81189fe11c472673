package org.telegram.messenger;

/** A step that runs again 250 ms after the account's event 4 is posted (DispatchTask's default kind, through o1_2). */
public interface jr {
    void a();
}
