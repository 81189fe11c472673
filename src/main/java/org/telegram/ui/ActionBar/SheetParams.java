package org.telegram.ui.ActionBar;

/** {@link SheetOptions} under the name the article viewer uses. */
public class SheetParams extends SheetOptions {
}
