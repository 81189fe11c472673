package app.inject;

import app.factory.ObjectFactory;

/** {@link ObjectFactory} under the name the profiling setup casts its providers to. */
public interface InstanceProvider extends ObjectFactory {
}
