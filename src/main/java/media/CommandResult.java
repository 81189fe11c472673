package media;

/** The answer to a controller's command: 0 done, a negative code an error (-4 not allowed). */
public class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
