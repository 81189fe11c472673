/*
 * Wraps a LabelerEngine as a task that loads, runs and releases image labeling, and reports
 * telemetry at each stage. start loads the engine and queues a load event, and close releases it
 * and queues a close event. detect runs the engine under the instance lock and hands the outcome
 * to logDetectionEvent. That method sends a detailed detect event when the MetricLogger's time
 * gate allows it, queues a summary on every call, and sends one LogBatch through the LogThrottle's
 * client unless the throttle holds a recent time stamp. The released flag is the shared state:
 * close sets it true, a successful detect sets it false, and every detect event records it.
 */
package app.labeling;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import telemetry.a0_2;

import common.Checks;
import common.LogBatch;
import common.LogEvent;

import app.bridge.TypedHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import logging.ArrayChecks;
import logging.EventWrapper;
import logging.FailureHandler;
import logging.LogTask;
import app.messaging.NotificationDelegate;

import telemetry.CodecConfig;
import telemetry.DataHolder;
import telemetry.DetectionEvent;
import telemetry.DetectionStats;
import telemetry.DetectionSummary;
import telemetry.ErrorCode;
import telemetry.EventType;
import telemetry.FixedList;
import telemetry.ImageInfo;
import telemetry.InputFormat;
import telemetry.LabelerOptionsInfo;
import telemetry.ListSource;
import telemetry.Lists;
import telemetry.LoadEvent;
import telemetry.MetricLogger;
import telemetry.SdkType;
import telemetry.SummaryLogTask;

public final class ImageLabelerImpl extends sdk.BaseTask {

    /**
     * Built once in the constructor and attached to the load event, the detailed detect event and
     * every summary.
     */
    public final LabelerOptionsInfo detectorOptions;
    public final transport.LogThrottle throttle;
    public final LabelerEngine engine;
    public final MetricLogger logger;

    /**
     * Starts true, so a labeler that has never finished a detect reports itself as released.
     */
    public boolean released = true;

    public ImageLabelerImpl(settings.LabelerOptions options, LabelerEngine engine, MetricLogger logger) {

        Checks.checkNotNull(options, "ImageLabelerOptions can not be null");
        this.engine = engine;
        this.logger = logger;

        // Only the options' target is copied into the info used for telemetry.
        NotificationDelegate delegate = new NotificationDelegate(6, false);
        delegate.target = options.target;

        detectorOptions = new LabelerOptionsInfo(delegate);
        Context context = sdk.SdkContext.getInstance().getContext();
        throttle = new transport.LogThrottle(context, 6);
    }

    @Override
    public final synchronized void start() throws failure.TaskException {
        // If load throws, the exception propagates before any load event is queued, so only
        // successful loads are reported.
        engine.load();
        MetricLogger logger = this.logger;
        LabelerOptionsInfo options = this.detectorOptions;

        CodecConfig eventOptions = new CodecConfig();
        eventOptions.sdkType = SdkType.TYPE_THIN;

        records.LoadRecord codecOptions = new records.LoadRecord(5, false);
        codecOptions.options = options;

        ListSource emptyList = Lists.EMPTY;
        // A single NO_ERROR entry, which holds because this point is reached only after load
        // returned.
        Object[] collection = {ErrorCode.NO_ERROR};
        ArrayChecks.checkElementsNotNull(1, collection);
        codecOptions.errors = new FixedList(1, collection);
        LoadEvent loadEvent = new LoadEvent(codecOptions);

        eventOptions.loadEvent = loadEvent;
        EventWrapper config = new EventWrapper(eventOptions, 0);
        EventType eventType = EventType.ON_DEVICE_IMAGE_LABEL_LOAD;
        String name = logger.getName();
        // Logging runs on the shared executor, not on the calling thread.
        sdk.TaskExecutor.INSTANCE.execute(new LogTask(logger, config, eventType, name, 1));

    }

    @Override
    public final synchronized void close() {
        engine.release();
        this.released = true;
        MetricLogger logger = this.logger;

        CodecConfig eventOptions = new CodecConfig();
        eventOptions.sdkType = SdkType.TYPE_THIN;

        EventWrapper config = new EventWrapper(eventOptions, 0);
        EventType eventType = EventType.ON_DEVICE_IMAGE_LABEL_CLOSE;
        String name = logger.getName();
        sdk.TaskExecutor.INSTANCE.execute(new LogTask(logger, config, eventType, name, 1));
    }

    @Override
    public final Object detect(vision.ImageInput image) throws failure.TaskException {
        synchronized (this) {
            // Taken before the engine runs, so the logged duration includes the engine's time.
            long time = SystemClock.elapsedRealtime();

            ArrayList result;
            try {
                // Lets the catch below compile, as the engine's detect declares no checked exception.
                if (false) {
                    throw (failure.TaskException) null;
                }
                result = engine.detect(image);
                // Logged before the flag is cleared, so the first successful detect after start or
                // close still records released as true.
                logDetectionEvent(ErrorCode.NO_ERROR, image, time);
                released = false;
            } catch (failure.TaskException e) {
                // Engine code 14 maps to MODEL_NOT_DOWNLOADED and every other code to
                // UNKNOWN_ERROR; the failure is logged, then rethrown to the caller.
                ErrorCode code = e.code == 14 ? ErrorCode.MODEL_NOT_DOWNLOADED : ErrorCode.UNKNOWN_ERROR;
                logDetectionEvent(code, image, time);
                throw e;
            }

            return result;
        }
    }

