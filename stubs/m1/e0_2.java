package m1;

import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * DataStore's FileStorage lambdas under their renamed names: {@code b} is the default coordinator
 * producer, a single-process coordinator for the file.
 */
public final class e0_2 {
    public static final Function1<File, InterProcessCoordinator> b =
            InterProcessCoordinator_jvmKt::createSingleProcessCoordinator;

    private e0_2() {
    }
}
