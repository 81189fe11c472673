package app.views;

/** Holds a caption editor. */
public class CaptionHost {
    /** The editor of the caption. */
    public final CaptionEditor captionEditor;

    public CaptionHost(CaptionEditor captionEditor) {
        this.captionEditor = captionEditor;
    }
}
