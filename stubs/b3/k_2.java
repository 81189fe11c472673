package b3;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/**
 * Twin of Media3's Loader.Callback under the names the app's hubs use: {@code onTransferComplete} is
 * onLoadCompleted, the four-argument {@code onLoadCompleted} is onLoadCanceled (with whether the loader
 * was released), {@code onChunkReceived} is onLoadStarted (with the retry count).
 */
public interface k_2 extends Loader.Callback<Loader.Loadable> {
    void onChunkReceived(m_2 loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void onTransferComplete(m_2 loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCompleted(m_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    i_2 onLoadError(m_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    @Override
    default void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        onTransferComplete((m_2) loadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    default void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        onLoadCompleted((m_2) loadable, elapsedRealtimeMs, loadDurationMs, released);
    }

    @Override
    default Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
            IOException error, int errorCount) {
        return onLoadError((m_2) loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount).a;
    }
}
