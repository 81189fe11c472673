package mediacommon;

import androidx.media3.common.AudioAttributes;

/** Media3's default audio attributes under the name the merged code uses. */
public final class AudioSettings {
    public static final AudioAttributes DEFAULT = AudioAttributes.DEFAULT;
}
