package b3;

import androidx.media3.exoplayer.upstream.Loader;

/** Twin of Media3's Loader.Loadable under the name the app's hubs use. */
public interface m_2 extends Loader.Loadable {
}
