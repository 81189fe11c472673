package org.telegram.ui.ActionBar;

/** Obfuscated name of {@link Theme}. */
public class j6_2 extends Theme {
}
