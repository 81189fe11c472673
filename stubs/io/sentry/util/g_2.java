package io.sentry.util;

/**
 * Stands for a utility class of the Sentry SDK that the code names only under its obfuscated name
 * g_2 and only holds (a field, a local): nothing of it is called, so it has no members.
 */
public class g_2 {
}
