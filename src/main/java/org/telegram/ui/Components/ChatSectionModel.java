package org.telegram.ui.Components;

import java.util.ArrayList;

import app.compose.ComposeCell;

/**
 * The sections of a chat's pager: {@link #mainSection} on the first page, then one page per entry
 * of {@link #sections}.
 */
public class ChatSectionModel {
    public ComposeCell mainSection;
    /** The sections after the main one, in page order ({@link ComposeCell} items). */
    public final ArrayList<ComposeCell> sections = new ArrayList<>();
    /** The height, in pixels, of the part of the pages that is on screen. */
    public int visibleHeight;
}
