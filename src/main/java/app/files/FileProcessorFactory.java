package app.files;

/** Makes what processes the files of a call; it is made with a kind that it does not tell apart. */
public final class FileProcessorFactory {
    public FileProcessorFactory(int kind) {
    }
}
