package android.support.v4.media.session;

/** Twin of ZXing's Result under the name the scanner uses: the text ({@code b}) and the points ({@code c}). */
public class a0_2 {
    public Object b;
    public Object c;

    public a0_2(Object text, Object points) {
        b = text;
        c = points;
    }
}
