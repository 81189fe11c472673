/*
 * Final subclass of AbstractModel that adds no fields or methods.
 */
package app.model2;

import base.AbstractModel;

public final class ModelBase extends AbstractModel {
}
