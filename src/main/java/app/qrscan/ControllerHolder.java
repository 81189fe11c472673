/*
 * Keeps a final reference to a ShareLinkFragment, which SheetContainer hands to its superclass.
 */
package app.qrscan;

public final class ControllerHolder {
    public final ShareLinkFragment owner;
    public ControllerHolder(ShareLinkFragment owner) {
        this.owner = owner;
    }
}
