package org.telegram.messenger;

/** Obfuscated name of {@link ChatObject}. */
public class p3_2 extends ChatObject {
}
