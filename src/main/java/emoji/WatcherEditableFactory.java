package emoji;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Makes the editable texts of emoji fields; one shared instance, made once. {@link #watcherClass}
 * is the platform's DynamicLayout change watcher class, found when the instance is made, or null.
 */
public class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
