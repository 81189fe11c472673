package qr;

import qrcode.QrMode;

/**
 * Stands for an edge of ZXing's minimal QR encoder graph (package-private there): a run of
 * charCount characters from fromIndex in one mode and charset, linked to the run before it.
 */
public final class QrNode {
    public final QrMode mode;
    public final int fromIndex;
    public final int charsetIndex;
    public final int charCount;
    public final QrNode previous;

    public QrNode(QrMode mode, int fromIndex, int charsetIndex, int charCount, QrNode previous) {
        this.mode = mode;
        this.fromIndex = fromIndex;
        this.charsetIndex = charsetIndex;
        this.charCount = charCount;
        this.previous = previous;
    }
}
