/*
 * Pairs an ImageCaptureClient with a SessionConfig, as ComponentFactory's second kind produces it.
 */
package app.frames;

import app.di.SessionConfig;

public final class SessionBundle {
  public final ImageCaptureClient session;
  public final SessionConfig config;

  public SessionBundle(ImageCaptureClient session, SessionConfig config) {
    this.session = session;
    this.config = config;
  }
}
