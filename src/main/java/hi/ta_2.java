package hi;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

/**
 * The media editor's window: {@code w1} its entities layer, {@code Y0} the second preview,
 * {@code d1} the preview surface, {@code L1} the entry of the round video.
 * <p>
 * It is also the story camera: {@code c} its account, {@code H1} the video file being recorded and
 * {@code C0} the camera view recording it, {@code R1}/{@code S1} whether a recording is being
 * started/taken, {@code D0} the record button, {@code P0} the hint over the camera, {@code K0} the
 * camera's controls, {@code s} the timer of a running recording, {@code B0} the collage being
 * filled, {@code w0}/{@code x0} the recording's flags that its entry keeps, {@code M1} whether the
 * entry is a draft, {@code e1} the control of the entry edited and {@code Y1} set while a switch to
 * another entry is applied, {@code f2} the panel open over the editor.
 */
public abstract class ta_2 {
    public o5_2 w1;
    public y5_2 Y0;
    public r_2 d1;
    public f7_2 L1;

    public int c;
    public File H1;
    public CameraView C0;
    public boolean R1;
    public boolean S1;
    public RecordControl D0;
    public Hint P0;
    public Controls K0;
    public Timer s;
    public Collage B0;
    public boolean w0;
    public boolean x0;
    public boolean M1;
    public Selector e1;
    public boolean Y1;
    public Panel f2;

    /** Whether the camera is in the mode that records round videos. */
    public abstract boolean p0();

    /** Shows or hides the camera's buttons. */
    public abstract void g(boolean show, boolean animated);

    /** Shows or hides the camera's zoom control. */
    public abstract void c0(boolean show);

    /** Shows or hides the recording's progress. */
    public abstract void h0(boolean show, boolean animated);

    /** Moves from the camera to the editor of {@link #L1}. */
    public abstract void l0(boolean animated);

    /** Runs {@code action} on the UI thread after {@code delay} ms. */
    public void K(Runnable action, long delay) {
        AndroidUtilities.runOnUIThread(action, delay);
    }

    /** The camera view: the size of the video it records. */
    public interface CameraView {
        int getVideoWidth();

        int getVideoHeight();
    }

    /** The record button: {@code c} shows it recording or not. */
    public interface RecordControl {
        void c(boolean recording);
    }

    /** A hint shown over the camera: {@code g} hides it. */
    public interface Hint {
        void g(boolean animated);
    }

    /** The camera's controls: {@code b} shows or hides them. */
    public interface Controls {
        void b(boolean show, boolean animated);
    }

    /** The timer of a running recording: {@code d} stops it. */
    public interface Timer {
        void d();
    }

    /** The control that shows which entry the editor is on: {@code setSelected} takes the entry's id. */
    public interface Selector {
        void setSelected(int id);
    }

    /** A panel opened over the editor: {@code r} closes it. */
    public interface Panel {
        void r();
    }

    /**
     * A collage being filled with parts: {@code layout} how its parts are laid out, {@code content}
     * the parts taken; {@code j} whether collage mode is on, {@code l} takes a part and says whether
     * that filled the collage.
     */
    public abstract static class Collage {
        public Object layout;
        public final ArrayList<f7_2> content = new ArrayList<>();

        public abstract boolean j();

        public abstract boolean l(f7_2 part);
    }
}
