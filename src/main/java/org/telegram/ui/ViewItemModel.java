package org.telegram.ui;

/** What the pages of a five-page pager show: each page's type is handed to its {@link ViewHolderItem}. */
public class ViewItemModel {
}
