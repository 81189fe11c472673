package mediatext;

import androidx.media3.common.text.CueGroup;

/** Media3's empty cue group under the name the merged code uses. */
public final class CaptionGroup {
    public static final CueGroup EMPTY = CueGroup.EMPTY_TIME_ZERO;
}
