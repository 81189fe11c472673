/*
 * Bundles several unrelated callbacks into one class, with the int type fixed at construction
 * choosing the branch each interface method runs. apply quotes strings for type 9, copies
 * collections into immutable bags for 10, and otherwise unwraps a ValueHolder. invoke handles
 * AnalyticsListener targets for 0–6, audio StreamHandler events for 16–19, and OutputHolder resets
 * for the rest, while registerTransport picks a TransportRegistrar method. A caller must pair the
 * type with an argument of the class that branch casts to, or a ClassCastException follows; the
 * static helpers and deserialize ignore type.
 */
package analytics;

import android.graphics.BlendMode;
import android.media.AudioDescriptor;
import android.media.metrics.LogSessionId;
import android.os.SystemClock;
import android.view.WindowManager;

import audio.AudioOutput;
import audio.BufferSpec;
import audio.OutputConfig;
import audio.OutputHolder;
import audio.OutputListener;
import audio.StreamHandler;
import audio.TrackHolder;
import audio.TrackReleasedEvent;

import base.CharPredicate;
import base.Transformer;

import check.Checks;

import collect.Bag;
import collect.BagBuilder;
import collect.BagEntry;
import collect.CountTable;
import collect.ImmutableBag;
import collect.ImmutableCollectionView;
import collect.ParcelUtil;
import collect.RegularImmutableBag;

import com.google.firebase.datatransport.TransportRegistrar;

import container.Dependencies;

import escape.TokenChars;

import factory.ComponentFactory;

import holder.ValueHolder;

import io.sentry.t5_2;

import java.util.Objects;

import java.util.Collection;
import java.util.Set;

import org.dorveno.auth.TL_dorveno_phoneOffer;
import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.Vector;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.DialogButtonListener;

import playback.MediaEntry;

import util.ListenerInvocation;
import util.RequireUtils;

public final class Dispatcher implements ListenerInvocation, Transformer, DialogButtonListener, ComponentFactory, Vector.TLDeserializer, t5_2 {
    /**
     * Selects the branch in apply, invoke and registerTransport, while onClick dismisses the
     * dialog for every value; being final, one instance keeps a single behaviour for its lifetime.
     */
    public final int type;

    public Dispatcher(int type) {
        this.type = type;
    }

    /**
     * These constructors fix the type from the argument shape: boolean gives 1, float 6, int 4,
     * and MediaEntry with index 5, so invoke later takes that numbered AnalyticsListener branch.
     */
    public Dispatcher(EventTime eventTime, boolean flag) {
        this.type = 1;
    }

    public Dispatcher(EventTime eventTime, float value) {
        this.type = 6;
    }

    public Dispatcher(EventTime eventTime, int value) {
        this.type = 4;
    }

    public Dispatcher(EventTime eventTime, MediaEntry mediaEntry, int index) {
        this.type = 5;
    }

    /**
     * Lets the caller choose any type, including values outside 0–6, so an instance can reach the
     * apply, audio or transport branches.
     */
    public Dispatcher(EventTime eventTime, Object data, int type) {
        this.type = type;
    }

    public static BlendMode srcInBlendMode() {
        return BlendMode.SRC_IN;
    }

    /**
     * Plain cast, so a value of another class throws ClassCastException.
     */
    public static AudioDescriptor asAudioDescriptor(Object value) {
        return (AudioDescriptor) value;
    }

    public static LogSessionId noneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * Delegates to TL_dorveno_phoneOffer.TLdeserialize with the same three arguments whatever the
     * type, so the exception flag keeps the meaning that method gives it.
     */
    @Override
    public TLObject deserialize(InputSerializedData data, int constructor, boolean exception) {
        return TL_dorveno_phoneOffer.TLdeserialize(data, constructor, exception);
    }

