/*
 * Serves two roles that share the same untyped fields. The no-argument constructor makes it an
 * animation group: views holds AnimatedViews, timestampUs holds a start delay, and start()/stop()
 * toggle the animations. The six-argument constructor makes it a frame-result builder, and build()
 * casts the same fields to a capture session, frame id, frame and detection result. It then
 * assembles frame metadata, an image format with its allocation size, and the detection
 * probabilities and feature boxes into a FrameResult.
 */
package app.frames;

import app.messaging.ArrayChecks;
import app.messaging.FrameResult;

import android.graphics.Bitmap;
import telemetry.a0_2;
import android.view.View;
import android.view.animation.Interpolator;

import app.model.ComponentContext;

import app.callbacks2.StateHolder;

import app.model.CacheKey;
import app.model.DetectionResultParcelable;
import app.model.FirstComponent;
import app.model.GammaComponent;
import app.model.ImageFeatureData;
import app.model.ImageFormat;
import app.model.ImmutableList;
import app.model.ParamsWrapper;
import app.model.QuadInts;
import app.model.ResultBuilder;
import app.model.ZetaComponent;

import app.frame.FrameData;
import app.firelog.ImageFormatBuilder;
import app.util.Preconditions;
import app.core.ConfigBuilder;
import app.view.AnimatedView;
import app.view.AnimationOptions;
import app.animation.AnimationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class FrameBuilder implements ResultBuilder {
  public final Object views;
  public final Object listener;
  public Object interpolator;
  public long timestampUs;
  public boolean started;
  public Object image;

  public FrameBuilder(CaptureSession session, long timestampUs, FirstComponent frameId, boolean isLast,
               FrameData frame, DetectionResultParcelable result) {
    this.views = session;
    this.timestampUs = timestampUs;
    this.interpolator = frameId;
    this.started = isLast;
    this.image = frame;
    this.listener = result;
  }

  public void stop() {
    // Does nothing unless started, so repeated calls are harmless.
    if (!started) return;
    for (AnimatedView animatedView : (ArrayList<AnimatedView>) views) animatedView.end();
    started = false;
  }

  public void start() {
    if (started) return;
    for (AnimatedView animatedView : (ArrayList<AnimatedView>) views) {
      // A negative timestampUs means no delay. The no-argument constructor sets -1 for that case.
      if (timestampUs >= 0) animatedView.setStartDelay(timestampUs);
      Interpolator interpolator = (Interpolator) this.interpolator;
      if (interpolator != null) {
        View view = (View) animatedView.viewRef.get();
        // Views are reached through viewRef, and a view whose reference returns null is skipped.
        if (view != null) view.animate().setInterpolator(interpolator);
      }
      AnimationOptions options = (AnimationOptions) image;
      // The listener is attached only when the image field is non-null.
      if (options != null) animatedView.setListener((AnimationListener) listener);
      View view = (View) animatedView.viewRef.get();
      if (view != null) view.animate().start();
    }
    // Set only after every view has started.
    started = true;
  }

  @Override
  public FrameResult build() {
    CaptureSession session = (CaptureSession) views;
    FirstComponent frameIdComponent = (FirstComponent) interpolator;
    FrameData frame = (FrameData) image;
    DetectionResultParcelable result = (DetectionResultParcelable) listener;
    ComponentContext builder = new ComponentContext(4, false);

    // Frame metadata: timestamp limited to 63 bits, frame id and last-frame flag.
    a0_2 frameMetadataBuilder = new a0_2(26, false);
    long frameId = timestampUs;
    // Clears the sign bit: a timestamp of -1 becomes 9223372036854775807.
    frameMetadataBuilder.b = 0x7fffffffffffffffL & frameId;
    frameMetadataBuilder.c = frameIdComponent;
    frameMetadataBuilder.d = started;
    builder.frameMetadata = new ParamsWrapper(frameMetadataBuilder);

    // Set image metadata.
    int mCapturedImageFormat = frame.format;
    int memoryAllocationBytes;
    int imageFormat = frame.format;
    // Format -1 denotes a bitmap frame, whose byte size comes from the bitmap's allocation. For
    // other formats that reach this point, the size is recorded as 0.
    if (imageFormat == -1) {
      Bitmap bitmap = frame.bitmap;
      Preconditions.checkNotNull(bitmap);
      memoryAllocationBytes = bitmap.getAllocationByteCount();
    } else {
      if (imageFormat == 17 || imageFormat == 842094169) {
        Preconditions.checkNotNull(null);
        throw null;
      }
      if (imageFormat == 35) {
        Preconditions.checkNotNull(null);
        throw null;
      }
      memoryAllocationBytes = 0;
    }
    ImageFormatBuilder variant = new ImageFormatBuilder(10, false);
    ImageFormat capturedImageFormat;
    // Maps the numeric format code to the enum. Codes not listed become UNKNOWN_FORMAT.
    switch (mCapturedImageFormat) {
      case -1:
        capturedImageFormat = ImageFormat.BITMAP;
        break;
      case 35:
        capturedImageFormat = ImageFormat.YUV_420_888;
        break;
      case 842094169:
        capturedImageFormat = ImageFormat.YV12;
        break;
      case 16:
        capturedImageFormat = ImageFormat.NV16;
        break;
      case 17:
        capturedImageFormat = ImageFormat.NV21;
        break;
      default:
        capturedImageFormat = ImageFormat.UNKNOWN_FORMAT;
        break;
    }
    variant.source = capturedImageFormat;
    // The mask keeps the stored size non-negative.
    variant.index = memoryAllocationBytes & 0x7fffffff;
    builder.format = new CacheKey(variant);
    builder.metadata = session.clock.now();

    // Add all the features associated with this frame.
    if (result != null) {
      Collection probabilities = result.probabilities;
      Object[] values = probabilities.toArray();
      int length = values.length;
      // Every probability must be non-null before it enters the immutable list.
      ArrayChecks.checkElementsNotNull(length, values);
      builder.probabilities = ImmutableList.of(length, values);
      List features = result.labels;
      // Empty labels leave the quads field unset instead of setting an empty list.
      if (!features.isEmpty()) {
        Object[] quads = new Object[4];
        int count = 0;
        for (ImageFeatureData feature : (List<ImageFeatureData>) features) {
          StateHolder metadataBuilder = new StateHolder(3, false);
          // Each coordinate is masked to 31 bits, so -1 would be stored as 2147483647.
          metadataBuilder.setPrimary(0x7fffffff & feature.sourceWidth);
          metadataBuilder.setSecondary(0x7fffffff & feature.sourceHeight);
          metadataBuilder.setTertiary(0x7fffffff & feature.offsetX);
          metadataBuilder.setExtra(0x7fffffff & feature.offsetY);
          QuadInts quad = new QuadInts(metadataBuilder);
          // Grow the backing array by about half when it is full.
          int newCount = count + 1;
          int capacity = quads.length;
          if (capacity < newCount) {
            // Grows by half plus one: capacity 4 becomes 7, then 11.
            int newCapacity = capacity + (capacity >> 1) + 1;
            if (newCapacity < newCount) {
              int highestOneBit = Integer.highestOneBit(count);
              newCapacity = highestOneBit + highestOneBit;
            }
            // Integer overflow gives a negative value, which is capped to Integer.MAX_VALUE.
            if (newCapacity < 0) {
              newCapacity = Integer.MAX_VALUE;
            }
            quads = Arrays.copyOf(quads, newCapacity);
          }
          quads[count] = quad;
          count = newCount;
        }
        // Only the first count entries are used; spare capacity is ignored.
        builder.quads = ImmutableList.of(count, quads);
      }
    }

    // Build metadata.
    ConfigBuilder metadataBuilderForFrameResult = new ConfigBuilder();
    metadataBuilderForFrameResult.type = GammaComponent.TYPE_THIN;
    metadataBuilderForFrameResult.component = new ZetaComponent(builder);
    return new FrameResult(metadataBuilderForFrameResult, 0);
  }

  public FrameBuilder() {
    timestampUs = -1L;
    listener = new AnimationListener(this);
    views = new ArrayList<>();
  }
}
