package org.telegram.ui;

/** Takes a value handed to it later (DispatchTask kind 20). */
public interface vd_2 {
    void c(int value);
}
