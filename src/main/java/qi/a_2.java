package qi;

import org.telegram.messenger.AndroidUtilities;

/** Twin of AndroidUtilities: {@code d} is dp. */
public class a_2 extends AndroidUtilities {
    public static int d(float value) {
        return dp(value);
    }
}
