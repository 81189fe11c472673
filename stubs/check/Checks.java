package check;

import com.google.common.base.Preconditions;

/** Twin of Guava's Preconditions under the name the app's merged code uses. */
public final class Checks {
    private Checks() {
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
