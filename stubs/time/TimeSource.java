package time;

import com.google.android.datatransport.runtime.time.Clock;

/** The data transport runtime's clock ({@link Clock}) under the merged code's name. */
public interface TimeSource extends Clock {
}
