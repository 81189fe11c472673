/*
 * Extends MessagesController under a short name; its two static methods forward to newListForKey
 * and counterValue and return their results unchanged.
 */
package org.telegram.messenger;

import java.util.ArrayList;

/** Obfuscated name of {@link MessagesController}. */
public class jp extends MessagesController {
    public jp(int num) {
        super(num);
    }

    public static ArrayList<Object> b(String key) {
        return newListForKey(key);
    }

    public static Integer a(int[] counter) {
        return counterValue(counter);
    }
}
