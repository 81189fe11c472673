package org.telegram.messenger;

/** {@link ChatObject} under the name the giveaway code imports. */
public class ChatUtils extends ChatObject {
}
