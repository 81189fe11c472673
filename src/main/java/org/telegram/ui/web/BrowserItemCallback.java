package org.telegram.ui.web;

import org.telegram.messenger.y10;

/** A tap on a row of a browser page's list. */
public interface BrowserItemCallback extends y10 {
}