    public final void logDetectionEvent(ErrorCode error, vision.ImageInput image, long startTime) {
        // Uses the monotonic clock, so changes to the wall clock do not affect the duration.
        long time = SystemClock.elapsedRealtime() - startTime;

        MetricLogger logger = this.logger;
        LabelerOptionsInfo options = this.detectorOptions;

        EventType eventType = EventType.ON_DEVICE_IMAGE_LABEL_DETECT;
        logger.getClass();

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The detailed event is sent only when the logger's gate allows this event type now;
        // storing the time then resets the gate for the next call.
        if (logger.shouldLog(eventType, elapsedRealtime)) {
            logger.lastLogTimes.put(eventType, elapsedRealtime);

            CodecConfig eventOptions = new CodecConfig();
            eventOptions.sdkType = SdkType.TYPE_THIN;

            a0_2 builder = new a0_2(14, false);

            DataHolder detectionStats = new DataHolder(0, false);
            // Clears the sign bit; an ordinary value such as 250 ms is unchanged.
            detectionStats.duration = time & 0x7FFF_FFFF_FFFF_FFFFL;
            detectionStats.errorCode = error;
            detectionStats.released = released;
            detectionStats.enabled = true;
            detectionStats.available = true;
            DetectionStats stats = new DetectionStats(detectionStats);

            builder.b = stats;

            int layout = image.format;

            int length;
            // Format -1 is bitmap input, as the mapping below confirms, and its size is the
            // bitmap's allocation in bytes.
            if (layout == -1) {
                Bitmap bitmap = image.bitmap;
                Checks.checkNotNull(bitmap);

                length = bitmap.getAllocationByteCount();
            } else {
                if (layout == 17 || layout == 842094169) {
                    Checks.checkNotNull(null);
                    throw null;
                }
                if (layout == 35) {
                    Checks.checkNotNull(null);
                    throw null;
                }
                // Formats other than bitmap that get past the checks above record a size of 0.
                length = 0;
            }


            TypedHolder imageInfo = new TypedHolder(4, false);

            // Any format code not listed below stays UNKNOWN_FORMAT.
            InputFormat imageFormat = InputFormat.UNKNOWN_FORMAT;
            if (layout == -1) {
                imageFormat = InputFormat.BITMAP;
            } else if (layout == 17) {
                imageFormat = InputFormat.NV21;
            } else if (layout == 35) {
                imageFormat = InputFormat.YUV_420_888;
            } else if (layout == 842094169) {
                imageFormat = InputFormat.YV12;
            } else if (layout == 16) {
                imageFormat = InputFormat.NV16;
            }

            imageInfo.format = imageFormat;

            // Clears the int sign bit so the size is never negative; a count of 4096 stays 4096.
            length = length & 0x7FFF_FFFF;
            imageInfo.size = length;

            ImageInfo imageDetails = new ImageInfo(imageInfo);

            builder.d = imageDetails;
            builder.c = options;

            DetectionEvent detect = new DetectionEvent(builder);

            eventOptions.detectEvent = detect;
            EventWrapper config = new EventWrapper(eventOptions, 0);

            String name = logger.getName();
            sdk.TaskExecutor.INSTANCE.execute(new LogTask(logger, config, eventType, name, 1));
        }

        // The summary is queued on every call, whether or not the detailed event passed the gate.
        a0_2 summary = new a0_2(13, false);
        summary.d = options;
        summary.b = error;
        summary.c = released;

        DetectionSummary summaryInfo = new DetectionSummary(summary);

        MetricLogger logger1 = this.logger;
        sdk.TaskExecutor.INSTANCE.execute(new SummaryLogTask(logger1, summaryInfo, time));

        long currentTimeMillis = System.currentTimeMillis();

        transport.LogThrottle throttle = this.throttle;

        int code = error.code;
        // Derives the wall-clock start from the elapsed time; for example, now at 1,000,000 ms and
        // time 250 gives 999,750.
        long startTimeMillis = currentTimeMillis - time;

        // The lock makes the check and the send one step for all threads that share this throttle.
        synchronized (throttle) {
            long elapsedNow = SystemClock.elapsedRealtime();
            // A stamp of -1 means none is recorded; otherwise sending is skipped while the stamp
            // is at most 30 minutes old.
            if (((AtomicLong) throttle.c).get() != -1 && elapsedNow - ((AtomicLong) throttle.c).get() <= TimeUnit.MINUTES.toMillis(30L)) {
                return;
            }

            transport.LogClient client = (transport.LogClient) throttle.b;
            // Carries the error's numeric code and the derived start and end wall-clock times.
            LogEvent log = new LogEvent(24305, code, 0, startTimeMillis, currentTimeMillis, null, null, 0, -1);
            List logs = Arrays.asList(log);

            LogBatch request = new LogBatch(0, logs);
            // Only failure is observed; the handler receives the throttle and this attempt's
            // elapsed time.
            client.send(request).addOnFailureListener(new FailureHandler(throttle, elapsedNow, 2));
        }
    }
}
