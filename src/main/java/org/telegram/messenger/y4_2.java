package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

/**
 * A contact of the device's phone book (obfuscated name): {@code i} and {@code j} its first and
 * last name there, {@code e} its phone numbers, {@code g} the same numbers in short form, and
 * {@code m} the user it is, when known.
 */
public class y4_2 {
    public String i;
    public String j;
    public final ArrayList<String> e = new ArrayList<>();
    public final ArrayList<String> g = new ArrayList<>();
    public TLRPC.User m;
}
