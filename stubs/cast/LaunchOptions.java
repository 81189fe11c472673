package cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the cast library's LaunchOptions (not served here): how a receiver application is
 * launched, sent to the device as a parcel: whether to relaunch it when it already runs, and the
 * language (a tag such as "en-US") to start it in.
 */
public final class LaunchOptions implements Parcelable {
    public final boolean relaunchIfRunning;
    public final String language;

    public LaunchOptions(boolean relaunchIfRunning, String language) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(relaunchIfRunning ? 1 : 0);
        dest.writeString(language);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
