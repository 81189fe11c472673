/*
 * Builds two kinds of components from a component context. Id 0 builds an ImageCaptureClient from
 * a ContextProvider, and any other id builds a SessionBundle. The second kind fetches an
 * ImageCaptureClient from the context, so that type must be resolvable when it is created.
 */
package app.frames;

import app.components.ComponentContext;
import app.definitions.ComponentDefinition;
import app.di.ContextProvider;
import app.di.SessionConfig;

public final class ComponentFactory implements ComponentDefinition {

  public final int componentId;

  /**
   * Shared instances for the two component ids.
   */
  public static final ComponentFactory FIRST_FACTORY = new ComponentFactory(0);

  public static final ComponentFactory SECOND_FACTORY = new ComponentFactory(1);

  public ComponentFactory(int componentId) {
    this.componentId = componentId;
  }

  @Override
  public final Object create(ComponentContext componentContext) {
    switch (componentId) {
      case 0:
        ContextProvider contextProvider =
            (ContextProvider) componentContext.get(ContextProvider.class);
        return new ImageCaptureClient(contextProvider);
      default:
        ImageCaptureClient imageCaptureClient =
            (ImageCaptureClient) componentContext.get(ImageCaptureClient.class);
        SessionConfig sessionConfig =
            (SessionConfig) componentContext.get(SessionConfig.class);
        return new SessionBundle(imageCaptureClient, sessionConfig);
    }
  }
}
