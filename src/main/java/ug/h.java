package ug;

import java.util.ArrayList;
import java.util.List;

/** A drawing tool of the media editor; {@code a} lists the tools, the default first. */
public class h {
    public static final List<h> a = new ArrayList<>();
}
