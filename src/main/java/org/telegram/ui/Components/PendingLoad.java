package org.telegram.ui.Components;

/** A load on its way; a screen keeps the current one to tell its result from stale ones. */
public final class PendingLoad {
}
