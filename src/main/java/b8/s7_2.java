package b8;

import layout.LayoutHelper;

/** Obfuscated name of {@link LayoutHelper}. */
public class s7_2 extends LayoutHelper {
}
