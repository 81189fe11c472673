package app.chat;

/** The data of a button row that lives in a page editor: taps on its buttons edit the editor's blocks. */
public class AdapterButtonData extends PageButtonData {
    public final AudioAdapter adapter;

    public AdapterButtonData(AudioAdapter adapter) {
        this.adapter = adapter;
    }
}
