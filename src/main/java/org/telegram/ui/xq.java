package org.telegram.ui;

/** A provider known by its renamed name only: {@code get_2} hands out what it provides. */
public interface xq {
    Object get_2();
}
