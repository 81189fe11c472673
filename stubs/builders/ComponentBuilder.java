package builders;

/** Stands for ML Kit's builder of a telemetry event, whose seven slots ComponentHolder reads in order. */
public class ComponentBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
