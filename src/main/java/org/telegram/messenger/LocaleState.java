package org.telegram.messenger;

/** {@link LocaleController} under the name some callers use. */
public class LocaleState extends LocaleController {
}
