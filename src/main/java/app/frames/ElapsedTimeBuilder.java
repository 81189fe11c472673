/*
 * Builds a timing FrameResult that records the capture clock's current time, a frame id and the
 * elapsed time since a base. All three constructors fill the same three untyped fields with
 * different objects. build() casts the source to CaptureSession and the payload to FirstComponent,
 * so only instances made with the first constructor can be built.
 */
package app.frames;

import app.messaging.FrameResult;

import android.os.SystemClock;
import telemetry.a0_2;

import app.model.EpsilonComponent;
import app.model.FirstComponent;
import app.model.GammaComponent;
import app.model.ResultBuilder;

import app.core.ConfigBuilder;

import java.io.File;

import voicerecorder.AudioRecordingSession;
import voicerecorder.RecordingOutput;

public final class ElapsedTimeBuilder implements ResultBuilder {
  public final Object source;
  public final Object payload;
  public final long elapsedBase;

  public ElapsedTimeBuilder(CaptureSession source, FirstComponent frameId, long elapsedRealtimeFramework) {
    this.source = source;
    this.payload = frameId;
    this.elapsedBase = elapsedRealtimeFramework;
  }

  @Override
  public FrameResult build() {
    Object frameData = source;
    Object frameId = payload;
    ConfigBuilder resultBuilder = new ConfigBuilder();
    resultBuilder.type = GammaComponent.TYPE_THIN;
    a0_2 builderBuilder = new a0_2(27, false);
    builderBuilder.d = ((CaptureSession) frameData).clock.now();
    builderBuilder.b = (FirstComponent) frameId;
    long elapsedRealtimeW = SystemClock.elapsedRealtime();
    // The mask clears the sign bit, so the value is never negative. For example, a base of 1000
    // and a current time of 1250 store 250.
    builderBuilder.c = (elapsedRealtimeW - elapsedBase) & 0x7fffffffffffffffL;
    resultBuilder.timingComponent = new EpsilonComponent(builderBuilder);
    return new FrameResult(resultBuilder, 0);
  }

  public ElapsedTimeBuilder(File file, long start, byte[] key) {
    this.source = file;
    this.elapsedBase = start;
    // The key is cloned so later changes to the caller's array do not reach the stored copy. A
    // null key stays null.
    this.payload = key == null ? null : (byte[]) key.clone();
  }

  public ElapsedTimeBuilder(long frameId, RecordingOutput recordingOutput, AudioRecordingSession recording) {
    this.payload = recording;
    this.elapsedBase = frameId;
    this.source = recordingOutput;
  }
}
