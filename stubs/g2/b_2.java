package g2;

/**
 * Stands for a Media3 class under the name the app's hubs use, as far as they read it: {@code r}
 * is the value that CallbackAdapter's default mode hands on.
 */
public class b_2 {
    public final Object r;

    public b_2(Object r) {
        this.r = r;
    }
}
