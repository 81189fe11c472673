package app.tasks;

/** A name kept by the account, under its id. */
public class UsernameInfo {
    public final int id;
    public String name;

    public UsernameInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
