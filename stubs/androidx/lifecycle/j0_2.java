package androidx.lifecycle;

import androidx.datastore.preferences.core.PreferencesSerializer;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * A renamed class of merged lambdas that DataStore's preferences factory makes; {@code kind}
 * picks the lambda. Kind 3: the store's file, checked to be a preferences file, made absolute.
 */
public final class j0_2 implements Function0<File> {
    private final Object captured;
    private final int kind;

    public j0_2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        switch (kind) {
            case 3: {
                File file = ((Function0<File>) captured).invoke();
                if (!FilesKt.getExtension(file).equals(PreferencesSerializer.fileExtension)) {
                    throw new IllegalStateException("File extension for file: " + file
                            + " does not match required extension for Preferences file: "
                            + PreferencesSerializer.fileExtension);
                }
                return file.getAbsoluteFile();
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
