package app.chat;

/** The sheet of actions on a chat. */
public class ChatActionsSheet {
    /** The mode the sheet opens in when none is given. */
    public static int defaultMode;
}
