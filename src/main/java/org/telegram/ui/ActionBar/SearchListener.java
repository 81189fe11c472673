package org.telegram.ui.ActionBar;

/** A {@link SearchFieldListener} under the name the search action bar uses. */
public class SearchListener extends SearchFieldListener {
}
