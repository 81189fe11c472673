package org.telegram.messenger

import analytics.PlaybackEventTime
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallReceiver
import brushes.BrushPreferences
import clocks.CurrentTimeClock
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import coroutines.CancellableTask
import credentialerrors.CredentialFailure
import credentials.CredentialCallback
import credentials.CredentialResponse
import crop.CropChangeListener
import dashindex.SegmentIndex
import dashmanifest.SegmentUri
import app.animation.ContextHolder
import app.chat.EditHolder
import emoji.EmojiInputWatcher
import emoji.WatcherEditableFactory
import helpers.ListUtil
import inject.ValueProvider
import java.util.Collections
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import logging.LoggingClient
import logging.LoggingServiceProxy
import mediarouting.GroupRouteController
import mediarouting.RouteDescriptor
import mediarouting.RouteEntry
import mediarouting.RouterCore
import org.telegram.ui.BrightnessSliderHandler
import org.telegram.ui.Components.EmbedVideoView
import org.telegram.ui.Components.ListHolder
import org.telegram.ui.Components.PhotoCropLayout
import org.telegram.ui.Components.PhotoSavedCallback
import org.telegram.ui.Components.SeekBarDelegate
import org.telegram.ui.Components.VideoPlayer
import org.telegram.ui.Components.VideoPlayerDelegate
import org.telegram.ui.Components.VideoPreviewView
import org.telegram.ui.PhotoPickerDelegate
import org.telegram.ui.PhotoViewerCropDelegate
import org.telegram.ui.ShadowDrawer
import paint.BrushSizeController
import paint.BrushSizeSource
import parcels.ParcelCodec
import playback.PlaybackListener
import rendering.SurfaceCallback
import results.ResultFactory
import sliders.ValueSlider
import streams.ByteInput
import support.BinderProxy
import support.PhotoPickerHost
import telemetry.TelemetryRecord
import timing.ElapsedTimeClock

