/*
 * Lets one class stand in for many single-method callback interfaces, choosing its behaviour from
 * the `mode` fixed at construction, so each call site can get a differently configured instance.
 * In apply_2, modes 5, 6 and 10 flatten value objects into Bundles under static key constants.
 * Modes 7, 8 and 9 rebuild objects from such Bundles, and mode 9 hands each nested entry to a
 * fresh mode 8 instance. The View-based methods read and write ColorView colours or take a
 * RecyclerView out of a FirstComponent. createExtractor uses reflection to find optional media3
 * extractor classes at runtime.
 */
package app.animation;

import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.Ints;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.telegram.messenger.voip.NativeInstance;
import org.telegram.ui.Components.ps0;

public final class CallbackAdapter implements org.telegram.ui.ActionBar.n6_2, org.telegram.ui.ActionBar.o6_2, ps0, i9.k_2, w9.d,
        NativeInstance.AudioLevelsCallback, org.telegram.ui.ActionBar.q1_2 {
    /**
     * Read by h, apply_2 and createExtractor; since it is final, an instance keeps one behaviour
     * for its whole life, and the interface methods that do not switch on it act the same for
     * every mode.
     */
    public final int mode;

    public CallbackAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void h(org.telegram.ui.ActionBar.t1_2 dialog, int index) {
        // Both branches dismiss the dialog, so neither the index argument nor the mode changes the
        // outcome.
        switch (mode) {
            case 16:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public Object apply_2(Object in) {
        // The expected type of `in` depends on the mode, and a mode paired with the wrong argument
        // type fails with ClassCastException at the first cast.
        switch (mode) {
            case 4:
                // Joins the pair's two fields with a colon and a space; for a = "x" and b = "y"
                // the result is "x: y".
                return ((e2.z_2) in).a + ": " + ((e2.z_2) in).b;

            case 5:
                e2.h1_2 value = (e2.h1_2) in;
                value.getClass();
                Bundle bundle = new Bundle();
                // Zero fields are left out of the bundle, and a reader calling getInt with default
                // 0 gets the same value either way; for example a=3, b=0, c=5 writes only two
                // keys.
                if (value.a != 0) {
                    bundle.putInt(e2.h1_2.d, value.a);
                }
                if (value.b != 0) {
                    bundle.putInt(e2.h1_2.e, value.b);
                }
                if (value.c != 0) {
                    bundle.putInt(e2.h1_2.f, value.c);
                }
                return bundle;
            case 6:
                e2.m0 item = (e2.m0) in;
                item.getClass();
                Bundle bundle1 = new Bundle();
                // The parcelable under h is written even when it is null, while each later field
                // is written only when it is non-null or non-zero.
                bundle1.putParcelable(e2.m0.h, item.a);
                if (item.b != null) {
                    bundle1.putString(e2.m0.i, item.b);
                }
                if (item.c != null) {
                    bundle1.putString(e2.m0.j, item.c);
                }
                if (item.d != 0) {
                    bundle1.putInt(e2.m0.k, item.d);
                }
                if (item.e != 0) {
                    bundle1.putInt(e2.m0.l, item.e);
                }
                if (item.f != null) {
                    bundle1.putString(e2.m0.m, item.f);
                }
                if (item.g != null) {
                    bundle1.putString(e2.m0.n, item.g);
                }
                return bundle1;
            case 7:
                // Reverses mode 6: a missing string comes back as null and a missing int as 0,
                // which are exactly the values mode 6 leaves out.
                Bundle val = (Bundle) in;
                Uri uri = val.getParcelable(e2.m0.h);
                // Calling getClass() on a null uri throws NullPointerException here, so a bundle
                // without the uri fails before any builder field is set.
                uri.getClass();
                String rawType = val.getString(e2.m0.i);
                String extraText = val.getString(e2.m0.j);
                int firstFlags = val.getInt(e2.m0.k, 0);
                int secondFlags = val.getInt(e2.m0.l, 0);
                String noteText = val.getString(e2.m0.m);
                String tagText = val.getString(e2.m0.n);

                e2.l0_2 itemBuilder = new e2.l0_2();
                itemBuilder.c = uri;
                itemBuilder.d = e2.u0_2.n(rawType);
                itemBuilder.e = extraText;
                itemBuilder.a = firstFlags;
                itemBuilder.b = secondFlags;
                itemBuilder.f = noteText;
                itemBuilder.g = tagText;

                return new e2.m0(itemBuilder);
            case 8:
                // Each key that is absent from the bundle falls back to the matching field of the
                // e2.v.V defaults, so a bundle holding only a few keys still produces a fully
                // populated value.
                Bundle bundle2 = (Bundle) in;
                e2.v defaults = e2.v.V;
                e2.u_2 theme = new e2.u_2();
                if (bundle2 != null) {
                    // Sets the class loader of h2.e_2 on the bundle before any getParcelable call,
                    // so that nested parcelables of application classes can be unmarshalled.
                    ClassLoader classLoader = h2.e_2.class.getClassLoader();
                    String ignored = h2.m0.a;
                    bundle2.setClassLoader(classLoader);
                }
                String firstText = bundle2.getString(e2.v.W);
                theme.a = firstText != null ? firstText : defaults.a;
                String secondText = bundle2.getString(e2.v.X);
                theme.b = secondText != null ? secondText : defaults.b;
                List pairBundles = bundle2.getParcelableArrayList(e2.v.B0);
                j9.s1_2 pairs;
                // An absent list becomes the empty constant j9.s1_2.e. Otherwise each nested
                // bundle becomes an e2.z_2 whose second string is required, and requireNonNull
                // throws when that string is missing.
                if (pairBundles == null) {
                    pairs = j9.s1_2.e;
                } else {
                    j9.f0_2 pairsBuilder = j9.i0_2.m();
                    for (int index = 0; index < pairBundles.size(); index++) {
                        BaseBundle pairBundle = (Bundle) pairBundles.get(index);
                        pairBundle.getClass();
                        pairsBuilder.c(new e2.z_2(pairBundle.getString(e2.z_2.c),
                                Objects.requireNonNull(pairBundle.getString(e2.z_2.d))));
                    }
                    pairs = pairsBuilder.f();
                }
                theme.c = j9.i0_2.o(pairs);
                String thirdText = bundle2.getString(e2.v.Y);
                theme.d = thirdText != null ? thirdText : defaults.d;
                theme.e = bundle2.getInt(e2.v.Z, defaults.e);
                theme.f = bundle2.getInt(e2.v.a0, defaults.f);
                theme.g = bundle2.getInt(e2.v.C0, defaults.g);
                theme.h = bundle2.getInt(e2.v.b0, defaults.h);
                theme.i = bundle2.getInt(e2.v.c0, defaults.i);
                String fourthText = bundle2.getString(e2.v.d0);
                theme.j = fourthText != null ? fourthText : defaults.k;
                String fifthText = bundle2.getString(e2.v.G0);
                theme.l = fifthText != null ? fifthText : defaults.m;
                String sixthText = bundle2.getString(e2.v.e0);
                theme.q = e2.u0_2.n(sixthText != null ? sixthText : defaults.r);
                String seventhText = bundle2.getString(e2.v.f0);
                theme.r = e2.u0_2.n(seventhText != null ? seventhText : defaults.s);
                theme.s = bundle2.getInt(e2.v.g0, defaults.t);
                // Byte arrays are stored under numbered keys, the h0 key plus "_" plus the index
                // in base 36, and are read from index 0 until the first missing key. If _0, _1 and
                // _2 are present and _3 is absent, the list holds three arrays; a gap at _1 stops
                // the loop after one.
                int i = 0;
                ArrayList<byte[]> horizontalOffset = new ArrayList<>();
                while (true) {
                    byte[] bytes = bundle2.getByteArray(e2.v.h0 + "_" + Integer.toString(i, Character.MAX_RADIX));
                    if (bytes == null) {
                        theme.u = horizontalOffset;
                        break;
                    }
                    horizontalOffset.add(bytes);
                    i++;
                }
                // The parcelable and byte-array reads have no default, so an absent key leaves the
                // field null.
                theme.v = (e2.r_2) bundle2.getParcelable(e2.v.i0);
                theme.w = bundle2.getLong(e2.v.j0, defaults.x);
                theme.y = bundle2.getInt(e2.v.k0, defaults.z);
                theme.z = bundle2.getInt(e2.v.l0, defaults.A);
                theme.A = bundle2.getInt(e2.v.E0, defaults.B);
                theme.B = bundle2.getInt(e2.v.F0, defaults.C);
                theme.C = bundle2.getFloat(e2.v.m0_2, defaults.D);
                theme.D = bundle2.getInt(e2.v.n0, defaults.E);
                theme.E = bundle2.getFloat(e2.v.o0, defaults.F);
                theme.F = bundle2.getByteArray(e2.v.p0);
                theme.G = bundle2.getInt(e2.v.q0, defaults.H);
                theme.I = bundle2.getInt(e2.v.D0, defaults.J);
                Bundle bundle3 = bundle2.getBundle(e2.v.r0);
                // The nested config is built only when its sub-bundle exists. Each int missing
                // from it reads as -1 and the missing byte array as null; without the sub-bundle,
                // theme.H is not assigned.
                if (bundle3 != null) {
                    e2.m_2 config = new e2.m_2(
                            bundle3.getInt(e2.m_2.i, -1),
                            bundle3.getInt(e2.m_2.j, -1),
                            bundle3.getInt(e2.m_2.k, -1),
                            bundle3.getByteArray(e2.m_2.l),
                            bundle3.getInt(e2.m_2.m, -1),
                            bundle3.getInt(e2.m_2.n, -1));
                    theme.H = config;
                }
                theme.J = bundle2.getInt(e2.v.s0, defaults.K);
                theme.K = bundle2.getInt(e2.v.t0, defaults.L);
                theme.L = bundle2.getInt(e2.v.u0, defaults.M);
                theme.M = bundle2.getInt(e2.v.v0, defaults.N);
                theme.N = bundle2.getInt(e2.v.w0, defaults.O);
                theme.O = bundle2.getInt(e2.v.x0, defaults.P);
                theme.Q = bundle2.getInt(e2.v.z0, defaults.R);
                theme.R = bundle2.getInt(e2.v.A0, defaults.S);
                theme.S = bundle2.getInt(e2.v.y0, defaults.T);
                return new e2.v(theme);

            case 9:
                // Rebuilds an e2.p1_2 from a group bundle stored under key c and an int array
                // stored under key d.
                Bundle source = (Bundle) in;
                Bundle groupBundle = source.getBundle(e2.p1_2.c);
                // Throws NullPointerException at once when the group sub-bundle is missing.
                groupBundle.getClass();
                ArrayList<Bundle> entryBundles = groupBundle.getParcelableArrayList(e2.o1_2.f);
                j9.d0_2 entries;
                // A missing entry list yields an empty e2.v array rather than null.
                if (entryBundles == null) {
                    j9.g0_2 ignoredEmpty = j9.i0_2.b;
                    entries = j9.s1_2.e;
                } else {
                    // Each entry bundle is parsed by the mode 8 adapter
                    entries = h2.e_2.b(new CallbackAdapter(8), entryBundles);
                }
                // A missing group name becomes the empty string.
                String groupName = groupBundle.getString(e2.o1_2.g, "");
                e2.o1_2 info = new e2.o1_2(groupName, (e2.v[]) entries.toArray(new e2.v[0]));
                int[] indices = source.getIntArray(e2.p1_2.d);
                // The index array is required and throws when absent; Ints.asList then wraps it as
                // a fixed-size List<Integer> backed by that array.
                indices.getClass();
                e2.p1_2 result = new e2.p1_2(info, Ints.asList(indices));
                return result;
            case 10:
                // Writes the nested bundle produced by entry.b.c() together with the entry's two
                // arrays and its boolean flag, each under its own static key.
                e2.t1_2 entry = (e2.t1_2) in;
                entry.getClass();
                Bundle out = new Bundle();
                out.putBundle(e2.t1_2.f, entry.b.c());
                out.putIntArray(e2.t1_2.g, entry.d);
                out.putBooleanArray(e2.t1_2.h, entry.e);
                out.putBoolean(e2.t1_2.i, entry.c);
                return out;
            default:
                // Every mode without its own case, including 0, reaches this branch and returns
                // field r of a g2.b_2.
                return ((g2.b_2) in).r;

        }
    }

    @Override
    public void run(int[] ids, float[] levels, boolean[] voice) {

    }


    /**
     * The view must be a ColorView; any other view throws ClassCastException.
     */
    @Override
    public void c(int color, View view) {

        ((ColorView) view).setColor(color);
    }

    @Override
    public int f(View view) {

        return ((ColorView) view).color;
    }

    @Override
    public float j(RecyclerView view) {

        return org.telegram.ui.ActionBar.f6_2.d(view);
    }

    @Override
    public RecyclerView m(View view) {

        // The view must be a FirstComponent, and its listView is returned as is.
        return ((FirstComponent) view).listView;
    }

    @Override
    public void r(RecyclerView view) {
        org.telegram.ui.ActionBar.f6_2.c(view);
    }

    @Override
    public Object R0(c8.o7_2 container) {
        // Gathers the eb.a_2 set from the container and pairs it with one shared registrar; each
        // call returns a new eb.b_2, but all of them share the same registrar instance.
        Set tgThreadSet = container.J(eb.a_2.class);
        // Lazily created shared registrar (double-checked locking)
        eb.c_2 registrar = eb.c_2.c;
        if (registrar == null) {
            synchronized (eb.c_2.class) {
                registrar = eb.c_2.c;
                if (registrar == null) {
                    registrar = new eb.c_2(0);
                    eb.c_2.c = registrar;
                }
            }
        }
        eb.b_2 executor = new eb.b_2(tgThreadSet, registrar);
        return executor;
    }

    /**
     * These static helpers only cast to, or expose, platform types, and a wrong object throws
     * ClassCastException.
     */
    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj){
        return (OnBackInvokedDispatcher) obj;
    }


    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }

    /**
     * Class.forName throws ClassNotFoundException when the optional decoder module is absent, and
     * the caller must handle it. asSubclass throws when the class found does not extend f3.o_2.
     */
    public Constructor createExtractor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Constructor extractorConstructor = null;
        switch (mode) {
            default:
                extractorConstructor =
                        Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                                .asSubclass(f3.o_2.class)
                                .getConstructor();

                break;
            case 13:
                Class<?> libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                // Boolean.TRUE.equals treats a null or non-Boolean result of the static
                // isAvailable call as false. In that case mode 13 returns null instead of the
                // int-taking FlacExtractor constructor.
                boolean isFlacNativeLibraryAvailable =
                        Boolean.TRUE.equals(libraryClass.getMethod("isAvailable").invoke(null, (Object[]) null));
                if (isFlacNativeLibraryAvailable) {
                    extractorConstructor =
                            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                                    .asSubclass(f3.o_2.class)
                                    .getConstructor(int.class);
                }
                break;
        }
        return extractorConstructor;
    }
}
