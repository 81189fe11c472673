package base;

import com.google.common.base.Function;

/** Twin of Guava's Function under the name the app's merged code uses. */
public interface Transformer extends Function<Object, Object> {
}
