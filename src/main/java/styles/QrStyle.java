package styles;

/** How a QR code is drawn: the colour of its dark modules. */
public final class QrStyle {
    public static final QrStyle DEFAULT = new QrStyle(0xFF000000);

    public final int color;

    public QrStyle(int color) {
        this.color = color;
    }
}