    /**
     * Type 9 expects a String and 10 a Collection; every other type expects a ValueHolder whose
     * value goes to ParcelUtil.from.
     */
    @Override
    public Object apply(Object input) {
        switch (this.type) {
            case 9:
                // 含有非记号字符或为空时，加引号并转义
                String value = (String) input;
                CharPredicate tokenMatcher = TokenChars.TOKEN_MATCHER;
                tokenMatcher.getClass();
                // Scans from the last character backwards and clears allMatch at the first
                // character the token matcher rejects; a string made only of token characters
                // leaves it at 1 once index drops below 0.
                int allMatch = 1;
                int index = value.length() - 1;
                while (true) {
                    if (index < 0) {
                        break;
                    } else if (!tokenMatcher.matches(value.charAt(index))) {
                        allMatch = 0;
                        break;
                    } else {
                        index--;
                    }
                }
                // The empty check is needed because the scan never clears allMatch for a
                // zero-length value. Quoting escapes only carriage return, backslash and double
                // quote: assuming the matcher rejects the quote, the three characters a, quote, b
                // become six: quote, a, backslash, quote, b, quote.
                if (allMatch == 0 || value.isEmpty()) {
                    StringBuilder quoted = new StringBuilder(value.length() + 16);
                    quoted.append('\"');
                    for (int i = 0; i < value.length(); i++) {
                        char c = value.charAt(i);
                        if (c == '\r' || c == '\\' || c == '\"') {
                            quoted.append('\\');
                        }
                        quoted.append(c);
                    }
                    quoted.append('\"');
                    value = quoted.toString();
                }
                return value;
            case 10:
                // 复制为不可变的计数集合
                Iterable iterable = (Collection) input;
                int flags = ImmutableBag.flags;
                ImmutableBag bag;
                // An ImmutableBag input is returned as the same instance, not copied.
                if (iterable instanceof ImmutableBag) {
                    bag = (ImmutableBag) iterable;
                } else {
                    boolean isBag = iterable instanceof Bag;
                    // A Bag is sized from its element set, read through RegularImmutableBag casts;
                    // any other collection starts the count table at 11.
                    int capacity = isBag ? ((ImmutableCollectionView) ((RegularImmutableBag) (Bag) iterable).elementSet()).size() : 11;
                    BagBuilder builder = new BagBuilder();
                    builder.built = false;
                    CountTable table = new CountTable();
                    table.init(capacity);
                    builder.counts = table;
                    if (isBag) {
                        Bag source = (Bag) iterable;
                        CountTable sourceCounts;
                        if (source instanceof RegularImmutableBag) {
                            sourceCounts = ((RegularImmutableBag) source).counts;
                        } else {
                            sourceCounts = null;
                        }
                        // When the source exposes its count table, entries are copied by position
                        // through addCount, so each element carries over with its count in a
                        // single call.
                        if (sourceCounts != null) {
                            table.ensureCapacity(Math.max(table.size, sourceCounts.size));
                            int position = 0;
                            // Position -1 marks the end: it is set up front for an empty table so
                            // the body never runs, and again after the last index; a table of size
                            // 3 visits 0, 1, 2 and then stops.
                            if (sourceCounts.size == 0) {
                                position = -1;
                            }
                            while (position >= 0) {
                                Checks.checkElementIndex(position, sourceCounts.size);
                                Object element = sourceCounts.keys[position];
                                Checks.checkElementIndex(position, sourceCounts.size);
                                builder.addCount(sourceCounts.values[position], element);
                                position++;
                                if (position < sourceCounts.size) {
                                    continue;
                                }
                                position = -1;
                            }
                        } else {
                            // Otherwise the counts come from the entry set: room for its size is
                            // reserved first, then each entry's element is added with its count.
                            ImmutableBag immutableSource = (ImmutableBag) source;
                            Set entries = immutableSource.entrySet();
                            CountTable builderCounts = builder.counts;
                            builderCounts.ensureCapacity(Math.max(builderCounts.size, entries.size()));
                            for (BagEntry entry : (Iterable<BagEntry>) immutableSource.entrySet()) {
                                Object element = entry.element;
                                builder.addCount(entry.getCount(), element);
                            }
                        }
                    } else {
                        // A plain collection is fed element by element in iteration order, so a
                        // duplicate reaches builder.add once for each occurrence.
                        for (Object element : iterable) {
                            builder.add(element);
                        }
                    }
                    Objects.requireNonNull(builder.counts);
                    // An empty result yields the shared EMPTY bag; otherwise built is set before
                    // the builder's table becomes the new bag's counts.
                    if (builder.counts.size == 0) {
                        bag = RegularImmutableBag.EMPTY;
                    } else {
                        builder.built = true;
                        bag = new RegularImmutableBag(builder.counts);
                    }
                }
                return bag;
            default:
                // Unwraps the holder and hands its value to ParcelUtil.from; a null input throws
                // NullPointerException.
                return ParcelUtil.from(((ValueHolder) input).value);
        }
    }

