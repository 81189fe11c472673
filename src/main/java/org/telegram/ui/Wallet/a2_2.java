package org.telegram.ui.Wallet;

/**
 * Obfuscated: the state of a transfer being confirmed, which a fee estimate that arrives late must
 * respect. m: it was sent; n: it was called off; p: what was entered can be sent.
 */
public class a2_2 {
    public boolean m;
    public boolean n;
    public boolean p;
}
