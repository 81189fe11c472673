package org.telegram.ui.Components;

/** An item of a sectioned list: the number of the section it is listed under. */
public class SectionItem {
    public int section;
}
