package app.files;

/** Makes what processes the files of a call; {@code kind} picks which. */
public final class FileProcessorFactory {
    public final int kind;

    public FileProcessorFactory(int kind) {
        this.kind = kind;
    }
}
