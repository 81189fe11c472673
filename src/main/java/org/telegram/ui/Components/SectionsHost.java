package org.telegram.ui.Components;

import java.util.ArrayList;

/** Holds the {@link Section}s of a screen and which of them is active, by key. */
public class SectionsHost {
    public final ArrayList<Section> sections = new ArrayList<>();
    public Section activeSection;
    public int activeKey;
}
