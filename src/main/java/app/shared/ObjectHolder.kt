/*
 * Keeps one immutable type tag and three untyped slots, first, second and third, which each
 * constructor fills with the objects one feature needs, so every method casts the slots back to
 * the types its constructor stored. The features include merging three scope objects (global,
 * isolation, current), timed-cue lookup, a transport-stream sample reader, QR segment and version
 * selection, styled-attribute and font loading, an HTTPS GET built from a parameter map, vCard
 * parsing, Cast and map binder calls, location services and video player callbacks. A method
 * expects a holder built by its matching constructor; with other slot contents its casts throw.
 * Some paths share slot state in a required order: setUp runs before consume, recycleAttributes
 * ends use of the TypedArray helpers, and requestLocationUpdates and removeLocationUpdates share
 * the listener map in second.
 */
package app.shared

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import appctx.ContextHolder

import asserts.Guards

import audio.SilenceTrimmer

import audioproc.PcmFormat
import audioproc.SampleProcessor
import audioproc.SpeedProcessor

import availability.AvailabilityChecker

import bridge.BinderProxy
import bridge.SessionRecord

import cache.RefCounter
import cache.ResourceRegistry

import callbacks.ResultConsumer

import captions.CaptionCue

import cast.CastClient
import cast.LaunchOptions

import castbinder.CastServiceClient
import castbinder.CastServiceProxy
import castbinder.RequestIds

import castlisten.CastListener

import castmedia.CastMediaChannel

import checks.Checks
import checks.ServiceClient

import clientbuilder.ClientBuilderBase

import collection.BoundedCache
import collection.CompactIterator
import collection.CompactKeySet
import collection.CompactMap

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.common.api.internal.e0_2
import com.google.android.gms.common.api.internal.g1_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.cast.t_2
import com.google.android.gms.internal.clearcut.z0_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.TaskCompletionSource

import compat.Strings
import compat.ThemedResources

import core.EncodeSettings
import core.SubtitleTrack

import coroutine.Scopes

import cues.TimedCue

import dispatch.DispatchContext

import engine.EventSnapshot
import engine.RefKey

import enums.EnumIndex

import errors.RemoteRuntimeException

import extractor.SampleSink
import extractor.SinkFactory

import fallback.FallbackProducer

import fontload.FontCallback

import app.fonts.FontResources
import app.fonts.FontXmlParser

import frames.FrameConverter

import hints.HintBubble

import inject.LazyValue
import inject.ValueSource

import io.sentry.SentryOptions
import io.sentry.a4_2
import io.sentry.android.core.r1_2
import io.sentry.android.core.y1_2
import io.sentry.b3_2
import io.sentry.b4_2
import io.sentry.c1_2
import io.sentry.f4_2
import io.sentry.g5
import io.sentry.j_2
import io.sentry.m1_2
import io.sentry.o1_2
import io.sentry.o6_2
import io.sentry.protocol.e_2
import io.sentry.protocol.j0_2
import io.sentry.protocol.k_2
import io.sentry.protocol.s_2
import io.sentry.protocol.x_2
import io.sentry.y3_2
import io.sentry.y4_2
import io.sentry.z3_2

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.Signature
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.net.ssl.HttpsURLConnection

import keys.SourceKey

import listeners.AttachStateListener
import listeners.MapHandle

import location.DirectExecutors
import location.LocationApiClient
import location.LocationCalls

import locationapi.LocationApis
import locationapi.SettingsRequest

import locationcalls.SettingsCall

import mapsbinder.MapDelegateProxy

import mapswrap.ListenerStub

import media.MimeNames
import media.StreamFormat
import media.StreamFormatBuilder

import org.telegram.messenger.AppContextHolder
import org.telegram.messenger.AppServices
import org.telegram.messenger.AppUtils
import org.telegram.messenger.ChatMessage
import org.telegram.messenger.CompletionAdapter
import org.telegram.messenger.ConnectionListenerAdapter
import org.telegram.messenger.FailureListenerAdapter
import org.telegram.messenger.FileLogger
import org.telegram.messenger.GmsLocationRequest
import org.telegram.messenger.HintActionListener
import org.telegram.messenger.ILocationServiceProvider
import org.telegram.messenger.LocationCallbackAdapter
import org.telegram.messenger.LocationRequestWrapper
import org.telegram.messenger.LocationServicesApi
import org.telegram.messenger.LocationServicesClient
import org.telegram.messenger.LocationUpdateListener
import org.telegram.messenger.MapListener
import org.telegram.messenger.ServicesConnectionListener
import org.telegram.messenger.ServicesFailureListener
import org.telegram.ui.ActionBar.BaseFragment as BaseScreen
import org.telegram.ui.Cells.ChatActionCell
import org.telegram.ui.Cells.MessageCell
import org.telegram.ui.ChatActivity as ChatScreen
import org.telegram.ui.Components.MessageButtonDelegate
import org.telegram.ui.Components.PreviewHost
import org.telegram.ui.Components.SizeUpdateRunnable
import org.telegram.ui.Components.VideoPlayer
import org.telegram.ui.Components.VideoPlayerListener
import org.telegram.ui.TextConcat
import org.xmlpull.v1.XmlPullParserException

import parcels.ParcelWriter

import phone.PhoneFormatter

import prefs.PreferenceStore

import preview.PreDrawHandler

import providers.ExclusiveClient

import qr.QrCapacity
import qr.QrNode
import qr.QrSegment

import qrcode.QrMode
import qrcode.QrVersion

import remotesettings.SettingsRepository

import sessions.FileProducer
import sessions.SessionIdProvider
import sessions.SessionSerializer
import sessions.SessionStoreFactory

import signin.SignInApis
import signin.SignInConfig

import storage.CorruptionHandler

import dispatch.DispatchRunnable

import textlayout.LinkSpanInfo

import threads.ThreadChecks

import timing.ByteCursor
import timing.MediaUtil
import timing.TimeOffsetAdjuster

import ts.TrackIdGenerator
import ts.UserDataReader

import typefaces.TypefaceLoader

import nodes.ValueNode

import video.MediaEntry
import video.VideoTextureView

import widget.ClientSettingsInfo
import widget.DrawableManager

/**
 * The type tag records which constructor built the holder, but only get() and toString() switch on
 * it; every other method trusts that its slots already hold the types it casts to, and throws a
 * ClassCastException or NullPointerException when they do not.
 */
