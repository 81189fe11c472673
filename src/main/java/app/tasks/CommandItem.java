package app.tasks;

/** A bot command: its name (without the slash) and what it does. */
public class CommandItem {
    public final String name;
    public final String description;

    public CommandItem(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
