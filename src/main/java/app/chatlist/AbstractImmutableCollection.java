package app.chatlist;

/**
 * What a row of a chat list ({@link ChatListCell}) belongs to and hands its taps to: the
 * controller of the list's rows, such as the community's link requests.
 */
public abstract class AbstractImmutableCollection {
}
