package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.sz;

/**
 * The downloads list of a screen, with its speed limit notice; {@code H} is the screen, which
 * also opens the premium preview from the notice. The list ({@link app.animation.MultiViewAdapter}
 * mode 3) has {@link #r} rows: the header of the files being downloaded at {@link #s}, those
 * files ({@link #e}) at rows {@link #w} to {@link #x} (end excluded), the header of the recently
 * downloaded files at {@link #y} and those ({@link #f}) at rows {@link #E} to {@link #F}; -1 for a
 * part that is not shown. {@link #I}: the downloads are running, so the first header offers to
 * pause them. {@link #J} tells which files are selected, {@link #K} is the key it is asked with.
 */
public class qk0 {
    public final BaseFragment H;
    public final ArrayList<MessageObject> e = new ArrayList<>();
    public final ArrayList<MessageObject> f = new ArrayList<>();
    public int r;
    public int s = -1;
    public int w = -1;
    public int x = -1;
    public int y = -1;
    public int E = -1;
    public int F = -1;
    public boolean I;
    public Selection J;
    public final sz K = new sz();

    /** Which files of the list are selected. */
    public interface Selection {
        /** Whether files are being selected at all. */
        boolean x();

        /** Whether the file of {@code key} is selected. */
        boolean m(sz key);
    }

    public qk0(BaseFragment fragment) {
        this.H = fragment;
    }
}
