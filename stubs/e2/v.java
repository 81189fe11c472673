package e2;

import androidx.media3.common.Format;

/**
 * Stands for media3's Format (a final class): the format of a media stream. The fields mirror the
 * builder's ({@link u_2}) under the letters the app's hubs read: {@code a} id, {@code b} label,
 * {@code c} labels, {@code d} language, {@code e} selection and {@code f} role flags, {@code g}
 * auxiliary track type, {@code h} average and {@code i} peak bitrate, {@code k} codecs, {@code m}
 * the text under key G0, {@code r} container and {@code s} sample MIME type, {@code t} max input
 * size, {@code x} subsample offset (us), {@code z} width, {@code A} height, {@code B} decoded width,
 * {@code C} decoded height, {@code D} frame rate, {@code E} rotation, {@code F} pixel aspect,
 * {@code H} stereo mode, {@code J} max sub layers, {@code K} channel count, {@code L} sample rate,
 * {@code M} PCM encoding, {@code N} encoder delay, {@code O} encoder padding, {@code P}
 * accessibility channel, {@code R} horizontal and {@code S} vertical tile count, {@code T} crypto
 * type. The static strings are the bundle keys of the fields, numbered as Media3 numbers them.
 */
public final class v {
    public static final String W = key(0);
    public static final String X = key(1);
    public static final String Y = key(2);
    public static final String Z = key(3);
    public static final String a0 = key(4);
    public static final String b0 = key(5);
    public static final String c0 = key(6);
    public static final String d0 = key(7);
    public static final String e0 = key(9);
    public static final String f0 = key(10);
    public static final String g0 = key(11);
    public static final String h0 = key(12);
    public static final String i0 = key(13);
    public static final String j0 = key(14);
    public static final String k0 = key(15);
    public static final String l0 = key(16);
    public static final String m0_2 = key(17);
    public static final String n0 = key(18);
    public static final String o0 = key(19);
    public static final String p0 = key(20);
    public static final String q0 = key(21);
    public static final String r0 = key(22);
    public static final String s0 = key(23);
    public static final String t0 = key(24);
    public static final String u0 = key(25);
    public static final String v0 = key(26);
    public static final String w0 = key(27);
    public static final String x0 = key(28);
    public static final String y0 = key(29);
    public static final String z0 = key(30);
    public static final String A0 = key(31);
    public static final String B0 = key(32);
    public static final String C0 = key(33);
    public static final String D0 = key(34);
    public static final String E0 = key(35);
    public static final String F0 = key(36);
    public static final String G0 = key(37);

    /** A format with nothing set: the fallback of every field a bundle leaves out. */
    public static final v V = new v(new u_2());

    public final Format format;
    public final String a;
    public final String b;
    public final java.util.List<z_2> c;
    public final String d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;
    public final int i;
    public final String k;
    public final String m;
    public final String r;
    public final String s;
    public final int t;
    public final long x;
    public final int z;
    public final int A;
    public final int B;
    public final int C;
    public final float D;
    public final int E;
    public final float F;
    public final int H;
    public final int J;
    public final int K;
    public final int L;
    public final int M;
    public final int N;
    public final int O;
    public final int P;
    public final int R;
    public final int S;
    public final int T;

    public v(Format format) {
        this(from(format), format);
    }

    public v(u_2 builder) {
        this(builder, builder.build());
    }

    private v(u_2 builder, Format format) {
        this.format = format;
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
        i = builder.i;
        k = builder.j;
        m = builder.l;
        r = builder.q;
        s = builder.r;
        t = builder.s;
        x = builder.w;
        z = builder.y;
        A = builder.z;
        B = builder.A;
        C = builder.B;
        D = builder.C;
        E = builder.D;
        F = builder.E;
        H = builder.G;
        J = builder.I;
        K = builder.J;
        L = builder.K;
        M = builder.L;
        N = builder.M;
        O = builder.N;
        P = builder.O;
        R = builder.Q;
        S = builder.R;
        T = builder.S;
    }

    /** A builder holding {@code format}'s settings. */
    private static u_2 from(Format format) {
        u_2 builder = new u_2();
        builder.a = format.id;
        builder.b = format.label;
        java.util.List<z_2> labels = new java.util.ArrayList<>();
        for (androidx.media3.common.Label label : format.labels) {
            labels.add(new z_2(label.language, label.value));
        }
        builder.c = labels;
        builder.d = format.language;
        builder.e = format.selectionFlags;
        builder.f = format.roleFlags;
        builder.h = format.averageBitrate;
        builder.i = format.peakBitrate;
        builder.j = format.codecs;
        builder.q = format.containerMimeType;
        builder.r = format.sampleMimeType;
        builder.s = format.maxInputSize;
        builder.u = format.initializationData;
        builder.w = format.subsampleOffsetUs;
        builder.y = format.width;
        builder.z = format.height;
        builder.C = format.frameRate;
        builder.D = format.rotationDegrees;
        builder.E = format.pixelWidthHeightRatio;
        builder.F = format.projectionData;
        builder.G = format.stereoMode;
        if (format.colorInfo != null) {
            builder.H = new m_2(format.colorInfo.colorSpace, format.colorInfo.colorRange, format.colorInfo.colorTransfer,
                    format.colorInfo.hdrStaticInfo, format.colorInfo.lumaBitdepth, format.colorInfo.chromaBitdepth);
        }
        builder.J = format.channelCount;
        builder.K = format.sampleRate;
        builder.L = format.pcmEncoding;
        builder.M = format.encoderDelay;
        builder.N = format.encoderPadding;
        builder.O = format.accessibilityChannel;
        builder.Q = format.tileCountHorizontal;
        builder.R = format.tileCountVertical;
        builder.S = format.cryptoType;
        return builder;
    }

    /** Media3's bundle key of field number {@code field} (Util.intToStringMaxRadix). */
    private static String key(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
