package h2;

import androidx.media3.common.util.ConditionVariable;

/** Twin of media3's ConditionVariable (androidx.media3.common.util) under the name the app's hubs use. */
public class s_2 extends ConditionVariable {
}
