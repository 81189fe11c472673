package org.telegram.messenger;

/** Obfuscated name of {@link LocaleController}. */
public class bd_2 extends LocaleController {
}
