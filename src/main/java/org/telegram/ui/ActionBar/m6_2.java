package org.telegram.ui.ActionBar;

/** Obfuscated name of {@link ColorSpec}. */
public class m6_2 extends ColorSpec {
    public m6_2(int key, float alpha, int overKey) {
        super(key, alpha, overKey);
    }
}
