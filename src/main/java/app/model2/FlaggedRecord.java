/*
 * AbstractImmutableCollection subclass adding a public, mutable flag and RecordLink.
 */
package app.model2;

import base.AbstractImmutableCollection;

public final class FlaggedRecord extends AbstractImmutableCollection {
    public boolean flagged;
    public RecordLink link;
}
