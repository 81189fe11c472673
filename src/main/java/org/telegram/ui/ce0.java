package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The login screen's type under its obfuscated name. Code that must not stack screens over the
 * login tests for it with instanceof, so {@link LoginActivity} extends it.
 */
public class ce0 extends BaseFragment {
}
