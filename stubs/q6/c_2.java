package q6;

import com.google.android.gms.common.Feature;

/** Twin of Play Services' Feature under its renamed name: a named, versioned service feature. */
public class c_2 extends Feature {
    public c_2(String name, long version) {
        super(name, version);
    }
}
