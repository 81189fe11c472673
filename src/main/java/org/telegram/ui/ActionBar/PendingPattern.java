package org.telegram.ui.ActionBar;

import java.util.ArrayList;
import org.telegram.tgnet.TLRPC;

/** Targets waiting for the file of a wallpaper pattern. */
public class PendingPattern {
    /** The wallpaper whose file is awaited. */
    public TLRPC.TL_wallPaper wallPaper;
    /** The targets to apply it to once the file is there. */
    public ArrayList<PatternTarget> targets;
}