    /**
     * Every type, 11 included, ends in dialog.dismiss(), and the button index does not change
     * that.
     */
    @Override
    public void onClick(ActionDialog dialog, int which) {
        switch (this.type) {
            case 11:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * target must be an AnalyticsListener for types 0–6, a StreamHandler for 16–19 and an
     * OutputHolder for every other type.
     */
    @Override
    public void invoke(Object target) {
        switch (this.type) {
            // Types 0–6 only cast the target and call getClass, which throws for a null or
            // non-listener target; no AnalyticsListener method is called here.
            case 0:
                ((AnalyticsListener) target).getClass();
                break;
            case 1:
                ((AnalyticsListener) target).getClass();
                break;
            case 2:
                ((AnalyticsListener) target).getClass();
                break;
            case 3:
                ((AnalyticsListener) target).getClass();
                break;
            case 4:
                ((AnalyticsListener) target).getClass();
                break;
            case 5:
                ((AnalyticsListener) target).getClass();
                break;
            case 6:
                ((AnalyticsListener) target).getClass();
                break;
            case 16:
                StreamHandler handler = (StreamHandler) target;
                AudioOutput output = handler.output;
                // Events from a handler that is no longer the output's active handler are dropped,
                // so a replaced handler cannot report an underrun for the current track.
                if (handler.equals(output.activeHandler) && output.listener != null) {
                    long durationUs = -9223372036854775807L;
                    OutputConfig config = output.configuration;
                    int frameSize = config.frameSize;
                    // A frame size of -1 leaves durationUs at its initial value; otherwise the
                    // buffer size divided by the frame size gives frames, e.g. 19200 / 4 = 4800,
                    // which framesToDurationUs converts using the track's sample rate.
                    if (frameSize != -1) {
                        long frames = ((BufferSpec) config.bufferSpec).bufferSize / frameSize;
                        TrackHolder trackHolder = output.trackHolder;
                        trackHolder.getClass();
                        durationUs = RequireUtils.framesToDurationUs(trackHolder.audioTrack.getSampleRate(), frames);
                    }
                    // Reports the buffer duration in milliseconds, the buffer size, and the time
                    // since the last write; lastWriteTimeMs has to be on the elapsedRealtime clock
                    // for that difference to mean anything.
                    output.listener.onUnderrun(RequireUtils.usToMs(durationUs), ((BufferSpec) output.configuration.bufferSpec).bufferSize, SystemClock.elapsedRealtime() - output.lastWriteTimeMs);
                    break;
                }
                break;
            case 17:
                StreamHandler releasedHandler = (StreamHandler) target;
                releasedHandler.getClass();
                // The shared static pending-release count drops on every release event, even with
                // no listener attached, so this step must stay outside the null check.
                AudioOutput.pendingReleases.getAndDecrement();
                OutputListener releaseListener = releasedHandler.output.listener;
                if (releaseListener != null) {
                    int trackId = releasedHandler.track.id;
                    releaseListener.onTrackReleased(new TrackReleasedEvent());
                }
                break;
            case 18:
                StreamHandler readyHandler = (StreamHandler) target;
                AudioOutput readyOutput = readyHandler.output;
                // Data is requested only from the active handler, with a listener present and
                // awaitingData set; otherwise the event is ignored.
                if (readyHandler.equals(readyOutput.activeHandler)) {
                    OutputListener dataListener = readyOutput.listener;
                    if (dataListener != null && readyOutput.awaitingData) {
                        dataListener.onDataRequested();
                        break;
                    }
                }
                break;
            case 19:
                StreamHandler drainHandler = (StreamHandler) target;
                AudioOutput drainOutput = drainHandler.output;
                // Only the active handler of an output that is already draining sets
                // drainRequested, and no listener is notified here.
                if (drainHandler.equals(drainOutput.activeHandler) && drainOutput.draining) {
                    drainOutput.drainRequested = true;
                    break;
                }
                break;
            default:
                // Remaining types treat target as an OutputHolder and call onReset on its output's
                // listener when one is attached.
                OutputHolder outputHolder = (OutputHolder) target;
                OutputListener resetListener = outputHolder.output.listener;
                if (resetListener != null) {
                    resetListener.onReset();
                    break;
                }
                break;
        }
    }

    /**
     * Types 22 and 23 each map to their own TransportRegistrar method; every other type falls
     * through to the third.
     */
    @Override
    public Object registerTransport(Dependencies dependencies) {
        switch (this.type) {
            case 22:
                return TransportRegistrar.c(dependencies);
            case 23:
                return TransportRegistrar.b(dependencies);
            default:
                return TransportRegistrar.a(dependencies);
        }
    }
}
