package animation;

/** A result kept until someone takes it. */
public class ResultHolder {
    public Object result;
}
