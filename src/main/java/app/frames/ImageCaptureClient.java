/*
 * Creates a CaptureSession for each capture request, built from its ContextProvider. Q0 casts the
 * request to CaptureRequest and creates a fresh default logger and a PreviewHolder on the
 * provider's context for every call.
 */
package app.frames;

import app.messaging.PreviewHolder;

import android.content.Context;

import com.google.android.gms.common.api.q_2;

import app.camera.CaptureRequest;
import app.di.ContextProvider;
import app.model.FirelogEventFactory;
import app.model.FirelogLogger;

public final class ImageCaptureClient extends q_2 {
  public final ContextProvider provider;

  public ImageCaptureClient(ContextProvider provider) {
    super(5);
    this.provider = provider;
  }

  @Override
  public final Object Q0(Object request) {
    CaptureRequest captureRequest = (CaptureRequest) request;
    FirelogLogger options = FirelogEventFactory.createDefault();
    ContextProvider provider = this.provider;
    Context ctx = provider.getContext();
    return new CaptureSession(provider, captureRequest, options, new PreviewHolder(ctx, 1));
  }
}
