package gc;

import com.google.zxing.common.reedsolomon.GenericGF;

/** Twin of ZXing's GenericGF (a final class): {@code h} is QR_CODE_FIELD_256. */
public final class a_2 {
    public static final a_2 h = new a_2(GenericGF.QR_CODE_FIELD_256);

    public final GenericGF field;

    private a_2(GenericGF field) {
        this.field = field;
    }
}
