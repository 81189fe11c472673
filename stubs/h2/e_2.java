package h2;

import android.os.Bundle;

import androidx.media3.common.util.BundleCollectionUtil;

import java.util.List;

/** Twin of Media3's BundleCollectionUtil: {@code b} is fromBundleList. */
public final class e_2 {
    private e_2() {
    }

    public static j9.i0_2 b(i9.k_2 fromBundle, List<Bundle> bundles) {
        return j9.i0_2.o(BundleCollectionUtil.fromBundleList(fromBundle::apply_2, bundles));
    }
}