class MultiRoleHandler : ProfileInstallCallback, TouchGestureCallback, ValueProvider, SeekBarDelegate,
    VideoPlayerDelegate, CropChangeListener, PhotoPickerDelegate, SegmentIndex, SurfaceCallback,
    PlaybackListener, CredentialCallback, RemoteCall<Any, Any>, BrushSizeSource {
    @JvmField
    var data: Any? = null
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }
    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }
    constructor() {
        this.data = SparseArray<Any>()
        this.kind = 18
    }
    constructor(items: ArrayList<*>) {
        this.data = Collections.unmodifiableList(items)
        this.kind = 26
    }
    constructor(editText: EditText) {
        this.kind = 23
        var editHolder = EditHolder()
        editHolder.editText = editText
        editHolder.textWatcher = EmojiInputWatcher(editText)
        editText.addTextChangedListener(editHolder.textWatcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // ignore
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
        this.data = editHolder
    }

    override fun getStepsCount(): Int {
        when (kind) {
            3 -> {
                return 0
            }
            4 -> {
                val cell = data as org.telegram.ui.Cells.StepSliderCell
                var max = 0
                var size = 0
                val options = cell.options
                if (options == null) {
                    size = 0
                } else {
                    val steps = options.steps
                    if (steps != null) {
                        val opt = steps.size - 1
                        size = options.subdivisions * opt
                    } else {
                        max = options.getMax()
                        size = max - options.getMin()
                    }
                }
                return size
            }
            5 -> {
                return 0
            }
            else -> {
                return 0
            }
        }
    }

    override fun onResultReceived(i: Int, extra: Any?) {
        var logTag = ""
        when (i) {
            1 -> logTag = "RESULT_INSTALL_SUCCESS"
            2 -> logTag = "RESULT_ALREADY_INSTALLED"
            3 -> logTag = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> logTag = "RESULT_NOT_WRITABLE"
            5 -> logTag = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> logTag = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> logTag = "RESULT_IO_EXCEPTION"
            8 -> logTag = "RESULT_PARSE_EXCEPTION"
            10 -> logTag = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> logTag = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        if ((i == 6 || i == 7) || i == 8) {
            Log.e("ProfileInstaller", logTag, extra as Throwable?)
        } else {
            Log.d("ProfileInstaller", logTag)
        }
        val receiver = data as ProfileInstallReceiver
        receiver.setResultCode(i)
    }

    override fun onAspectLock(locked: Boolean) {
        val cropLayout = data as PhotoCropLayout
        cropLayout.cropView.setAspectLock(locked)
    }

    override fun onPickImage() {
        try {
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            val host = data as PhotoPickerHost
            (host.activity as Activity).startActivityForResult(photoPickerIntent, 11)
        } catch (e: Exception) {
            FileLog.logError(e)
        }
    }

    override fun getAvailableSegmentCount(l: Long, l2: Long): Long {
        return 1
    }

    override fun onTouchCancel() {
        val helper = data as ButtonTouchHelper
        ButtonTouchHelper.setPressedButton(helper, null)
        helper.pressedButton = null
    }

    override fun onDoubleTap(view: View, x: Float, y: Float) {
    }

    override fun onLongPress(x: Float, y: Float) {
        val helper = data as ButtonTouchHelper
        val pressed = helper.pressedButton
        if (pressed != null) {
            val owner = helper.owner
            if (owner.delegate != null) {
                owner.delegate!!.didLongPressButton(owner.cell, pressed.button)
            }
        }
    }

    @Throws(java.io.IOException::class)
    fun readByte(): Byte {
        val stream: ByteInput = data as ByteInput
        val read = stream.read()
        if (read < 0) {
            throw EOFException()
        }
        return read.toByte()
    }

    @Throws(java.io.IOException::class)
    fun readInt(): Int {
        return (readByte().toInt() and 0xff shl 24) or
                (readByte().toInt() and 0xff shl 16) or
                (readByte().toInt() and 0xff shl 8) or
                (readByte().toInt() and 0xff)
    }

    // Four bytes carrying 7 bits each
    @Throws(java.io.IOException::class)
    fun readSynchsafeInt(): Int {
        return (readByte().toInt() and 0x7f shl 21) or
                (readByte().toInt() and 0x7f shl 14) or
                (readByte().toInt() and 0x7f shl 7) or
                (readByte().toInt() and 0x7f)
    }

    override fun onChange(reset: Boolean) {
        val cropLayout = data as PhotoCropLayout
        val delegate = cropLayout.delegate
        if (delegate != null) {
            (delegate as PhotoViewerCropDelegate).onCropChange(reset)
        }
    }

    @Throws(java.io.IOException::class)
    fun skipFully(l: Long) {
        var j = 0L
        while (j < l.toLong()) {
            val skipped: Long = (data as ByteInput).skip(l - j)
            if (skipped <= 0.toLong()) {
                throw EOFException()
            }
            j += skipped
        }
    }

    override fun setBrushSize(size: Float) {
        val brushController = data as BrushSizeController
        BrushPreferences.getInstance(brushController.currentAccount).setSize("-1", size)
        brushController.renderView.setBrushSize(size)
    }

    override fun onTapUp() {
        val cropLayout = data as PhotoCropLayout
        val delegate = cropLayout.delegate
        if (delegate != null) {
            val photoViewer = (delegate as PhotoViewerCropDelegate).photoViewer
            if (photoViewer.editMode == 1) {
                photoViewer.cropChanged = true
                photoViewer.applyCropState()
            }
        }
    }

    override fun getTimeUs(l: Long): Long {
        return 0
    }

    override fun accept(o: Any, o2: Any) {
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource = o2 as TaskCompletionSource<Any?>
        val service: BinderProxy = (o as LoggingClient).getService() as LoggingServiceProxy
        val request = data as TelemetryRecord
        val _data: Parcel = service.obtainData()
        ParcelCodec.writeTo(_data, request)
        try {
            service.remote.transact(1, _data, null as Parcel?, 1)
        } finally {
            _data.recycle()
        }
        taskCompletionSource.setResult(null)
    }

    override fun didSelectPhotos(list: ArrayList<*>) {
        val host = data as PhotoPickerHost
        try {
            if (!list.isEmpty()) {
                val photo = list[0] as PickedPhoto
                if (photo.path != null) {
                    host.imageFile = File(FileLoader.getDirectory(4), Utilities.random.nextInt().toString() + ".jpg")
                    val point = AndroidUtilities.getScreenSize()
                    val bitmap = ImageLoader.loadBitmap(photo.path, null, point.x, point.y, true)
                    FileOutputStream(host.imageFile as File).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 87, stream)
                    }
                    val callback = host.callback as PhotoSavedCallback
                    callback.onPhotoSaved(host.imageFile as File, bitmap, true)
                }
            }
        } catch (e: Throwable) {
            FileLog.logError(e)
        }
    }

    override fun getDurationUs(l: Long, l2: Long): Long {
        return l2
    }

    override fun getSegmentNum(l: Long, l2: Long): Long {
        return 0
    }

    override fun getNextSegmentAvailableTimeUs(l: Long, l2: Long): Long {
        return -9223372036854775807L
    }

    override fun provide(): Any {
        val holder = data as ContextHolder
        val context: Context = holder.context as Context
        return ShadowDrawer(context, CurrentTimeClock(1), ElapsedTimeClock(1), 20)
    }

    override fun getContentDescription(): CharSequence? {
        when (kind) {
            3 -> {
                return " "
            }
            4 -> {
                val cell = data as org.telegram.ui.Cells.StepSliderCell
                return try {
                    val stringBuilder = StringBuilder()
                    if (!TextUtils.isEmpty(cell.title)) {
                        stringBuilder.append(cell.title)
                    }
                    if (cell.options != null && cell.options.formatter != null) {
                        var charSequence: CharSequence?
                        charSequence = cell.options.formatter.format(0, cell.value) as CharSequence?
                        if (!TextUtils.isEmpty(charSequence)) {
                            if (stringBuilder.length > 0) {
                                stringBuilder.append(", ")
                            }
                            stringBuilder.append(charSequence)
                        }
                        charSequence = cell.options.formatter.format(-1, cell.options.getMin()) as CharSequence?
                        val charSequence2 = cell.options.formatter.format(1, cell.options.getMax()) as CharSequence?
                        if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2)) {
                            if (stringBuilder.length > 0) {
                                stringBuilder.append(", ")
                            }
                            stringBuilder.append(charSequence)
                            stringBuilder.append(" \u2013 ")
                            stringBuilder.append(charSequence2)
                        }
                    }
                    if (stringBuilder.length > 0) stringBuilder.toString() else null
                } catch (e: Throwable) {
                    FileLog.logError(e)
                    cell.title
                }
            }
            5 -> {
                val playerView = data as org.telegram.ui.Components.AudioPlayerView
                return LocaleController.formatString(
                    "AccDescrPlayerDuration",
                    null as String?,
                    2131754806,
                    LocaleController.formatPluralString(playerView.currentSeconds / 60, "Minutes") + " " + LocaleController.formatPluralString(playerView.currentSeconds % 60, "Seconds"),
                    LocaleController.formatPluralString(playerView.totalSeconds / 60, "Minutes") + " " + LocaleController.formatPluralString(playerView.totalSeconds % 60, "Seconds")
                )
            }
            else -> {
                val slider = data as ValueSlider
                val f: Float = (slider.seekBar.getProgress() * (slider.maxValue - slider.minValue) + slider.minValue)
                var roundToInt = Math.round(f)
                return roundToInt.toString()
            }
        }
    }

    override fun getLongPressDuration(): Long {
        return ViewConfiguration.getLongPressTimeout().toLong()
    }

    override fun onSeekBarDrag(stop: Boolean, progress: Float) {
        when (kind) {
            3 -> {
                val handler = data as BrightnessSliderHandler
                val ss = (org.telegram.ui.ActionBar.Theme.autoNightBrightness * 100.0f).toInt()
                org.telegram.ui.ActionBar.Theme.autoNightBrightness = progress
                if (ss != (org.telegram.ui.ActionBar.Theme.autoNightBrightness * 100.0f).toInt()) {
                    var holder = handler.host.activity.listView.findHolderForPosition(handler.host.activity.brightnessInfoRow) as ListHolder?
                    if (holder != null) {
                        (holder.itemView as org.telegram.ui.Cells.InfoTextCell).setText(LocaleController.formatString("AutoNightBrightnessInfo", null as String?, 2131753793, (org.telegram.ui.ActionBar.Theme.autoNightBrightness * 100.0f).toInt()))
                    }
                    org.telegram.ui.ActionBar.Theme.checkAutoNightTheme(true)
                }
                return
            }
            4 -> {
                val cell = data as org.telegram.ui.Cells.StepSliderCell
                if (cell.options == null) {
                    return
                }
                if (cell.listener == null) {
                    return
                }
                var currentValue: Float
                var newValue: Int
                newValue = if (cell.options.steps != null) {
                    val x = (progress * (cell.options.steps.size - 1)).toDouble()
                    val floor = Math.floor(x)
                    val ceil = Math.ceil(x)
                    val cmin = Utilities.clamp(floor.toInt(), cell.options.steps.size - 1, 0)
                    val cmax = Utilities.clamp(ceil.toInt(), cell.options.steps.size - 1, 0)
                    val fmin = cell.options.steps[cmin]
                    val fmax = cell.options.steps[cmax]
                    // Fraction between the two neighbouring steps, snapped to the subdivisions
                    val cx: Float = Math.round((x - floor).toFloat() * cell.options.subdivisions).toFloat() / cell.options.subdivisions
                    val round = Math.round(AndroidUtilities.lerp(fmin.toFloat(), fmax.toFloat(), cx))

                    round
                } else {
                    currentValue = cell.options.getMin().toFloat()
                    Math.round((cell.options.getMax() - cell.options.getMin()) * progress + currentValue)
                }
                newValue = max(newValue, cell.minValue)
                if (cell.value != newValue) {
                    if (cell.stepOf(cell.value) != cell.stepOf(newValue)) {
                        AndroidUtilities.performHapticStep(cell.seekBar)
                    }
                    cell.value = newValue
                    cell.setValue(newValue, true)
                    if (cell.listener != null) {
                        cell.listener!!.onValue(cell.value)
                    }
                }
                return
            }
            5 -> {
                if (stop) {
                    MediaController.getInstance().seekToProgress(MediaController.getInstance().playingMessageObject, progress)
                }
                val messageObject = MediaController.getInstance().playingMessageObject
                if (messageObject != null && messageObject.isMusic()) {
                    val playerView = data as org.telegram.ui.Components.AudioPlayerView
                    playerView.updateProgress(messageObject, false)
                }
            }
            else -> {
                val slider = data as ValueSlider
                slider.value = com.google.android.gms.internal.vision.r0_2
                    .z(slider.maxValue, slider.minValue, progress, slider.minValue)
                if (stop) {
                    slider.listener!!.onValueChanged(null, slider.value)
                }
                slider.invalidate()
            }
        }
    }

    override fun getSegmentUrl(l: Long): SegmentUri {
        return data as SegmentUri
    }

    override fun onDown(x: Float, y: Float): Boolean {
        val helper = data as ButtonTouchHelper
        var pressed: TouchButton? = ButtonTouchHelper.findButtonAt(helper, x, y)
        if (pressed == null || pressed.disabled) {
            pressed = null
        }

        helper.pressedButton = pressed
        return pressed != null
    }

    override fun isLongPressEnabled(): Boolean {
        return true
    }

    override fun isTapEnabled(): Boolean {
        return true
    }

    override fun onSeekBarPressed() {
        when (kind) {
            3 -> {
            }
        }
    }

    override fun onSingleTapUp(view: View, x: Float, y: Float): Boolean {
        val helper = data as ButtonTouchHelper
        if (helper.pressedButton != null) {
            val hit: TouchButton? = ButtonTouchHelper.findButtonAt(helper, x, y)
            val current = helper.pressedButton
            if (hit === current) {
                val owner = helper.owner
                if (owner.delegate != null) {
                    owner.delegate!!.didPressButton(owner.cell, current.button)
                }
                return true
            }
        }
        return false
    }

    override fun getFirstAvailableSegmentNum(l: Long, l2: Long): Long {
        return 0
    }

    override fun onTouchUp(view: View, x: Float, y: Float) {
    }

    override fun onError(o: Any?) {
        val f: CredentialFailure = o as CredentialFailure
        val task: CancellableTask = data as CancellableTask
        if (task.isActive()) {
            var failure = ResultFactory.failure(f)
            task.resumeWith(failure)
        }
    }

    override fun onRenderedFirstFrame() {
        when (kind) {
            3 -> {
            }
        }
    }

    override fun onResult(o: Any?) {
        val response: CredentialResponse = o as CredentialResponse
        val task: CancellableTask = data as CancellableTask
        if (task.isActive()) {
            task.resumeWith(response)
        }
    }

    override fun onSeekFinished(eventTime: PlaybackEventTime) {
        when (kind) {
            3 -> {
            }
        }
    }

    override fun onSeekStarted(eventTime: PlaybackEventTime) {
        when (kind) {
            3 -> {
            }
        }
    }

    override fun onStateChanged(playWhenReady: Boolean, state: Int) {
        when (kind) {
            8 -> {
                val videoView = data as EmbedVideoView
                if (videoView.playerState.player != null && videoView.playerState.player!!.isPlaying() && state == 4 && videoView.playerState.loopRange != null) {
                    val player = videoView.playerState.player
                    val loopRange = videoView.playerState.loopRange
                    var positionMs: Long = loopRange!!.startMs
                    if (positionMs <= 0) positionMs = 0
                    player.seekTo(positionMs)
                }
            }
            else -> {
                val preview = data as VideoPreviewView
                if (playWhenReady && preview.player.getDuration() >= 0) {
                    preview.hasStarted = true
                }
                val button = preview.playButton
                val runnable = preview.progressRunnable
                button.setPlaying(playWhenReady, true)
                AndroidUtilities.cancelRunOnUIThread(runnable)
                if (playWhenReady) {
                    AndroidUtilities.runOnUIThread(runnable, 16)
                }
            }
        }
    }

    override fun onSurfaceDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        when (kind) {
            3 -> {
                return false
            }
            else -> return false
        }
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        when (kind) {
            3 -> {
            }
        }
    }

    override fun onVideoSizeChanged(i: Int, i2: Int, i3: Int, f: Float) {
        when (kind) {
            3 -> {
            }
        }
    }

    fun onRoutesChanged(controller: GroupRouteController?, descriptor: RouteDescriptor?, collection: Collection<*>?) {
        val router = data as RouterCore
        if (controller === router.pendingController && descriptor != null) {
            val provider = router.pendingSelection.provider
            val id = descriptor.getId()
            val uniqueId = router.assignRouteId(provider, id)
            var route: RouteEntry = RouteEntry(provider, id, uniqueId, false)
            route.update(descriptor)
            if (router.selectedRoute !== route) {
                router.applyRouteChange(router, route, router.pendingController, 3, router.pendingSelection, collection)
                router.pendingSelection = null
                router.pendingController = null
            }
        } else if (controller === router.selectedController) {
            if (descriptor != null) {
                router.updateRoute(router.selectedRoute, descriptor)
            }
            router.selectedRoute.updateMembers(collection)
        }
    }

    override fun onMove(x: Float, y: Float) {
        val helper = data as ButtonTouchHelper
        val hit = (ButtonTouchHelper.findButtonAt(helper, x, y))
        val current = helper.pressedButton
        ButtonTouchHelper.setPressedButton(helper, if (hit === current) current else null)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun toString(): String {
        when (kind) {
            21 -> return "ProviderMetadata{ componentName=" + (data as ComponentName).flattenToShortString() + " }"
            else -> return super.toString()
        }
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun onTapConfirmed(view: View, x: Float, y: Float) {
    }

    override fun onUpdate() {
        val cropLayout = data as PhotoCropLayout
        val delegate = cropLayout.delegate
        if (delegate != null) {
            (delegate as PhotoViewerCropDelegate).photoViewer.containerView.invalidate()
        }
    }

    override fun onPress() {
        val helper = data as ButtonTouchHelper
        ButtonTouchHelper.setPressedButton(helper, helper.pressedButton)
    }

    override fun getSegmentCount(l: Long): Long {
        return 1
    }

    override fun onRenderedFirstFrame(eventTime: PlaybackEventTime) {
        when (kind) {
            3 -> { }
        }
    }

    override fun onError(player: VideoPlayer?, e: Exception?) {
        if (kind == 8) {
            FileLog.logError(e)
        }
    }

    override fun get(): Float {
        val brushController = data as BrushSizeController
        val account = brushController.currentAccount
        val currentBrush = brushController.renderView.getCurrentBrush()
        if (currentBrush == null) {
            return BrushPreferences.getInstance(account).defaultSize
        }
        return BrushPreferences.getInstance(account).getSize("-1", currentBrush.getDefaultSize())
    }

    companion object {
        @JvmStatic
        fun interpolateCurve(curvePoints: ArrayList<PointF>): FloatArray {
            var count = curvePoints.size
            for (i in 0 until count) {
                var f1 = curvePoints[i]
                f1.x *= 255f
                f1.y *= 255f
            }

            // Second derivatives of the natural cubic spline; null for fewer than two points
            val y2: DoubleArray?
            if (curvePoints.size > 0 && curvePoints.size != 1) {
                // Create the spline interpolation matrix
                @Suppress("UNCHECKED_CAST")
                val matrix =
                    java.lang.reflect.Array.newInstance(Double::class.javaPrimitiveType, *intArrayOf(curvePoints.size, 3)) as Array<DoubleArray>
                val results = matrix[0]
                results[1] = 1.0
                results[0] = 0.0
                results[2] = 0.0
                val lastIndex = curvePoints.size - 1
                val results2 = DoubleArray(curvePoints.size)
                for (i in 1 until lastIndex) {
                    val next: PointF = curvePoints[i + 1]
                    val matrix2 = matrix[i]
                    val fFloat = curvePoints[i]
                    val preF = curvePoints[i - 1]
                    matrix2[0] = (fFloat.x - preF.x).toDouble() / 6.0
                    matrix2[1] = (next.x - preF.x).toDouble() / 3.0
                    matrix2[2] = (next.x - fFloat.x).toDouble() / 6.0
                    val curY = fFloat.y
                    results2[i] = (next.y - curY) / (next.x - fFloat.x).toDouble() - (curY - preF.y) / (fFloat.x - preF.x).toDouble()
                }
                results2[0] = 0.0
                results2[lastIndex] = 0.0
                val results3 = matrix[lastIndex]
                results3[1] = 1.0
                results3[0] = 0.0
                results3[2] = 0.0
                for (i in 1 until curvePoints.size) {
                    val temp = matrix[i][0] / matrix[i - 1][1]
                    val temp2 = matrix[i]
                    temp2[1] -= temp * matrix[i - 1][2]
                    matrix[i][0] = 0.0
                    results2[i] -= temp * results2[i - 1]
                }
                for (i in (curvePoints.size - 2) downTo 0) {
                    val temp = matrix[i][2] / matrix[i + 1][1]
                    val temp2 = matrix[i]
                    temp2[1] -= temp * matrix[i + 1][0]
                    matrix[i][2] = 0.0
                    results2[i] -= temp * results2[i + 1]
                }
                y2 = DoubleArray(curvePoints.size)
                for (i in y2.indices) {
                    y2[i] = results2[i] / matrix[i][1]
                }
            } else {
                y2 = null
            }

            // Sample the spline at every integer x
            val length = y2!!.size
            val xs: ArrayList<PointF>?
            if (length < 1) {
                xs = null
            } else {
                xs = ArrayList<PointF>(length + 1)
                for (i in 0 until length - 1) {
                    val cur: PointF = curvePoints[i]
                    val next: PointF = curvePoints[i + 1]
                    for (x in cur.x.toInt() until next.x.toInt()) {
                        val span = (next.x - cur.x).toDouble()
                        val t = (x.toFloat() - cur.x) / span
                        val u = 1.0 - t
                        val a = (u * u * u - u) * y2[i]
                        val b = (t * t * t - t) * y2[i + 1]
                        var y = ((b + a) * (span * span / 6.0) + (next.y * t + cur.y * u)).toFloat()
                        if (y > 255.0f) y = 255.0f else if (y < 0.0f) y = 0.0f
                        xs.add(PointF(x.toFloat(), y))
                    }
                }

                // Use last point
                xs.add(ListUtil.getFromEnd(1, curvePoints) as PointF)
            }

            // Pad the curve so that it covers 0..255
            val firstX = xs!![0].x
            if (firstX > 0.0f) {
                for (x in firstX.toInt() downTo 0) {
                    xs.add(0, PointF(x.toFloat(), 0f))
                }
            }
            val lastX = (ListUtil.getFromEnd(1, xs) as PointF).x
            if (lastX < 255.0f) {
                for (x in (lastX.toInt() + 1)..255) {
                    xs.add(PointF(x.toFloat(), 255f))
                }
            }

            // Signed distance of each point from the diagonal
            val curveMap = FloatArray(xs.size)
            for (i in xs.indices) {
                val curvePoint: PointF = xs[i]
                var deltaAxis = (sqrt((curvePoint.x - curvePoint.y).toDouble().pow(2.0))).toFloat()
                if (curvePoint.x > curvePoint.y) deltaAxis = -deltaAxis
                curveMap[i] = deltaAxis
            }
            return curveMap
        }
    }
}
