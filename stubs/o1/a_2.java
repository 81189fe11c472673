package o1;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * A renamed class of merged lambdas of DataStore's Android helpers; {@code kind} picks the
 * lambda. Kind 1: the delegate's preferences file in the application's files,
 * datastore/NAME.preferences_pb.
 */
public final class a_2 implements Function0<File> {
    private final int kind;
    private final Object first;
    private final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public File invoke() {
        switch (kind) {
            case 1: {
                Context applicationContext = (Context) first;
                String name = ((PreferenceDataStoreSingletonDelegate) second).name;
                return new File(applicationContext.getApplicationContext().getFilesDir(),
                        "datastore/" + name + ".preferences_pb");
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
