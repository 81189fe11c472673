package factory;

import container.Dependencies;

/** Stands for Firebase's ComponentFactory under the name the app's merged code uses: makes a component from its dependencies. */
public interface ComponentFactory {
    Object registerTransport(Dependencies dependencies);
}