@Suppress("UNCHECKED_CAST")
class ObjectHolder : MessageButtonDelegate, q_2, ValueSource, c1_2, SubtitleTrack, UserDataReader,
    ILocationServiceProvider, HintActionListener, VideoPlayerListener {
    /**
     * Set once by the constructor and read only by get() and toString(); the generic constructors
     * take it from the caller, the specialized ones fix their own value.
     */
    @JvmField
    val type: Int
    /**
     * The three slots change meaning per constructor; for the cue constructor, for example, first
     * is the cue list, second the interleaved start and end times, and third a sorted copy of
     * those times.
     */
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var first: Any? = null

    /**
     * Leaves all three slots null for the caller to fill, as parseVCard does with its two lists;
     * the Boolean only separates this overload from the one-argument constructor that creates
     * maps.
     */
    constructor(type: Int, unused: Boolean) {
        this.type = type
    }

    /**
     * Stores the slots in the order given; clone() builds its tag-7 holder through this overload,
     * so first stays shared while the other two slots receive clones.
     */
    constructor(
        first: Any?, second: Any?, third: Any?, unused: Boolean, type: Int
    ) { this.type = type; this.first = first; this.second = second; this.third = third }

    /**
     * Same as the overload above, but the arguments arrive in third, first, second order, so the
     * argument position does not match the slot name.
     */
    constructor(third: Any?, first: Any?, second: Any?, type: Int) { this.type = type; this.third = third; this.first = first; this.second = second }
    /**
     * Tag 25 gets a single map in second; any other tag gets maps in all three slots, which is the
     * shape putMapping expects: second maps key to value, third maps value back to key, and first
     * maps key to its numeric id.
     */
    constructor(type: Int) {
        this.type = type
        if (type == 25) {
            second = HashMap<Any?, Any?>()
        } else {
            second = HashMap<Any?, Any?>()
            third = HashMap<Any?, Any?>()
            first = HashMap<Any?, Any?>()
        }
    }

    /**
     * Wraps a styled-attribute array with the context that produced it. The helpers read resource
     * ids from the array in second and resolve them through the context in first, and getFont
     * later caches a reusable TypedValue in third.
     */
    constructor(context: Context, rez: TypedArray) {
        type = 18
        first = context; second = rez
    }

    /**
     * Holds the context until init(context) replaces first with a location client and adds a
     * second client in third; getLastLocation and the update methods use first,
     * checkLocationSettings uses third.
     */
    constructor(context: Context) {
        type = 24
        first = context
    }

    /**
     * Captures the arguments for accept(), which sends the namespace and launch options over the
     * Cast service binder and then registers the caller's task as the client's pending task.
     */
    constructor(client: CastClient, namespace: String, options: LaunchOptions) {
        type = 3
        first = namespace; second = client; third = options
    }

    /**
     * Builds a cue index: second holds 2n longs, where entry 2i is cue i's start and entry 2i+1
     * its end, and third is a sorted copy used for event-time queries. Example: cues [0,5] and
     * [3,8] give second = [0,5,3,8] and third = [0,3,5,8].
     */
    constructor(arrayList: ArrayList<*>) {
        type = 15
        // Copying into a new ArrayList before wrapping keeps later changes to the caller's list
        // from reaching the cue lookup.
        val unmodifiableList: List<*> = Collections.unmodifiableList(ArrayList(arrayList))
        first = unmodifiableList
        second = LongArray(arrayList.size * 2)
        for (i in arrayList.indices) {
            val timedCue = arrayList[i] as TimedCue
            (second!! as LongArray)[i * 2] = timedCue.startTime
            (second!! as LongArray)[i * 2 + 1] = timedCue.endTime
        }
        // Sorting a clone keeps the per-cue pairs in second intact for cuesAt, while third gives
        // ordered times for eventTimeAt and nextEventIndex.
        val longValues = (second!! as LongArray).clone() as LongArray
        third = longValues
        Arrays.sort(longValues)
    }

    constructor(cause: String, cacheEntry: HashMap<*, *>) {
        type = 0
        first = cause
        second = cacheEntry
        third = HashMap<Any?, Any?>()
    }

    /**
     * The device is checked before any slot is set; the listener may be null.
     */
    constructor(device: CastDevice, listener: CastListener?) {
        type = 2
        Checks.checkNotNull(device, "CastDevice parameter cannot be null")
        first = device; second = listener
    }

    /**
     * The request-id counter starts at the low 16 bits of a random long times 10000, so somewhere
     * from 0 up to 655,350,000 in steps of 10000; for example low bits of 3 give a start of 30000.
     */
    constructor(channel: CastMediaChannel) {
        type = 11
        third = channel
        second = AtomicLong((RequestIds.random.nextLong() and 65535L) * 10000L)
    }

    /**
     * Pairs a tracker in first with a converter in second; loadCachedBitmap keeps the latest
     * converted frame in third.
     */
    constructor(converter: FrameConverter) {
        type = 13
        first = r1_2()
        second = converter
    }

    /**
     * registerListener sends listener stubs through the proxy in second; the handle is kept in
     * first after a non-null check.
     */
    constructor(handle: MapHandle, proxy: MapDelegateProxy) {
        type = 20
        second = proxy
        Checks.requireNonNull(handle)
        first = handle
    }

    /**
     * Tag 19 builds a transport-stream sample format for the given sample MIME type, later used by
     * setUp and consume. Any other tag starts a linked value list whose empty head node sits in
     * both second and third, with the given string in first as the name that toString prints for
     * tag 5.
     */
    constructor(mimeType: String, type: Int) {
        this.type = type
        if (type == 19) {
            val builder = StreamFormatBuilder()
            // The container MIME is fixed to MPEG transport stream; only the sample MIME depends
            // on the argument.
            builder.containerMime = MimeNames.normalize("video/mp2t")
            builder.sampleMime = MimeNames.normalize(mimeType)
            first = StreamFormat(builder)
        } else {
            val head = ValueNode(18, false)
            second = head
            third = head
            first = mimeType
        }
    }

    /**
     * Builds a processing chain: the caller's processors in their order, then a silence trimmer,
     * then a speed processor reset to speed and pitch 1 with every format unset. Example: two
     * processors give a chain of four, with indices 2 and 3 holding the trimmer and the speed
     * processor, which second and third also keep for direct access.
     */
    constructor(processors: Array<SampleProcessor?>) {
        type = 21
        val trimmer = SilenceTrimmer()
        val speedProcessor = SpeedProcessor()
        speedProcessor.speed = 1.0f
        speedProcessor.pitch = 1.0f
        val notSet = PcmFormat.NOT_SET
        speedProcessor.pendingInputFormat = notSet
        speedProcessor.pendingOutputFormat = notSet
        speedProcessor.inputFormat = notSet
        speedProcessor.outputFormat = notSet
        speedProcessor.buffer = SampleProcessor.EMPTY_BUFFER
        speedProcessor.outputBuffer = speedProcessor.buffer
        speedProcessor.pendingRate = -1
        // The chain is two longer than the input so the trimmer and speed processor always come
        // after the caller's processors.
        val chain = arrayOfNulls<SampleProcessor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = trimmer
        third = speedProcessor
        chain[processors.size] = trimmer
        chain[processors.size + 1] = speedProcessor
    }

    /**
     * Adds the pre-draw handler to the view's current ViewTreeObserver when the view is already
     * attached; the attach listener created with this holder covers attaches that come later.
     * third remembers the observer the handler was added to.
     */
    constructor(view: View, preDrawHandler: PreDrawHandler) {
        type = 17
        val attachListener = AttachStateListener(this, 9)
        first = view
        second = preDrawHandler
        view.addOnAttachStateChangeListener(attachListener)
        // A detached view's observer may be replaced on attach, so the handler is added here only
        // for an attached view.
        if (view.isAttachedToWindow) {
            val viewTreeObserver = view.viewTreeObserver
            // When the remembered observer differs from the current one, the handler is removed
            // from the old observer if that is still alive, and then added to the new one, so it
            // is not left registered on both.
            val current = third as ViewTreeObserver?
            if (current !== viewTreeObserver) {
                if (current != null) {
                    if (current.isAlive) {
                        (third as ViewTreeObserver).removeOnPreDrawListener(preDrawHandler)
                    }
                    third = null
                }
                third = viewTreeObserver
                // Calling addOnPreDrawListener on an observer that is no longer alive throws
                // IllegalStateException, hence the isAlive check.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.addOnPreDrawListener(preDrawHandler)
                }
            }
        }
    }

    /**
     * Turns a chain of encoding nodes, linked backwards from lastNode, into the segment list in
     * first, then stores in second the smallest version in the same size band as the given version
     * that still fits the data at the error level from settings.
     */
    constructor(settings: EncodeSettings, version: QrVersion, lastNode: QrNode?) {
        type = 12
        third = settings
        first = ArrayList<QrSegment>()
        val segments = first as ArrayList<QrSegment>
        var node: QrNode? = lastNode
        var charCount = 0
        var hasEci = 0
        var minVersion: Int
        var eci: QrMode
        // Walks from the last node back to the first and inserts at index 0, so the list ends up
        // in forward order. Character counts add up across consecutive nodes of one mode and are
        // emitted as one segment when the mode or charset changes, and a charset change also puts
        // an ECI segment in front.
        while (true) {
            eci = QrMode.ECI
            // Inside the loop minVersion is reused as a 0/1 flag: it stays 1 when this node
            // switches charset and otherwise takes the value carried in hasEci, so after the loop
            // hasEci is 1 if any node switched charset.
            minVersion = 1
            if (node == null) {
                break
            }
            val charsetIndex = node.charsetIndex
            charCount += node.charCount
            val previous = node.previous
            val mode = node.mode
            // A byte-mode first node with a non-zero charset index, or any node whose charset
            // index differs from its predecessor's, counts as a charset switch.
            val switchesCharset =
                if (mode == QrMode.BYTE && previous == null && charsetIndex != 0 || previous != null && charsetIndex != previous.charsetIndex) 1 else 0
            if (switchesCharset == 0) {
                minVersion = hasEci
            }
            // A segment closes at the first node, at a mode change, or at a charset switch;
            // charCount then restarts from zero for the next run.
            if (previous == null || previous.mode != mode || switchesCharset != 0) {
                segments.add(0, QrSegment(this, mode, node.fromIndex, charsetIndex, charCount))
                charCount = 0
            }
            if (switchesCharset != 0) {
                segments.add(0, QrSegment(this, eci, node.fromIndex, node.charsetIndex, 0))
            }
            hasEci = minVersion
            node = previous
        }
        // With FNC1 enabled, an ECI segment goes first when any charset switch happened and the
        // list does not already start with one, then the FNC1 segment goes right after a leading
        // ECI, or at the front otherwise.
        val useFnc1 = settings.useFnc1
        val errorLevel = settings.errorLevel
        if (useFnc1) {
            val firstSegment: QrSegment? = segments[0]
            if (firstSegment != null && firstSegment.mode != eci && hasEci != 0) {
                segments.add(0, QrSegment(this, eci, 0, 0, 0))
            }
            val head = segments[0]
            segments.add(if (head.mode == eci) 1 else 0, QrSegment(this, QrMode.FNC1_FIRST_POSITION, 0, 0, 0))
        }
        var versionNumber = version.number
        var maxVersion = 26
        // sizeClass 0 limits the search to versions 1 to 9, 1 to versions 10 to 26, and anything
        // else to 27 to 40; the character-count field width of QR codes only changes at those band
        // edges.
        val sizeClass = EnumIndex.ordinal(if (versionNumber <= 9) 1 else if (versionNumber <= 26) 2 else 3)
        if (sizeClass != 0) {
            if (sizeClass != 1) {
                minVersion = 27
                maxVersion = 40
            } else {
                minVersion = 10
            }
        } else {
            maxVersion = 9
        }
        // bitsNeeded is computed once for the given version, which holds for every version in the
        // band because the count-field widths match across it.
        val bitCount = bitsNeeded(version)
        // grow until the data fits, then shrink while a smaller version still fits
        while (versionNumber < maxVersion && !QrCapacity.fits(bitCount, QrVersion.forNumber(versionNumber), errorLevel)) {
            versionNumber++
        }
        // The shrink loop tests version minus one, so it stops at minVersion. Example: starting at
        // 5 with data that fits in 4 and 3 but not 2, it moves to 4, then 3, then stops at 3.
        while (versionNumber > minVersion && QrCapacity.fits(bitCount, QrVersion.forNumber(versionNumber - 1), errorLevel)) {
            versionNumber--
        }
        second = QrVersion.forNumber(versionNumber)
    }

    /**
     * Each crypto constructor sets exactly one slot and clears the other two, so a tag-10 holder
     * carries a Signature in first, a Cipher in second or a Mac in third.
     */
    constructor(a: Cipher) {
        type = 10
        second = a; first = null; third = null
    }

    constructor(a: Signature) {
        type = 10
        first = a; second = null; third = null
    }

    constructor(a: Mac) {
        type = 10
        third = a; second = null; first = null
    }

    /**
     * Tracks the registry references taken per source key: releaseReference removes a key from the
     * map in second and decrements the registry's counter for the reference key it pointed to.
     */
    constructor(registry: ResourceRegistry, key: RefKey) {
        type = 14
        third = registry
        second = HashMap<Any?, Any?>()
        first = key
    }

    /**
     * Must run before consume: it stores the time adjuster in second, creates a sink in third for
     * a freshly generated track id, and gives the sink the initial format from first before any
     * sample arrives.
     */
    override fun setUp(adjuster: TimeOffsetAdjuster, factory: SinkFactory, idGenerator: TrackIdGenerator) {
        second = adjuster
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val sink = factory.createSink(idGenerator.trackId, 5)
        third = sink
        sink.setFormat(first as StreamFormat)
    }

    /**
     * Writes all remaining bytes of the cursor as one sample. Its time is the adjuster's last time
     * plus its offset, or the first sample time when no last time exists; -9223372036854775807,
     * which is Long.MIN_VALUE plus one, is treated as unknown.
     */
    override fun consume(data: ByteCursor) {
        MediaUtil.buildInfo
        val adjuster = second as TimeOffsetAdjuster
        val currentPositionUs: Long
        // Both adjuster fields are read under the adjuster's lock so the last time and offset come
        // from the same state.
        synchronized(adjuster) {
            val lastTime = adjuster.lastTime
            currentPositionUs = if (lastTime != -9223372036854775807L) lastTime + adjuster.timeOffset else adjuster.firstSampleTime()
        }
        val sampleOffset: Long = (second as TimeOffsetAdjuster).sampleOffset()
        // While either the sample time or the subsample offset is unknown, the payload is not
        // written to the sink at all.
        if (currentPositionUs != -9223372036854775807L && sampleOffset != -9223372036854775807L) {
            val format = first as StreamFormat
            // A changed subsample offset rebuilds the format and sends it to the sink before the
            // data, so the new sample is read with the new offset; first keeps the latest format
            // for the next comparison.
            if (sampleOffset != format.subsampleOffset) {
                val builder = format.buildUpon()
                builder.subsampleOffset = sampleOffset
                val updated = StreamFormat(builder)
                first = updated
                (third as SampleSink).setFormat(updated)
            }
            // The metadata covers exactly the bytes just written, so its size comes from the
            // cursor before writeData consumes it.
            val bytesLeft = data.bytesLeft()
            (third as SampleSink).writeData(bytesLeft, data)
            (third as SampleSink).writeMetadata(currentPositionUs, 1, bytesLeft, 0, null)
        }
    }

    /**
     * Resolves the attribute's resource id through the shared DrawableManager while holding its
     * lock. Returns null when the attribute is absent or has no resource id; unlike
     * getDrawableAttr, it does not fall back to the array's own drawable.
     */
    fun getCachedDrawable(i: Int): Drawable? {
        if ((second as TypedArray).hasValue(i)) {
            val resourceId = (second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.loader.getDrawable(resourceId, context, true)
                }
                return drawable
            }
        }

        return null
    }

    /**
     * Loads the font named by the attribute index. Returns null when there is no resource id or
     * the context is restricted. Otherwise the callback learns the outcome: a cached typeface or a
     * freshly loaded file is posted to it on the main looper, while failures call onFailed on the
     * current thread.
     */
    fun getFont(index: Int, style: Int, callback: FontCallback): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        var typeface: Typeface? = null
        if (resourceId != 0) {
            // The TypedValue is created once and reused by later calls, so concurrent calls on one
            // holder would share it.
            if (third as TypedValue? == null) {
                third = TypedValue()
            }
            val context = first as Context
            val value = third as TypedValue
            FontResources.typedValueCache
            if (!context.isRestricted) {
                val resources = context.resources
                resources.getValue(resourceId, value, true)
                val string = value.string
                // A font resource must resolve to a file path string; any other value is rejected
                // with a NotFoundException naming the resource and its hex id.
                if (string == null) {
                    throw Resources.NotFoundException(
                        "Resource \"" + resources.getResourceName(resourceId) + "\" (" +
                            Integer.toHexString(resourceId) + ") is not a Font: " + value
                    )
                }
                val path = string.toString()
                // A path outside res/ reports failure to the callback and returns null without
                // throwing.
                if (!path.startsWith("res/")) {
                    callback.onFailed()
                } else {
                    val assetCookie = value.assetCookie
                    val cache: BoundedCache = TypefaceLoader.cache
                    // The cache key combines resources, id, path, asset cookie and style, so the
                    // same file requested in another style is loaded and cached separately.
                    val cached = cache.get(TypefaceLoader.cacheKey(resources, resourceId, path, assetCookie, style)) as Typeface?
                    if (cached != null) {
                        Handler(Looper.getMainLooper()).post(DispatchRunnable(10, callback, cached))
                        typeface = cached
                    } else {
                        try {
                            // XML resources describe a font family and go to the family loader
                            // together with the callback; plain font files are loaded here, cached
                            // only when loading succeeds, and reported on the main looper.
                            if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                                val family = FontXmlParser.parse(resources.getXml(resourceId), resources)
                                if (family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                                    callback.onFailed()
                                    return typeface
                                }
                                return TypefaceLoader.createFromFamily(context, family, resources, resourceId, path, value.assetCookie, style, callback)
                            }
                            val fileCookie = value.assetCookie
                            val loaded = TypefaceLoader.impl.createFromFontFile(context, resources, resourceId, path, style)
                            if (loaded != null) {
                                cache.put(TypefaceLoader.cacheKey(resources, resourceId, path, fileCookie, style), loaded)
                            }
                            if (loaded != null) {
                                Handler(Looper.getMainLooper()).post(DispatchRunnable(10, callback, loaded))
                            } else {
                                callback.onFailed()
                            }
                            return loaded
                        } catch (e: XmlPullParserException) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource $path", e)
                        } catch (e: IOException) {
                            Log.e("ResourcesCompat", "Failed to read xml resource $path", e)
                        }
                        callback.onFailed()
                    }
                }
                return typeface
            }
        }
        return null
    }

    /**
     * Recycles the array in second; none of the attribute helpers may use it afterwards, since a
     * recycled TypedArray must not be read.
     */
    fun recycleAttributes() {
        (second as TypedArray).recycle();
    }

    /**
     * Prefers the lookup by resource id through the context in first; when the attribute has no
     * resource id or that lookup gives null, it falls back to the array's own value, which also
     * covers plain color values.
     */
    fun getColorStateListAttr(c: Int): ColorStateList? {
        var d: ColorStateList? = null;
        if ((second as TypedArray).hasValue(c)) {
            val resourceId = (second as TypedArray).getResourceId(c, 0);
            if (resourceId != 0) {
                d = ThemedResources.getColorStateList(first as Context, resourceId);
            }
            if (d != null) {
                return d;
            }
        }
        return (second as TypedArray).getColorStateList(c);
    }

    /**
     * A resource id goes through the context-based lookup; without one, the array's own drawable
     * is returned, which may be null.
     */
    fun getDrawableAttr(c: Int): Drawable? {
        if ((second as TypedArray).hasValue(c)) {
            val resourceId = (second as TypedArray).getResourceId(c, 0);
            if (resourceId != 0) {
                return ThemedResources.getDrawable(first as Context, resourceId);
            }
        }
        return (second as TypedArray).getDrawable(c);
    }

    /**
     * Sums the bit length of every segment for the given version: 4 mode bits, the count field,
     * then the payload. Ordinal 1 packs 3 characters in 10 bits with 4 or 7 bits for a remainder
     * of 1 or 2; ordinal 2 packs pairs in 11 bits plus 6 for an odd one; ordinal 4 uses 8 bits per
     * byte; ordinal 5 adds 8 fixed bits; ordinal 6 uses 13 per character. Example: 7 characters of
     * ordinal 1 with a 10-bit count field give 4+10+20+4 = 38.
     */
    fun bitsNeeded(version: QrVersion): Int {
        val segments = first as ArrayList<*>
        val size = segments.size
        var total = 0
        var index = 0
        while (index < size) {
            val item = segments[index]
            index++
            val segment = item as QrSegment
            val charCount = segment.charCount
            val mode = segment.mode
            val countBits = mode.characterCountBits(version)
            var bits = countBits + 4
            val ordinal = mode.ordinal
            var remainderBits = 4
            if (ordinal != 1) {
                var oddBits = 6
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                bits += charCount * 13
                            }
                        } else {
                            bits = countBits + 12
                        }
                    } else {
                        bits += segment.byteLength() * 8
                    }
                } else {
                    val pairBits = charCount / 2 * 11 + bits
                    if (charCount % 2 != 1) {
                        oddBits = 0
                    }
                    bits = pairBits + oddBits
                }
            } else {
                val tripleBits = charCount / 3 * 10 + bits
                val rest = charCount % 3
                if (rest != 1) {
                    remainderBits = if (rest == 2) 7 else 0
                }
                bits = tripleBits + remainderBits
            }
            total += bits
        }
        return total
    }

    /**
     * The key must be present: removing an absent key yields null, and the cast to RefKey then
     * throws. The counter is decremented under its own lock, and a reference key with no counter
     * in the registry is skipped.
     */
    fun releaseReference(key: SourceKey) {
        val refKey = (second as HashMap<Any?, Any?>).remove(key) as RefKey
        val counter = (third as ResourceRegistry).entries.get(refKey) as RefCounter?
        if (counter != null) {
            synchronized(counter) {
                counter.count--
            }
        }
    }

    /**
     * Synchronized on the holder, so concurrent calls trim the registry's memory cache one at a
     * time.
     */
    @Synchronized
    fun clearCache() {
        (third as ResourceRegistry).memoryCache.trimAll()
    }

    /**
     * Keeps three maps in step: key to value in second, value to key in third, key to id in first.
     * Storing a key again overwrites its earlier value and id.
     */
    fun putMapping(id: Int, key: String, value: String) {
        (second as HashMap<String, String>)[key] = value
        (third as HashMap<String, String>)[value] = key
        (first as HashMap<String, Int>)[key] = id
    }

    companion object {

        /**
         * Reads the attributes with no default style resource and wraps them in a tag-18 holder;
         * the caller ends with recycleAttributes.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, iArr: IntArray, i: Int): ObjectHolder {
            return ObjectHolder(context, context.obtainStyledAttributes(set, iArr, i, 0))
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(requestUri: String, requestHeaders: java.util.HashMap<String, String?>): String {
            val stringBuilder = StringBuilder()
            val iterator = requestHeaders.entries.iterator()
            // The first pair is written without a separator and every later pair with a leading &.
            if (iterator.hasNext()) {
                val entry = iterator.next()
                stringBuilder. append(entry.key)
                stringBuilder.append("=")
                stringBuilder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            }
            while (iterator.hasNext()) {
                val entry = iterator.next()
                stringBuilder.append("&")
                stringBuilder.append(entry.key)
                stringBuilder.append("=")
                stringBuilder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            }
            val query = stringBuilder.toString()
            // An empty query returns the URI unchanged; a URI that already contains ? gets the
            // query after &, unless it already ends in &; any other URI gets ? before the query.
            return if (query.isEmpty()) {
                requestUri
            } else if (requestUri.contains("?")) {
                TextConcat.concat(requestUri, if (!requestUri.endsWith("&")) "&".plus(query) else query)
            } else {
                Strings.concat3(requestUri, "?", query)
            }
        }

        @JvmStatic
        fun parseVCard(vcard: String): StringBuilder? {
            return try {
                var found = false
                var currentInfo: ObjectHolder? = null
                var with: String? = null
                var line: String?
                val reader = BufferedReader(StringReader(vcard))
                while (reader.readLine().also { line = it } != null) {
                    // PHOTO lines are skipped before any other handling, so photo data never
                    // reaches the field matching or the line joining.
                    if (line!!.startsWith("PHOTO")) {
                        continue
                    }
                    if (line!!.indexOf(':') >= 0) {
                        if (line!!.startsWith("BEGIN:VCARD")) {
                            currentInfo = ObjectHolder(26, false)
                            currentInfo.second = ArrayList<String>()
                            currentInfo.third = ArrayList<String>()
                        } else if (line!!.startsWith("END:VCARD") && currentInfo != null) {
                            found = true
                        }
                    }
                    // Quoted-printable soft line breaks: a line ending in = is held in with,
                    // without that =, and joined to the front of the next line before parsing.
                    // Example: ORG;ENCODING=QUOTED-PRINTABLE:Ab= followed by cd becomes
                    // ORG;ENCODING=QUOTED-PRINTABLE:Abcd.
                    if (with != null) {
                        val params = with + line
                        line = params
                        with = null
                    }
                    // Only quoted-printable lines are joined this way; any other line ending in =
                    // is parsed as it stands.
                    if (line!!.contains("=QUOTED-PRINTABLE") && line!!.endsWith("=")) {
                        with = line!!.substring(0, line!!.length - 1)
                    } else {
                        val idx = line!!.indexOf(":")
                        // Splits at the first colon only, so values may contain colons; a line
                        // without a colon gives one part and is skipped.
                        val args = if (idx >= 0) arrayOf(line!!.substring(0, idx), line!!.substring(idx + 1).trim { it <= ' ' }) else arrayOf(line!!.trim { it <= ' ' })
                        if (args.size < 2) {
                            continue
                        }
                        val info = currentInfo
                        if (info != null) {
                            if (args[0].startsWith("ORG")) {
                                var encoding: String? = null
                                var charset: String? = null
                                // Parameters such as CHARSET=... and ENCODING=... are read from
                                // the ;-separated name part, and entries without exactly one = are
                                // ignored.
                                val params = args[0].split(";".toRegex()).toTypedArray()
                                for (a in params.indices) {
                                    val args2 = params[a].split("=".toRegex()).toTypedArray()
                                    if (args2.size != 2) {
                                        continue
                                    }
                                    if (args2[0] == "CHARSET") {
                                        charset = args2[1]
                                    } else if (args2[0] == "ENCODING") {
                                        encoding = args2[1]
                                    }
                                }
                                info.first = args[1]
                                if (encoding != null && encoding.equals("QUOTED-PRINTABLE", ignoreCase = true)) {
                                    // The decoded bytes use the declared charset, or UTF-8 when
                                    // none is given; an empty decoding result keeps the raw text,
                                    // and an unknown charset name throws, which makes the whole
                                    // parse return null.
                                    val bytes = AppUtils.decodeQuotedPrintable(AppUtils.stringBytes(info.first as String?))
                                    if (bytes != null && bytes.size != 0) {
                                        info.first = String(bytes, if (charset != null) Charset.forName(charset) else Charsets.UTF_8)
                                    }
                                }
                                // Structured ORG parts separated by ; are joined with spaces.
                                info.first = (info.first as String?)!!.replace(';', ' ')
                            } else if (args[0].startsWith("TEL")) {
                                val phone = args[1]
                                if (phone.isNotEmpty()) {
                                    (info.third as ArrayList<String>).add(phone)
                                }
                            } else if (args[0].startsWith("EMAIL")) {
                                val mail = args[1]
                                if (mail.isNotEmpty()) {
                                    (info.second as ArrayList<String>).add(mail)
                                }
                            }
                        }
                    }
                }
                try {
                    reader.close()
                } catch (e: Exception) {
                    FileLogger.logError(e)
                }
                // found is set only when END:VCARD arrives after a BEGIN:VCARD, so currentInfo is
                // not null here.
                if (found) {
                    val result = StringBuilder()
                    val info = currentInfo!!
                    val phones = info.third as ArrayList<String>
                    for (a in 0 until phones.size) {
                        if (result.isNotEmpty()) {
                            result.append('\n')
                        }
                        val phone = phones[a]
                        // Numbers containing # or * are kept as typed; all others go through the
                        // phone formatter.
                        if (phone.contains("#") || phone.contains("*")) {
                            result.append(phone)
                        }else{
                            result.append(PhoneFormatter.getInstance().format(phone))
                        }
                    }
                    val mails = info.second as ArrayList<String>
                    for (a in 0 until mails.size) {
                        if (result.isNotEmpty()) {
                            result.append('\n')
                        }
                        result.append(PhoneFormatter.getInstance().format(mails[a]))
                    }
                    if (!TextUtils.isEmpty(info.first as String?)) {
                        if (result.isNotEmpty()) {
                            result.append('\n')
                        }
                        result.append(info.first as String?)
                    }
                    result
                } else {
                    null
                }
            } catch (t: Throwable) {
                null
            }
        }
    }

    /**
     * Picks one of three values by the default scope type in the options of the object in first:
     * ISOLATION gives the second argument, GLOBAL the first, and any other type the third, so
     * callers pass values in global, isolation, current order.
     */
    fun selectByScopeType(globalElement: Any?, isolationElement: Any?, currentElement: Any?): Any? {
        return when ((first as c1_2).h().defaultScopeType) {
            f4_2.ISOLATION -> isolationElement
            f4_2.GLOBAL -> globalElement
            else -> currentElement
        }
    }

    /**
     * An explicit type picks a slot directly: CURRENT gives third, ISOLATION second, GLOBAL first,
     * and COMBINED this holder itself. A null or unlisted type falls back to the default scope
     * type from first's options, with CURRENT as the final default.
     */
    fun selectScope(scopeType: f4_2?): c1_2 {
        val isolationScope = second as c1_2
        val currentScope = third as c1_2
        val globalScope = first as c1_2
        if (scopeType != null) {
            when (scopeType) {
                f4_2.CURRENT -> return currentScope
                f4_2.ISOLATION -> return isolationScope
                f4_2.GLOBAL -> return globalScope
                f4_2.COMBINED -> return this
                else -> {}
            }
        }
        return when (globalScope.h().defaultScopeType) {
            f4_2.CURRENT -> currentScope
            f4_2.ISOLATION -> isolationScope
            f4_2.GLOBAL -> globalScope
            else -> currentScope
        }
    }

    /**
     * Collects the lists of all three objects into one copy-on-write list and sorts it by natural
     * order, so the elements must be mutually comparable.
     */
    override fun A(): MutableList<Any?> {
        val list = CopyOnWriteArrayList<Any?>()
        list.addAll((first as c1_2).A())
        list.addAll((second as c1_2).A())
        list.addAll((third as c1_2).A())
        Collections.sort(list as MutableList<Comparable<Any>>)
        return list
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Counts event times, which is twice the cue count since every cue adds a start and an end; 3
     * cues give 6.
     */
    override fun eventTimeCount(): Int {
        return (third as LongArray).size
    }

    /**
     * If exactly one object has entries, its list is returned as is; if two or three have entries,
     * a new list joins them in first, second, third order; if all are empty, the default scope
     * type decides which empty list comes back.
     */
    override fun D(): List<Any?> {
        val peekBreadcrumbs = (first as c1_2).D()
        val peekBreadcrumbs2 = (second as c1_2).D()
        val peekBreadcrumbs3 = (third as c1_2).D()
        val isSetSpecificScope = peekBreadcrumbs.isEmpty()
        val isSetGlobalScope = peekBreadcrumbs2.isEmpty()
        val isSetIsolationScope = peekBreadcrumbs3.isEmpty()
        if (isSetSpecificScope && isSetGlobalScope && isSetIsolationScope) {
            return selectByScopeType(
                peekBreadcrumbs,
                peekBreadcrumbs2,
                peekBreadcrumbs3
            ) as List<Any?>
        } else if (isSetGlobalScope && isSetIsolationScope) {
            return peekBreadcrumbs
        } else if (isSetSpecificScope && isSetIsolationScope) {
            return peekBreadcrumbs2
        } else if (isSetSpecificScope && isSetGlobalScope) {
            return peekBreadcrumbs3
        } else {
            val combinedBreadcrumbs = CopyOnWriteArrayList<Any?>()
            combinedBreadcrumbs.addAll(peekBreadcrumbs)
            combinedBreadcrumbs.addAll(peekBreadcrumbs2)
            combinedBreadcrumbs.addAll(peekBreadcrumbs3)
            return combinedBreadcrumbs
        }
    }

    override fun isExpanded(): Boolean {
        return false
    }

    /**
     * Delegates to the object chosen by the default scope type; every method here that calls
     * selectScope(null) follows the same pattern.
     */
    override fun F(token: SessionRecord) {
        selectScope(null).F(token)
    }

    /**
     * Forwarded to the object in first alone, not to the other two.
     */
    override fun G(actionType: y4_2) {
        (first as c1_2).G(actionType)
    }

    /**
     * Bundles the three results with first's default scope type into one combined object; nothing
     * is merged at this point.
     */
    override fun H(): e_2 {
        val specificPropagationContext = (first as c1_2).H()
        val globalPropagationContext = (second as c1_2).H()
        val isolationPropagationContext = (third as c1_2).H()
        return j_2(
            specificPropagationContext,
            globalPropagationContext,
            isolationPropagationContext,
            (first as c1_2).h().defaultScopeType
        )

    }

    override fun I(callback: y3_2): SessionRecord {
        return selectScope(null).I(callback)
    }

    /**
     * Returns the first non-null result from third, second, then first, so a current value
     * overrides an isolation value, which overrides a global one.
     */
    override fun J(): String? {
        return (third as c1_2).J() ?: ((second as c1_2).J()
            ?: (first as c1_2).J())

    }

    override fun K(

        hint: a4_2) {
        selectScope(null).K(hint)
    }

    /**
     * Applied to all three objects, unlike the getters that read from one.
     */
    override fun L(
        transaction: x_2) {
        (first as c1_2).L(transaction)
        (second as c1_2).L(transaction)
        (third as c1_2).L(transaction)
    }

    override fun M(
        hint: o1_2) {
        selectScope(null).M(hint)
    }

    /**
     * Takes the first non-empty list in current, isolation, global order without merging; if all
     * three are empty, the global list is returned.
     */
    override fun N(): MutableList<Any?> {
        val attachments = (third as c1_2).N()
        if (attachments.isNotEmpty()) {
            return attachments
        }
        val attachmentsIsolation = (second as c1_2).N()
        if (attachmentsIsolation.isNotEmpty()) {
            return attachmentsIsolation
        }
        return (first as c1_2).N()
    }

    override fun drawOverlay(canvas: Canvas, rect: RectF, x: Float, y: Float, alpha: Float, color: Int, selected: Boolean) {}

    override fun onDismiss() {}

    /**
     * Dismisses the hint bubble, then has the screen in second present a chat screen built from
     * the arguments in third.
     */
    override fun onActionClick(animated: Boolean) {
        (first as HintBubble).dismiss()
        (second as BaseScreen).presentFragment(ChatScreen(third as Bundle))
    }

    /**
     * Same current, isolation, global precedence as J().
     */
    override fun R(): s_2? {
        return (third as c1_2).R() ?: ((second as c1_2).R()
            ?: (first as c1_2).R())
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun T(): List<Any?> {
        // The cast holds because A() builds a CopyOnWriteArrayList.
        return io.sentry.util.b_2.z(A() as CopyOnWriteArrayList<Any?>)
    }

    override fun U(): String? {
        return (third as c1_2).U() ?: ((second as c1_2).U()
            ?: (first as c1_2).U())
    }

    /**
     * Performs a blocking HTTPS GET and must run off the main thread. The URL comes from the base
     * in first and the parameter map in second, headers come from third, and the body is read as
     * UTF-8 in chunks of 8192 chars. Connect and read timeouts are 10 seconds each. The result
     * pairs the status code with the body; an HTTP error status makes getInputStream throw, and
     * exceptions propagate after cleanup.
     */
    fun executeGet(): z0_2 {
        ThreadChecks.checkBackgroundThread()
        var httpsURLConnection: HttpsURLConnection? = null
        var inputStream: InputStream? = null
        var result: String? = null
        var responseCode = 0

        try {
            val queryUrl = buildQueryUrl(first as String, second as HashMap<String, String?>)
            val message = "GET Request URL: $queryUrl"
            // The full request URL is logged only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            val url = URL(queryUrl)
            httpsURLConnection = url.openConnection() as HttpsURLConnection
            httpsURLConnection.readTimeout = 10000
            httpsURLConnection.connectTimeout = 10000
            httpsURLConnection.requestMethod = "GET"
            for ((key, value) in third as HashMap<String, String?>) {
                httpsURLConnection.addRequestProperty(key, value)
            }
            httpsURLConnection.connect()
            responseCode = httpsURLConnection.responseCode
            inputStream = httpsURLConnection.inputStream
            if (inputStream != null) {
                val reader = inputStream.bufferedReader(Charset.forName("UTF-8"))
                val string = StringBuilder()
                val value = CharArray(8192)
                var num = 0
                do {
                    num = reader.read(value)
                    if (num == -1) break
                    string.append(value, 0, num)
                } while (true)

                result = string.toString()
            }
        } finally {
            // These run whether the request succeeded or threw, so the stream is closed and the
            // connection dropped in both cases.
            inputStream?.close()
            httpsURLConnection?.disconnect()
        }

        return z0_2(responseCode, result)
    }

    /**
     * Converts the bitmap and lets the tracker record it only when the tracker's check accepts it;
     * otherwise the last converted result in third is returned, which is null before the first
     * conversion.
     */
    fun loadCachedBitmap(a: Bitmap): Any? {
        val tracker = first as r1_2
        if (tracker.a(a)) {
            third = (second as FrameConverter).convert(a)
            tracker.b(a)
        }
        return third
    }

    /**
     * Same action as onActionClick: dismiss the bubble, then open the chat screen.
     */
    override fun onButtonClick() {
        (first as HintBubble).dismiss()
        (second as BaseScreen).presentFragment(ChatScreen(third as Bundle))
    }

    /**
     * Sends the launch request over the service binder as a one-way call, then makes the given
     * task the client's pending task. An earlier pending task is failed with 2477 first, so two
     * tasks never wait at once.
     */
    override fun accept(o: Any?, o1: Any?) {
        val client = second as CastClient
        val namespace = first as String
        val options = third as LaunchOptions
        val serviceClient: ServiceClient = o as CastServiceClient
        val source = o1 as TaskCompletionSource<Any?>
        // The connection state is checked before the binder is touched; when it is not 2,
        // checkState throws and nothing is sent.
        Checks.checkState("Not connected to device", client.connectionState == 2)
        val proxy: BinderProxy = serviceClient.getService() as CastServiceProxy
        val parcel = proxy.obtainData()
        parcel.writeString(namespace)
        t_2.c(parcel, options)
        proxy.transactOneWay(parcel, 13)
        // The check and replace of the pending task run under the client's lock, so they cannot
        // interleave with other code holding that lock.
        synchronized(client.lock) {
            if (client.pendingTask != null) {
                client.failPendingTask(2477)
            }
            client.pendingTask = source
        }
    }

    /**
     * Looks up the ceiling index in the sorted times and returns -1 when the search lands past the
     * last event.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val eventTimes = third as LongArray
        val index = MediaUtil.searchCeil(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * Wraps the listener in a binder stub and sends it through the proxy in second; a
     * RemoteException comes back out as an unchecked RemoteRuntimeException.
     */
    fun registerListener(listener: MapListener) {
        try {
            val proxy: BinderProxy = second as MapDelegateProxy
            val stub = ListenerStub(listener)
            val parcel = proxy.obtainData()
            ParcelWriter.writeBinder(parcel, stub)
            proxy.transactAndRead(parcel, 9)
        } catch (e: RemoteException) {
            throw RemoteRuntimeException(e)
        }
    }

    override fun e(event: io.sentry.e_2, hint: io.sentry.i0_2) {
        selectScope(null).e(event, hint)
    }

    override fun f(): k_2 {
        return n().f()
    }

    /**
     * Returns the current value unless it equals the library's default x_2.b, then the isolation
     * value on the same test, then the global one, so a default in a narrow scope does not hide a
     * value set in a wider one.
     */
    override fun g(): x_2 {
        val currentName = (third as c1_2).g()
        val defaultName = x_2.b
        if (defaultName != currentName) {
            return currentName
        }
        val isolationName = (second as c1_2).g()
        if (defaultName != isolationName) {
            return isolationName
        }
        return (first as c1_2).g()
    }

    /**
     * Adds a request header for executeGet; a later call with the same name replaces the earlier
     * value.
     */
    fun putParam(str: String, str2: String?) {
        (third as HashMap<String, String?>)[str] = str2
    }

    /**
     * Builds a new object from lazily supplied dependencies on every call. Tag 6 creates a session
     * data store backed by a file in the app context, with a corruption handler wrapping a
     * fallback producer for the serializer; any other tag creates a settings repository.
     */
    override fun get(): Any? {
        when (type) {
            6 -> {
                val appContext = (first as ContextHolder).context as Context
                val blockingDispatcher = (second as LazyValue).get() as DispatchContext
                val sessionDataSerializer = (third as LazyValue).get() as SessionSerializer
                return SessionStoreFactory.create(
                    sessionDataSerializer,
                    CorruptionHandler(FallbackProducer(sessionDataSerializer, 3), 24),
                    Scopes.create(blockingDispatcher),
                    FileProducer(appContext, 1)
                )
            }
            else -> {
                // The lazy values are read here, at get() time, not when the holder is
                // constructed.
                val dispatcher = (first as LazyValue).get() as DispatchContext
                val idProvider = (second as LazyValue).get() as SessionIdProvider
                val store = (third as LazyValue).get() as PreferenceStore
                return SettingsRepository(dispatcher, idProvider, store)
            }
        }
    }

    /**
     * Same selection rule as D(), but for maps, and when merging, later maps overwrite earlier
     * keys, so current beats isolation beats global. Example: global {a:1} and current {a:2} give
     * {a:2}.
     */
    override fun getExtras(): Map<Any?, Any?> {
        val extras = (first as c1_2).extras as Map<Any?, Any?>
        val extrasIsolation = (second as c1_2).extras as Map<Any?, Any?>
        val extrasCurrent = (third as c1_2).extras as Map<Any?, Any?>
        val globalEmpty = extras.isEmpty()
        val isolationEmpty = extrasIsolation.isEmpty()
        val currentEmpty = extrasCurrent.isEmpty()
        if (globalEmpty && isolationEmpty && currentEmpty) {
            return selectByScopeType(extras, extrasIsolation, extrasCurrent) as Map<Any?, Any?>
        }
        if (isolationEmpty && currentEmpty) {
            return extras
        }
        if (globalEmpty && currentEmpty) {
            return extrasIsolation
        }
        if (globalEmpty && isolationEmpty) {
            return extrasCurrent
        }
        val combined = ConcurrentHashMap<Any?, Any?>()
        combined.putAll(extras)
        combined.putAll(extrasIsolation)
        combined.putAll(extrasCurrent)
        return combined
    }

    /**
     * Runs an asynchronous call on the client in first and forwards its completion to the callback
     * through an adapter.
     */
    override fun getLastLocation(callback: ResultConsumer) {
        val client: com.google.android.gms.common.api.j_2 = first as LocationApiClient
        val builder = com.google.android.gms.common.api.internal.u_2.b()
        builder.c = LocationCalls.lastLocationCall
        builder.a = 2414
        client.e(0, builder.a()).addOnCompleteListener(CompletionAdapter(callback, 0))
    }

    /**
     * Same current, isolation, global precedence as J(), applied to the user.
     */
    override fun getUser(): j0_2? {
        return (third as c1_2).user ?: ((second as c1_2).user
            ?: (first as c1_2).user)
    }

    /**
     * The options come from the object in first alone; the other two objects' options are not
     * consulted.
     */
    override fun h(): SentryOptions {
        return (first as c1_2).h()
    }

    override fun i(): o1_2? {
        return (third as c1_2).i() ?: ((second as c1_2).i()
            ?: (first as c1_2).i())
    }

    /**
     * Creates two separate clients with the same settings: first serves last location and location
     * updates, third serves settings checks.
     */
    override fun init(context: Context) {
        LocationApis.API
        val settings = com.google.android.gms.common.api.i_2.c
        val api = LocationApiClient.API
        val options = com.google.android.gms.common.api.b_2.i
        first = LocationApiClient(context, api, options, settings)
        third = LocationApiClient(context, api, options, settings)
    }

    override fun j(): o6_2 {
        return selectScope(null).j()
    }

    override fun k(): io.sentry.internal.debugmeta.c_2 {
        return selectScope(null).k()
    }

    override fun l() {
        selectScope(null).l()
    }

    override fun m() {
        selectScope(null).m()
    }

    override fun n(): io.sentry.featureflags.b_2 {
        val options = (first as c1_2).h()
        val globalFlags = (first as c1_2).n()
        val isolationFlags = (second as c1_2).n()
        val currentFlags = (third as c1_2).n()
        val emptyFlags = io.sentry.featureflags.c_2.a
        val maxFeatureFlags = options.maxFeatureFlags
        // The three objects' values are examined only when the options allow a positive number of
        // feature flags.
        if (maxFeatureFlags > 0) {
            val globalBuffer = globalFlags as? io.sentry.featureflags.a_2
            val isolationBuffer = isolationFlags as? io.sentry.featureflags.a_2
            val currentBuffer = currentFlags as? io.sentry.featureflags.a_2
            val globalList: List<*>? = globalBuffer?.a
            val isolationList: List<*>? = isolationBuffer?.a
            val currentList: List<*>? = currentBuffer?.a
            var globalIndex = globalList?.size ?: 0
            var isolationIndex = isolationList?.size ?: 0
            var currentIndex = currentList?.size ?: 0
            if (globalIndex != 0 || isolationIndex != 0 || currentIndex != 0) {
                globalIndex--
                isolationIndex--
                currentIndex--
                if (globalList != null && globalIndex >= 0 && globalList[globalIndex] != null) {
                    throw ClassCastException()
                }
                if (isolationList != null && isolationIndex >= 0 && isolationList[isolationIndex] != null) {
                    throw ClassCastException()
                }
                if (currentList != null && currentIndex >= 0 && currentList[currentIndex] != null) {
                    throw ClassCastException()
                }
                val map = LinkedHashMap<Any?, Any?>(maxFeatureFlags)
                map.size
                val values = ArrayList<Any?>(map.values)
                Collections.reverse(values)
                return io.sentry.featureflags.a_2(maxFeatureFlags, Collections.unmodifiableList(values))
            }
        }
        return emptyFlags
    }

    /**
     * Finds the cell showing the message and aims at the centre of the link's block in its text
     * layout, offset by the layout position; with no cell of a known kind or no matching block,
     * the point stays at 0,0. Example: offsetX 5, block left 10 and width 40 give x = 35.
     */
    override fun onMessageButtonPress(view: View, link: LinkSpanInfo?, force: Boolean, secondary: Boolean) {
        val chat = third as ChatScreen
        val cell = chat.findCell((first as ChatMessage).getMessageId(), true)
        var x = 0.0f
        val y: Float
        // MessageCell and ChatActionCell are handled alike; any other cell, including none, keeps
        // the point at 0,0.
        if (cell !is MessageCell) {
            if (cell is ChatActionCell) {
                val layout = cell.textLayout
                val block = layout.findBlock(link)
                if (block != null) {
                    x = layout.offsetX + block.left + block.width / 2.0f
                    val top = layout.offsetY + block.top
                    val height = block.height
                    y = top + height / 2.0f
                } else {
                    y = 0.0f
                }
            } else {
                y = 0.0f
            }
        } else {
            val layout = cell.textLayout
            val block = layout.findBlock(link)
            if (block == null) {
                y = 0.0f
            } else {
                x = layout.offsetX + block.left + block.width / 2.0f
                val top = layout.offsetY + block.top
                val height = block.height
                y = top + height / 2.0f
            }
        }
        // A link marked forced overrides the force argument.
        val forced = if (link != null && link.forced) true else force
        chat.handleButtonPress(cell, first as ChatMessage, second as PreviewHost, view, x, y, link, false, forced, secondary, false)
    }

    /**
     * Wraps a new default Play services LocationRequest so callers can set it up through the
     * wrapper.
     */
    override fun onCreateLocationRequest(): LocationRequestWrapper {
        val request = LocationRequest()
        val r = GmsLocationRequest()
        r.request = request
        return r
    }

    /**
     * Builds an API client for the location API by hand: it registers the API, creates its client
     * with adapters wrapping the two listeners, rejects more than one exclusive client and extra
     * scopes set alongside one, then adds the new client to the shared client set and wraps it for
     * the caller.
     */
    override fun onCreateLocationServicesAPI(
        mContext: Context,
        mOnStatusListener: ServicesConnectionListener,
        mOnLocationChanged: ServicesFailureListener
    ): LocationServicesApi {
        val appContext = AppContextHolder.applicationContext
        val scopes: MutableSet<Any?> = HashSet()
        val requiredScopes: MutableSet<Any?> = HashSet()
        val optionalApis = CompactMap<Any?, Any?>(0)
        val apis = CompactMap<Any?, Any?>(0)
        AvailabilityChecker.instance
        SignInApis.builder
        val connectionCallbacks = ArrayList<Any?>()
        val failedListeners = ArrayList<Any?>()
        val mainLooper = appContext.mainLooper
        val packageName = appContext.packageName
        val className = appContext.javaClass.name
        val api = LocationApis.API
        Checks.checkNotNull(api, "Api must not be null")
        var exclusiveApi: com.google.android.gms.common.api.e_2? = null
        // The location API is registered with null options, which are passed on when its client is
        // built.
        apis.put(api, null)
        val baseBuilder: ClientBuilderBase = api.a
        Checks.checkNotNull(baseBuilder, "Base client builder must not be null")
        val impliedScopes: List<*> = when (baseBuilder.kind) {
            2 -> Collections.EMPTY_LIST
            else -> Collections.EMPTY_LIST
        }
        requiredScopes.addAll(impliedScopes)
        scopes.addAll(impliedScopes)
        connectionCallbacks.add(ConnectionListenerAdapter(mOnStatusListener))
        failedListeners.add(FailureListenerAdapter(mOnLocationChanged))
        Checks.checkArgument("must call addApi() to add at least one API", !apis.isEmpty())
        val defaultSignIn = SignInConfig.DEFAULT
        val signInKey = SignInApis.key
        // The sign-in options come from the API map only when the sign-in API was added; otherwise
        // the default config is used.
        val signInConfig = if (apis.containsKey(signInKey)) apis.get(signInKey) as SignInConfig else defaultSignIn
        val clientSettings = ClientSettingsInfo(scopes, optionalApis, packageName, className, signInConfig)
        val requiredApis = clientSettings.requiredApis as Map<*, *>
        val connectedApis = CompactMap<Any?, Any?>(0)
        val clients = CompactMap<Any?, Any?>(0)
        val apiCallbacks = ArrayList<Any?>()
        val iterator = (apis.keys as CompactKeySet<*>).iterator()
        while (true) {
            val keyIterator = iterator as CompactIterator<*>
            if (!keyIterator.hasNext()) {
                break
            }
            val key = keyIterator.next() as com.google.android.gms.common.api.e_2
            val apiOptions = apis.get(key)
            // An API counts as required when the client settings list it among the required APIs.
            val required: Boolean = requiredApis.get(key) != null
            connectedApis.put(key, required)
            val callbacks = g1_2(key, required)
            apiCallbacks.add(callbacks)
            val keyBuilder: ClientBuilderBase = key.a
            Checks.requireNonNull(keyBuilder)
            val client: com.google.android.gms.common.api.c_2 =
                keyBuilder.buildClient(appContext, mainLooper, clientSettings, apiOptions, callbacks, callbacks)
            clients.put(key.b, client)
            val serviceClient = client as ServiceClient
            // A second exclusive client throws an error naming both APIs; the 21 in the capacity
            // is the length of " cannot be used with ".
            if (serviceClient is ExclusiveClient) {
                if (exclusiveApi == null) {
                    exclusiveApi = key
                    continue
                }
                val name = key.c
                val otherName = exclusiveApi.c
                val capacity = name.toString().length + 21 + otherName.toString().length
                val message = TextConcat.join(name, " cannot be used with ", otherName, StringBuilder(capacity))
                throw IllegalStateException(message)
            }
        }
        // With an exclusive client, any scopes beyond the required ones are rejected.
        if (exclusiveApi != null) {
            val sameScopes = scopes == requiredScopes
            val name = exclusiveApi.c
            if (!sameScopes) {
                val message = Strings.join3(
                    "Must not set scopes in GoogleApiClient.Builder when using ", name,
                    ". Set account in GoogleSignInOptions.Builder instead."
                )
                throw IllegalStateException(message)
            }
        }
        val signInMode = e0_2.k(clients.values, true)
        val reentrantLock = ReentrantLock()
        val apiClient = e0_2(
            appContext, reentrantLock, mainLooper, clientSettings, connectedApis, connectionCallbacks,
            failedListeners, clients, signInMode, apiCallbacks
        )
        // Adding under the set's own lock keeps the shared client set consistent for other threads
        // that lock it.
        val allClients = com.google.android.gms.common.api.m_2.a
        synchronized(allClients) {
            allClients.add(apiClient)
        }
        val local_api = LocationServicesClient(0)
        local_api.client = apiClient
        return local_api
    }

    /**
     * Wraps the single request in a settings request with both flags false and runs it on the
     * client in third, forwarding completion to the callback through an adapter.
     */
    override fun checkLocationSettings(request: LocationRequestWrapper, callback: ResultConsumer) {
        val requests = ArrayList<Any?>()
        requests.add((request as GmsLocationRequest).request)
        val client: com.google.android.gms.common.api.j_2 = third as LocationApiClient
        val settingsRequest = SettingsRequest(requests, false, false)
        val builder = com.google.android.gms.common.api.internal.u_2.b()
        builder.c = SettingsCall(settingsRequest)
        builder.a = 2426
        client.e(0, builder.a()).addOnCompleteListener(CompletionAdapter(callback, 1))
    }

    override fun checkServices(): Boolean {
        return AppServices.instance.hasServices()
    }

    /**
     * Clears only the object chosen by the default scope type, not all three.
     */
    override fun clear() {
        selectScope(null).clear()
    }

    /**
     * Runs the view's error callback if one is set; the player and the exception are not passed
     * on.
     */
    override fun onError(p0: VideoPlayer?, e: Exception?) {
        val errorCallback = (third as VideoTextureView).errorCallback
        errorCallback?.run()
    }

    override fun onRenderedFirstFrame(eventTime: EventSnapshot) {}

    override fun onSeekFinished(eventTime: EventSnapshot) {}

    override fun onSeekStarted(eventTime: EventSnapshot) {}

    /**
     * Schedules the view's playback runnable on the UI thread while the player plays and cancels
     * it otherwise; nothing happens while the view has no player.
     */
    override fun onStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val textureView = third as VideoTextureView
        val playbackRunnable = textureView.playbackRunnable
        val player = textureView.player ?: return
        if (player.isPlaying()) {
            AppUtils.runOnUiThread(playbackRunnable)
            return
        }
        AppUtils.cancelRunOnUiThread(playbackRunnable)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        (third as VideoTextureView).onFrameUpdated()
    }

    override fun onSurfaceDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        return false
    }

    /**
     * Applies a new video size: the width is scaled by the pixel aspect ratio and truncated, and
     * the height is kept. Example: 720 x 576 with ratio 1.4222 gives 1023 x 576.
     */
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        val textureView = third as VideoTextureView
        val entry = first as MediaEntry?
        if (entry != null) {
            // HDR info is refreshed from the player and stored on the entry before any size work,
            // so the render view gets it first.
            val hdrInfo = textureView.player.getHdrInfo(entry.hdrInfo)
            entry.hdrInfo = hdrInfo
            val renderView = textureView.renderView
            if (renderView != null) {
                renderView.setHDRInfo(hdrInfo)
            }
        }
        // The scaled size is stored on the view before updateLayout, which runs after the entry
        // check.
        val scaledWidth = (width * pixelWidthHeightRatio).toInt()
        textureView.videoWidth = scaledWidth
        val scaledHeight = height
        textureView.videoHeight = scaledHeight
        // The entry is notified only when its stored size actually changes.
        if (entry != null && (entry.width != scaledWidth || entry.height != scaledHeight)) {
            entry.width = scaledWidth
            entry.height = scaledHeight
            entry.notifySizeChanged()
        }
        textureView.updateLayout()
        val renderView = textureView.renderView
        if (renderView != null) {
            val videoWidth = textureView.videoWidth
            val videoHeight = textureView.videoHeight
            renderView.videoWidth = videoWidth
            renderView.videoHeight = videoHeight
            val renderThread = renderView.renderThread
            if (renderThread != null) {
                // The render view's fields are set on this thread, and its render thread gets the
                // same size through a posted runnable.
                renderThread.postRunnable(SizeUpdateRunnable(renderThread, videoWidth, videoHeight, 0))
            }
        }
    }

    override fun p(): m1_2? {
        return (third as c1_2).p() ?: ((second as c1_2).p()
            ?: (first as c1_2).p())
    }

    /**
     * The index must lie in 0 until eventTimeCount(); both bounds are checked by Guards before the
     * array read.
     */
    override fun eventTimeAt(index: Int): Long {
        val eventTimes = third as LongArray
        Guards.require(index >= 0)
        Guards.require(index < eventTimes.size)
        return eventTimes[index]
    }

    override fun r(): o6_2? {
        return (third as c1_2).r() ?: ((second as c1_2).r()
            ?: (first as c1_2).r())
    }

    /**
     * Removes the adapter stored for the listener and unregisters it from the client; an unknown
     * listener does nothing. Synchronized with requestLocationUpdates because both change the map
     * in second.
     */
    @Synchronized
    override fun removeLocationUpdates(listener: LocationUpdateListener) {
        val callback = (second as HashMap<Any?, Any?>).remove(listener) as LocationCallbackAdapter?
        if (callback != null) {
            val client: com.google.android.gms.common.api.j_2 = first as LocationApiClient
            val simpleName = LocationCallbackAdapter::class.java.simpleName
            Checks.checkNotEmpty(simpleName, "Listener type must not be empty")
            client.c(com.google.android.gms.common.api.internal.m_2(callback, simpleName), 2418)
                .continueWith(DirectExecutors.executor, LocationCalls.voidContinuation)
        }
    }

    /**
     * Unregisters any earlier adapter for the same listener before adding a new one, so the map
     * holds one adapter per listener; updates are delivered on the main looper.
     */
    @Synchronized
    override fun requestLocationUpdates(request: LocationRequestWrapper, listener: LocationUpdateListener) {
        val previous = (second as HashMap<Any?, Any?>).remove(listener) as LocationCallbackAdapter?
        if (previous != null) {
            val client: com.google.android.gms.common.api.j_2 = first as LocationApiClient
            val simpleName = LocationCallbackAdapter::class.java.simpleName
            Checks.checkNotEmpty(simpleName, "Listener type must not be empty")
            client.c(com.google.android.gms.common.api.internal.m_2(previous, simpleName), 2418)
                .continueWith(DirectExecutors.executor, LocationCalls.voidContinuation)
        }
        // The adapter is stored before the request is sent so a later remove call can find it.
        val callback = LocationCallbackAdapter(listener)
        (second as HashMap<Any?, Any?>)[listener] = callback
        (first as LocationApiClient).requestUpdates((request as GmsLocationRequest).request, callback, Looper.getMainLooper())
    }

    /**
     * Same selection rule as D(), but a merge sorts all entries and copies them into a new queue
     * built from the current object's maxBreadcrumbs option.
     */
    override fun s(): Queue<Any?> {
        val globalQueue = (first as c1_2).s() as Queue<Any?>
        val isolationQueue = (second as c1_2).s() as Queue<Any?>
        val currentScope = third as c1_2
        val currentQueue = currentScope.s() as Queue<Any?>
        val globalEmpty = globalQueue.isEmpty()
        val isolationEmpty = isolationQueue.isEmpty()
        val currentEmpty = currentQueue.isEmpty()
        if (globalEmpty && isolationEmpty && currentEmpty) {
            return selectByScopeType(globalQueue, isolationQueue, currentQueue) as Queue<Any?>
        }
        if (isolationEmpty && currentEmpty) {
            return globalQueue
        }
        if (globalEmpty && currentEmpty) {
            return isolationQueue
        }
        if (globalEmpty && isolationEmpty) {
            return currentQueue
        }
        // A plain list is sorted first because the merged queue receives entries in the order they
        // are added.
        val combined = ArrayList<Any?>()
        combined.addAll(globalQueue)
        combined.addAll(isolationQueue)
        combined.addAll(currentQueue)
        Collections.sort(combined as MutableList<Comparable<Any>>)
        val queue = b4_2.a(currentScope.h().maxBreadcrumbs) as Queue<Any?>
        queue.addAll(combined)
        return queue
    }

    override fun t(): g5? {
        return (third as c1_2).t() ?: ((second as c1_2).t()
            ?: (first as c1_2).t())
    }

    /**
     * Tag 5 prints the name, then the list values in braces; tag 12 joins the segments with
     * commas; other tags use the default. Example: name Foo with the value 1 and an int array
     * [2,3] prints Foo{1, [2, 3]}.
     */
    override fun toString(): String {
        var index = 0
        when (type) {
            5 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                // The head node holds no value, so printing starts at its successor.
                var node = (second as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    // Arrays are printed through deepToString on a one-element wrapper, and the
                    // outer brackets are cut off.
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            12 -> {
                val builder = StringBuilder()
                val segments = first as ArrayList<*>
                val size = segments.size
                var previous: QrSegment? = null
                while (index < size) {
                    val item = segments[index]
                    index++
                    val segment = item as QrSegment
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(segment.toString())
                    previous = segment
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun u(): SessionRecord {
        return selectScope(null).u()
    }

    /**
     * Returns the cues active at timeUs, with start inclusive and end exclusive. Cues that have a
     * line position are returned first and unchanged; the rest are re-created after them with
     * lines -1, -2, and so on, and line type 1. Example: two unpositioned cues get lines -1 and
     * -2.
     */
    override fun cuesAt(timeUs: Long): List<Any?> {
        val cues = first as List<*>
        val result = ArrayList<Any?>()
        val unpositioned = ArrayList<TimedCue>()
        var index = 0
        for (i in 0 until cues.size) {
            // Cue i owns times[2i] and times[2i+1] in the unsorted array the constructor built,
            // not in the sorted copy.
            val times = second as LongArray
            var timeIndex = i * 2
            if (times[timeIndex] <= timeUs) {
                timeIndex++
                if (timeUs < times[timeIndex]) {
                    val timedCue = cues[i] as TimedCue
                    val cue = timedCue.cue
                    // -Float.MAX_VALUE marks a cue without a line position
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(timedCue)
                    } else {
                        result.add(cue)
                    }
                }
            }
        }
        // The comparator fixes the order before line numbers are handed out, so that order decides
        // which cue gets -1.
        Collections.sort(unpositioned, y1_2(4))
        while (index < unpositioned.size) {
            val cue = unpositioned[index].cue
            result.add(
                CaptionCue(
                    cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap, (-1 - index).toFloat(), 1,
                    cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType, cue.textSize, cue.size,
                    cue.bitmapHeight, cue.windowColorSet, cue.windowColor, cue.verticalType, cue.shearDegrees, cue.zIndex
                )
            )
            index++
        }
        return result
    }

    override fun w(options: z3_2): o6_2 {
        return selectScope(null).w(options)
    }

    override fun x(value: String) {
        selectScope(null).x(value)
    }

    /**
     * A result of type b3_2 counts as unset, so the search moves on from current to isolation and
     * then to global.
     */
    override fun y(): io.sentry.h1_2 {
        val currentSpan = (third as c1_2).y()
        if (currentSpan !is b3_2) {
            return currentSpan
        }
        val isolationSpan = (second as c1_2).y()
        if (isolationSpan !is b3_2) {
            return isolationSpan
        }
        return (first as c1_2).y()
    }

    /**
     * Same selection and overwrite rules as getExtras(), applied to the three tag maps.
     */
    override fun z(): Map<Any?, Any?> {
        val tags = (first as c1_2).z() as Map<Any?, Any?>
        val tagsIsolation = (second as c1_2).z() as Map<Any?, Any?>
        val tagsCurrent = (third as c1_2).z() as Map<Any?, Any?>
        val globalEmpty = tags.isEmpty()
        val isolationEmpty = tagsIsolation.isEmpty()
        val currentEmpty = tagsCurrent.isEmpty()
        if (globalEmpty && isolationEmpty && currentEmpty) {
            return selectByScopeType(tags, tagsIsolation, tagsCurrent) as Map<Any?, Any?>
        }
        if (isolationEmpty && currentEmpty) {
            return tags
        }
        if (globalEmpty && currentEmpty) {
            return tagsIsolation
        }
        if (globalEmpty && isolationEmpty) {
            return tagsCurrent
        }
        val combined = ConcurrentHashMap<Any?, Any?>()
        combined.putAll(tags)
        combined.putAll(tagsIsolation)
        combined.putAll(tagsCurrent)
        return combined
    }

    /**
     * The new tag-7 holder shares the object in first and gets clones of the other two; the
     * five-argument constructor keeps each slot in its place.
     */
    override fun clone(): c1_2 {
        return ObjectHolder(first as c1_2, (second as c1_2).clone(), (third as c1_2).clone(), false, 7)
    }

    /**
     * On the first rendered frame it reports the video size to an enabled size listener, posts the
     * pending runnable once, and frees the placeholder bitmap. Without a pending runnable, it
     * fades the render view in over 180 ms unless an enabled size listener is present.
     */
    override fun onRenderedFirstFrame() {
        val entry = first as MediaEntry?
        val pending = second as Array<Runnable?>
        val textureView = third as VideoTextureView
        val sizeListener = textureView.frameSizeListener
        if (sizeListener != null && sizeListener.enabled) {
            val w = textureView.videoWidth
            val h = textureView.videoHeight
            sizeListener.hasSize = true
            sizeListener.width = w
            sizeListener.height = h
            val sizeCallback = sizeListener.sizeCallback
            if (sizeCallback != null) {
                sizeCallback.onSizeChanged(w, sizeListener.height)
            }
        }
        // The runnable is cleared after posting, so a later first-frame callback does not post it
        // again.
        val runnable = pending[0]
        if (runnable != null) {
            textureView.post(runnable)
            pending[0] = null
            val placeholder = textureView.placeholderBitmap
            if (placeholder != null) {
                placeholder.recycle()
                // Compared by identity, so the entry drops its preview only when that preview is
                // the placeholder just recycled.
                if (entry!!.previewBitmap === textureView.placeholderBitmap) {
                    entry.previewBitmap = null
                }
                textureView.placeholderBitmap = null
                textureView.invalidate()
                return
            }
        } else {
            // This fade-in runs only when nothing was pending, and its end action receives this
            // holder and the entry.
            val renderView: View? = textureView.renderView
            if (renderView != null && (sizeListener == null || !sizeListener.enabled)) {
                renderView.animate().alpha(1.0f).setDuration(180L).withEndAction(DispatchRunnable(25, this, entry)).start()
            }
        }
    }
}
