package chatlist;

/** A limit on chats: how many count against it and the most allowed. */
public class ChatLimits {
    public int count;
    public int maximum = 1;
}
