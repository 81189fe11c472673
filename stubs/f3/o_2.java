package f3;

import androidx.media3.extractor.Extractor;

/** Stands for Media3's Extractor under the name the app's hubs use: reads samples out of a container format. */
public interface o_2 extends Extractor {
}
