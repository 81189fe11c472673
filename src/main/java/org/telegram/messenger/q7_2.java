package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link FileLoader}. */
public class q7_2 extends FileLoader {
    public q7_2(int account) {
        super(account);
    }

    public static TLRPC.PhotoSize w(ArrayList<TLRPC.PhotoSize> sizes, int side, boolean byMinSide, TLRPC.PhotoSize toIgnore, boolean ignoreStripped) {
        return getClosestPhotoSizeWithSize(sizes, side, byMinSide, toIgnore, ignoreStripped);
    }
}
