package nodes;

import java.util.ArrayList;

/** Stands for the markdown Document node: the parsed blocks' text, one entry per paragraph. */
public class Document {
    public final ArrayList<String> paragraphs = new ArrayList<>();
}
