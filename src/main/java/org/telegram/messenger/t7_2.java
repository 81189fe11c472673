package org.telegram.messenger;

/** Obfuscated name of {@link FileLog}. */
public class t7_2 extends FileLog {
}
