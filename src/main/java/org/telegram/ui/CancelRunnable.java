package org.telegram.ui;

/** What a screen does once the progress dialog of its requests is cancelled and they are dropped. */
public abstract class CancelRunnable implements Runnable {
}
