package app.animation;

/** Holds the gift flow whose next gift it opens once the switch to it is due. */
public class PasswordFlowHost {
    public final TwoStepPasswordFlow flow;

    public PasswordFlowHost(TwoStepPasswordFlow flow) {
        this.flow = flow;
    }
}
