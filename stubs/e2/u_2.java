package e2;

import androidx.media3.common.Format;
import androidx.media3.common.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Media3's Format.Builder (a final class) under the name the app's hubs use. The fields
 * are those of {@link v}, starting from the values of a Format built with no settings: {@code a}
 * id, {@code b} label, {@code c} labels, {@code d} language, {@code e} selection flags, {@code f}
 * role flags, {@code g} auxiliary track type, {@code h} average and {@code i} peak bitrate,
 * {@code j} codecs, {@code l} the text under bundle key G0, {@code q} container and {@code r}
 * sample MIME type, {@code s} max input size, {@code u} initialisation data, {@code v} DRM data,
 * {@code w} subsample offset (us), {@code y} width, {@code z} height, {@code A} decoded width,
 * {@code B} decoded height, {@code C} frame rate, {@code D} rotation, {@code E} pixel aspect,
 * {@code F} projection data, {@code G} stereo mode, {@code H} colour info, {@code I} max sub
 * layers, {@code J} channel count, {@code K} sample rate, {@code L} PCM encoding, {@code M}
 * encoder delay, {@code N} encoder padding, {@code O} accessibility channel, {@code Q} horizontal
 * and {@code R} vertical tile count, {@code S} crypto type.
 */
public final class u_2 {
    public String a;
    public String b;
    public List<z_2> c = List.of();
    public String d;
    public int e;
    public int f;
    /** Auxiliary track type: undefined (0) until set; the served Media3 has no such field. */
    public int g;
    public int h;
    public int i;
    public String j;
    public String l;
    public String q;
    public String r;
    public int s;
    public List<byte[]> u = List.of();
    public r_2 v;
    public long w;
    public int y;
    public int z;
    /** Decoded width and height: unset (-1) until set; the served Media3 has no such fields. */
    public int A = Format.NO_VALUE;
    public int B = Format.NO_VALUE;
    public float C;
    public int D;
    public float E;
    public byte[] F;
    public int G;
    public m_2 H;
    /** Max sub layers: unset (-1) until set; the served Media3 has no such field. */
    public int I = Format.NO_VALUE;
    public int J;
    public int K;
    public int L;
    public int M;
    public int N;
    public int O;
    public int Q;
    public int R;
    public int S;

    public u_2() {
        Format unset = new Format.Builder().build();
        a = unset.id;
        b = unset.label;
        d = unset.language;
        e = unset.selectionFlags;
        f = unset.roleFlags;
        h = unset.averageBitrate;
        i = unset.peakBitrate;
        j = unset.codecs;
        q = unset.containerMimeType;
        r = unset.sampleMimeType;
        s = unset.maxInputSize;
        w = unset.subsampleOffsetUs;
        y = unset.width;
        z = unset.height;
        C = unset.frameRate;
        D = unset.rotationDegrees;
        E = unset.pixelWidthHeightRatio;
        G = unset.stereoMode;
        J = unset.channelCount;
        K = unset.sampleRate;
        L = unset.pcmEncoding;
        M = unset.encoderDelay;
        N = unset.encoderPadding;
        O = unset.accessibilityChannel;
        Q = unset.tileCountHorizontal;
        R = unset.tileCountVertical;
        S = unset.cryptoType;
    }

    /** The Media3 Format with these settings (those the served Media3 knows). */
    Format build() {
        return new Format.Builder()
                .setId(a)
                .setLabel(b)
                .setLabels(new ArrayList<Label>(c))
                .setLanguage(d)
                .setSelectionFlags(e)
                .setRoleFlags(f)
                .setAverageBitrate(h)
                .setPeakBitrate(i)
                .setCodecs(j)
                .setContainerMimeType(q)
                .setSampleMimeType(r)
                .setMaxInputSize(s)
                .setInitializationData(u)
                .setSubsampleOffsetUs(w)
                .setWidth(y)
                .setHeight(z)
                .setFrameRate(C)
                .setRotationDegrees(D)
                .setPixelWidthHeightRatio(E)
                .setProjectionData(F)
                .setStereoMode(G)
                .setColorInfo(H == null ? null : H.info)
                .setChannelCount(J)
                .setSampleRate(K)
                .setPcmEncoding(L)
                .setEncoderDelay(M)
                .setEncoderPadding(N)
                .setAccessibilityChannel(O)
                .setTileCountHorizontal(Q)
                .setTileCountVertical(R)
                .setCryptoType(S)
                .build();
    }
}
