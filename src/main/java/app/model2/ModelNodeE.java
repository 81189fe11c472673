/*
 * Another empty final AbstractImmutableCollection subclass; all behavior comes from the parent.
 */
package app.model2;

import base.AbstractImmutableCollection;

public final class ModelNodeE extends AbstractImmutableCollection {
}
