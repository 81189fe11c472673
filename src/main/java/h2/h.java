package h2;

import java.util.List;

/** Small arithmetic and list helpers that the app's code calls under this name. */
public final class h {
    private h() {
    }

    /** {@code (count - less) * step + base}: the width of {@code count} items that overlap, each {@code step} past the one before and {@code base} wide. */
    public static int f(int count, int less, int step, int base) {
        return (count - less) * step + base;
    }

    /** Whether QR data mask {@code mask} (1 to 8) flips the module at row {@code i}, column {@code j}. */
    public static boolean b(int mask, int i, int j) {
        return com.google.zxing.qrcode.decoder.QrDecoderAccess.isMasked(mask - 1, i, j);
    }

    /**
     * A list row holder for {@code itemView}, with {@code view} given list layout params of
     * {@code width} by {@code height}.
     */
    public static org.telegram.ui.Components.li0 p(android.view.View view, android.view.View itemView, int width, int height) {
        view.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(width, height));
        return new org.telegram.ui.Components.li0(itemView);
    }

    /** The item {@code fromEnd} places from the end of {@code list}: 1 is the last. */
    public static Object i(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }
}
