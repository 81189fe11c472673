package org.telegram.ui;

/** Holds the controller screen that a tab change drives. */
public class ControllerHolder {
    public ControllerFragment controller;
}
