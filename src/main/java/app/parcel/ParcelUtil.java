package app.parcel;

import app.transport.SourceHolder;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Helpers for the lists that a playback session takes. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** A one-item list of the source's media item. */
    public static List wrap(SourceHolder source) {
        return ImmutableList.of(source.item);
    }
}
