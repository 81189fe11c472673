package webapp;

/** How a web app's bottom button looks, as the page set it. */
public class ButtonParams {
    public String text;
    public int color;
    public int textColor;
    public boolean visible;
    public boolean active = true;
}
