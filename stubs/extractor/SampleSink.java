package extractor;

import androidx.media3.extractor.TrackOutput;

import media.StreamFormat;

import timing.ByteCursor;

/**
 * Twin of Media3's TrackOutput under the names the TS readers call: setFormat, writeData and
 * writeMetadata are the library's format, sampleData and sampleMetadata.
 */
public interface SampleSink extends TrackOutput {
    default void setFormat(StreamFormat format) {
        format(format.format);
    }

    default void writeData(int length, ByteCursor data) {
        sampleData(data.array, length);
    }

    default void writeMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
