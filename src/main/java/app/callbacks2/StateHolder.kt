/*
 * Holds four untyped slots (primary, secondary, tertiary, extra) and an integer tag. The
 * constructor that filled the slots fixes what they mean, and each method casts them back to the
 * shapes it expects. One group of methods uses the slots as a fragment store: an added list, an
 * active map keyed by fragment who, saved bundles, and a retained-fragment view model in extra.
 * Another group uses them as a lock-guarded controller registry for a media session. Other groups
 * use them as a markdown parser configuration, an action-mode wrapper, a one-time store
 * initializer, link-menu callbacks or a badge row drawer. Calling a method on an instance built
 * with another layout makes its casts throw, and several methods change slots in place so state
 * persists between calls.
 */
package app.callbacks2

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerViewModel
import androidx.fragment.app.FragmentStateManager

import async.CompletionSignal
import async.CompletionSignals

import blocks.BlockParser

import checks.Checks

import collect.FixedArraySet
import collect.FixedSet

import collection.CompactMap
import collection.CompactMapBase

import datastore.InitTaskRunner
import datastore.StoreData
import datastore.StoreImpl

import errors.Errors

import events.EventSink

import inlines.InlineParserFactory

import links.LinkAnchor

import listutil.ListCopies

import markdown.ParserOptions

import menu.MenuAdapter
import menu.MenuItemAdapter
import menu.MenuModel

import menucompat.CompatMenuItem

import nodes.Document

import org.telegram.messenger.LocaleState
import org.telegram.messenger.MessageItem
import org.telegram.messenger.SpaceMath
import org.telegram.messenger.UiUtils
import org.telegram.ui.ActionBar.ScreenFragment
import org.telegram.ui.ActionBar.ThemeColors
import org.telegram.ui.ActionBar.ThemeProvider
import org.telegram.ui.Cells.BadgeRowCell
import org.telegram.ui.Cells.BubbleMessageCell
import org.telegram.ui.Cells.PreviewMessageCell
import org.telegram.ui.ChatScreen
import org.telegram.ui.Components.CounterBadge
import org.telegram.ui.Components.LinkActionsDelegate
import org.telegram.ui.Components.LinkPressHandler
import org.telegram.ui.Components.TargetView
import org.telegram.ui.Components.TextLayout
import org.telegram.ui.DeferredAction
import org.telegram.ui.LinkOptionsSheet
import org.telegram.ui.LinkPreviewSheet
import org.telegram.ui.QueueStepRunnable
import org.telegram.ui.ScreenCallbacks
import org.telegram.ui.SheetActionRunnable
import org.telegram.utils.twidget.SessionCallRunnable

import parser.BlockDocumentParser

import playback.PlaybackOptions

import player.Commands
import player.FlagSetBuilder
import player.SessionInfo

import session.CommandRules
import session.CommandsUpdateTask
import session.ControllerInfo
import session.ControllerRecord
import session.QueuedCommand
import session.SessionCommand
import session.SessionCommands
import session.SessionConfig
import session.SessionImpl
import session.SessionRunnable

import sheets.OptionsSheet

import sync.AsyncMutex

import util.MainThreadPoster
import util.TextJoin

import view.ActionModeAdapter
import view.SupportActionMode

import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class StateHolder : LinkPressHandler, ScreenCallbacks {
    companion object {
        /**
         * Shared instance created lazily by getInstance; the field is public and mutable, so other
         * code can also assign or clear it.
         */
        @JvmField
        var instance: StateHolder? = null

        /**
         * Synchronized so concurrent first calls build one instance; it uses tag 0, which takes
         * the constructor's else branch and leaves only extra set, to an empty ArrayDeque.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): StateHolder {
            if (instance == null) {
                instance = StateHolder(0)
            }
            return instance!!
        }
    }

    /**
     * Set once by each constructor; onAnchorClicked branches on it, and it tells which slot layout
     * the other methods may assume.
     */
    val type: Int
    /**
     * The slots are untyped; what each holds is set per constructor below, and methods recover it
     * by casting.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var extra: Any? = null

    /**
     * Sets only the tag and leaves all four slots null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Link callback layout: primary the chat screen, secondary the message, tertiary the link
     * actions delegate, and extra the dialog that onAnchorClicked dismisses.
     */
    constructor(dialog: Dialog, chat: ChatScreen, message: MessageItem, delegate: LinkActionsDelegate, type: Int) {
        this.type = type
        this.extra = dialog
        this.primary = chat
        this.secondary = message
        this.tertiary = delegate
    }

    /**
     * General layout storing the values as given; scheduleShow, for example, expects a screen
     * fragment, context, theme provider and target view in this order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, extra: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * Parser layout with tag 7. Primary holds the block factories, secondary the delimiter
     * processors, tertiary the inline parser factory and extra the post-processors, all read by
     * parseLines.
     */
    constructor(options: ParserOptions) {
        this.type = 7
        // The options must hold an ArrayList and a LinkedHashSet here, or the casts throw
        // ClassCastException.
        val blockFactories = options.blockParserFactories as ArrayList<*>
        val enabledTypes = options.enabledBlockTypes as LinkedHashSet<*>
        val factories = ArrayList<Any?>()
        factories.addAll(blockFactories)
        // Enabled core block types are appended in the LinkedHashSet's insertion order, after the
        // configured factories.
        for (blockType in enabledTypes) {
            factories.add(BlockDocumentParser.CORE_FACTORIES.get(blockType as Class<*>))
        }
        this.primary = factories
        // When no inline parser factory was configured, a default one is created and stored
        // instead.
        var inlineFactory: InlineParserFactory? = options.inlineParserFactory as io.sentry.internal.debugmeta.c_2?
        if (inlineFactory == null) {
            inlineFactory = io.sentry.hints.j_2(13)
        }
        this.tertiary = inlineFactory
        this.extra = options.postProcessors as ArrayList<*>
        val delimiters = options.delimiterProcessors as ArrayList<*>
        this.secondary = delimiters
        // Builds an inline parser once so that an invalid configuration fails early
        inlineFactory.create(io.sentry.internal.debugmeta.c_2(24, delimiters, Collections.EMPTY_MAP))
    }

    /**
     * Badge row layout with tag 9: primary is the owning cell and tertiary the counter badges
     * drawn by drawOverflowCount. Extra starts null and later caches the overflow badge.
     */
    constructor(cell: BadgeRowCell) {
        this.type = 9
        this.secondary = ArrayList<Any?>()
        this.tertiary = ArrayList<Any?>()
        this.extra = null
        this.primary = cell
    }

    /**
     * Registry layout with tag 13: primary is a plain object synchronized on by every registry
     * method, and secondary maps callbacks objects to their ControllerInfo. Tertiary maps
     * ControllerInfo to ControllerRecord, and extra holds only a weak reference to the session.
     */
    constructor(session: SessionImpl) {
        this.type = 13
        this.secondary = CompactMap<Any?, Any?>(0)
        this.tertiary = CompactMap<Any?, Any?>(0)
        this.primary = Any()
        this.extra = WeakReference(session)
    }

    /**
     * Tag 2 is the fragment store layout (added list, active map, saved bundle map), and tag 8
     * fills all four slots with empty lists. Any other tag leaves three slots null and puts an
     * empty ArrayDeque in extra.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
            }
            8 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
                this.tertiary = ArrayList<Any?>()
                this.extra = ArrayList<Any?>()
            }
            else -> {
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.extra = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Action mode layout with tag 5: primary is the framework callback and secondary the context
     * used to build adapters. Tertiary caches one ActionModeAdapter per mode, and extra maps each
     * menu to its MenuAdapter.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        this.type = 5
        this.secondary = context
        this.primary = callback
        this.tertiary = ArrayList<Any?>()
        this.extra = CompactMapBase<Any?, Any?>(0)
    }

    /**
     * Tag 4; a null command set is replaced by the shared FixedArraySet.EMPTY, otherwise
     * FixedSet.copyOf of it is stored.
     */
    constructor(commands: FixedArraySet?, context: io.sentry.internal.debugmeta.c_2?, options: PlaybackOptions?, sink: EventSink?) {
        this.type = 4
        val set: FixedSet = if (commands != null) {
            FixedSet.copyOf(commands)
        } else {
            FixedArraySet.EMPTY
        }
        this.primary = set
        this.secondary = context
        this.tertiary = options
        this.extra = sink
    }

    /**
     * Store layout with tag 6: primary is the mutex serializing runIfNeeded and secondary the
     * signal marking that initialization finished. Tertiary holds the init tasks and extra the
     * store. A null list fails the cast to Iterable and throws here.
     */
    constructor(store: StoreImpl, list: List<*>?) {
        this.type = 6
        this.extra = store
        this.primary = AsyncMutex()
        this.secondary = CompletionSignals.create()
        this.tertiary = ListCopies.copyOf(list as Iterable<*>)
    }

    /**
     * Checks the permission on the first call only and caches the Boolean in tertiary, so a grant
     * made later is not seen. While it is missing, every call logs a debug message if debug
     * logging is enabled for the tag.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (tertiary as Boolean? == null) {
            val state = context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
            tertiary = state
        }

        if (!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: ${Manifest.permission.ACCESS_NETWORK_STATE} this should " +
                        "normally be included by the manifest merger, but may needed " +
                        "to be manually added to your manifest"
            )
        }
        return tertiary as Boolean
    }

    /**
     * Same caching and logging as hasNetworkStatePermission, but for the wake lock permission,
     * cached in secondary.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary as Boolean? == null) {
            val state = context.checkCallingOrSelfPermission(
                Manifest.permission.WAKE_LOCK
            ) == PackageManager.PERMISSION_GRANTED
            secondary = state
        }

        if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: ${Manifest.permission.WAKE_LOCK} this should " +
                        "normally be included by the manifest merger, but may needed " +
                        "to be manually added to your manifest"
            )
        }
        return secondary as Boolean
    }

    /**
     * True when the list in tertiary has no elements, for example the badge list of tag 9 or the
     * wrapper list of tag 5.
     */
    fun isEmptyList(): Boolean {
        return (tertiary as ArrayList<*>).isEmpty()
    }

    override fun drawBackgroundLegacy(
        canvas: Canvas, rect: RectF, left: Float, top: Float, radius: Float,
        alpha: Int, selected: Boolean
    ) {
    }

    private fun backgroundTarget(
        canvas: Canvas, rect: RectF, left: Float, top: Float, radius: Float,
        alpha: Int, selected: Boolean
    ) {
    }

    private fun foregroundTarget(
        canvas: Canvas, rect: RectF, left: Float, top: Float, radius: Float,
        alpha: Int, selected: Boolean
    ) {
    }

    override fun resetLegacy() {
    }

    private fun reset() {
    }

    private fun release() {
    }

    /**
     * Both branches give false, so the result is false for every tag.
     */
    override fun canRetry(): Boolean {
        return when (type) {
            10 -> false
            else -> false
        }
    }

    /**
     * False for every tag.
     */
    override fun isFullScreen(): Boolean {
        return when (type) {
            10 -> false
            else -> false
        }
    }

    /**
     * True for every tag.
     */
    override fun isEnabledForType(): Boolean {
        return when (type) {
            10 -> true
            else -> true
        }
    }

    /**
     * Looks up the active map by who; returns null when the key is absent or removeActive cleared
     * its entry to null.
     */
    fun findActiveFragment(who: String?): Fragment? {
        val existingFragment = (secondary as HashMap<*, *>)[who] as FragmentStateManager?
        return existingFragment?.mFragment
    }

    /**
     * Checks each active fragment, and when its who differs, searches that fragment's child
     * manager store depth first. Returns the first hit in HashMap iteration order, or null if
     * there is none.
     */
    fun findFragmentRecursive(who: String): Fragment? {
        for (fragmentStateManager in (secondary as HashMap<*, *>).values) {
            if (fragmentStateManager != null) {
                var fragment: Fragment? = (fragmentStateManager as FragmentStateManager).mFragment
                if (who != fragment!!.mWho) {
                    fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentRecursive(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Copies only the non-null active entries into a new list, so cleared slots are skipped and
     * the caller's list is independent of the map.
     */
    fun getActiveFragments(): ArrayList<FragmentStateManager> {
        val activeFragments = ArrayList<FragmentStateManager>()
        for (existingFragment in (secondary as HashMap<*, *>).values)
            if (existingFragment != null)
                activeFragments.add(existingFragment as FragmentStateManager)
        return activeFragments
    }

    /**
     * Unlike getActiveFragments, this keeps a null for each cleared slot, so the result has one
     * element per key in the active map.
     */
    fun getFragmentsOrNull(): ArrayList<Fragment?> {
        val created = ArrayList<Fragment?>()
        for (existingFragment in (secondary as HashMap<*, *>).values)
            if (existingFragment != null)
                created.add((existingFragment as FragmentStateManager).mFragment)
            else
                created.add(null)
        return created
    }

    /**
     * Forwards the click to the framework callback, passing the cached ActionModeAdapter for the
     * mode and a new MenuItemAdapter for the item. The item must be a CompatMenuItem or the cast
     * throws.
     */
    fun onMenuItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(getMenuWrapper(mode),
            MenuItemAdapter(secondary as Context, item as CompatMenuItem))
    }

    /**
     * Reuses the MenuAdapter cached in extra for this menu, or creates and caches one on first
     * use, so repeated callbacks for one menu get the same wrapper.
     */
    fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val callback: ActionMode.Callback = primary as ActionMode.Callback
        val wrapper = getMenuWrapper(mode)
        val menus = extra as CompactMapBase<Any?, Any?>
        val menuWrapper: Menu = menus.get(menu) as Menu?
            ?: MenuAdapter(secondary as Context, menu as MenuModel)
                .also { menus.put(menu, it) }
        return callback.onCreateActionMode(wrapper, menuWrapper)
    }

    /**
     * Uses the centre of the tapped link inside its message cell as the touch point and opens the
     * link menu there, then dismisses the dialog in extra. Tag 10 treats that dialog as a
     * LinkPreviewSheet; any other tag treats it as a LinkOptionsSheet.
     */
    override fun onAnchorClicked(view: View?, anchor: LinkAnchor?, forceMenu: Boolean, fromMenu: Boolean) {
        when (type) {
            10 -> {
                val chat = primary as ChatScreen
                // If no matching cell is found, or the link is not in its layout, the touch point
                // stays at 0, 0.
                val message = chat.findMessageCell((secondary as MessageItem).getId(), true)
                var touchPoint_x = 0F
                var touchPoint_y = 0F
                if (message is BubbleMessageCell) {
                    val layout = message.linkLayout
                    val link = layout.findLink(anchor)
                    if (link != null) {
                        // Example: offsetX 10, link left 40 and width 20 give x = 10 + 40 + 20 / 2
                        // = 60, the link's horizontal centre.
                        touchPoint_x = layout.offsetX + link.left + link.width / 2.0f
                        touchPoint_y = layout.offsetY + link.top + link.height / 2.0f
                    }
                } else if (message is PreviewMessageCell) {
                    val layout = message.linkLayout
                    val link = layout.findLink(anchor)
                    if (link != null) {
                        touchPoint_x = layout.offsetX + link.left + link.width / 2.0f
                        touchPoint_y = layout.offsetY + link.top + link.height / 2.0f
                    }
                }
                // An anchor that prefers a menu forces the menu even when forceMenu is false.
                val oneShotMenu: Boolean = if (anchor != null && anchor.preferMenu) true else forceMenu
                chat.openLinkMenu(message, secondary as MessageItem, tertiary as LinkActionsDelegate, view,
                    touchPoint_x, touchPoint_y, anchor, false,
                    oneShotMenu, fromMenu, false)
                (extra as LinkPreviewSheet).dismiss(false)
            }
            else -> {
                val chat = primary as ChatScreen
                val message = chat.findMessageCell((secondary as MessageItem).getId(), true)
                var touchPoint_x = 0F
                var touchPoint_y = 0F
                if (message is BubbleMessageCell) {
                    val layout = message.linkLayout
                    val link = layout.findLink(anchor)
                    if (link != null) {
                        touchPoint_x = layout.offsetX + link.left + link.width / 2.0f
                        touchPoint_y = layout.offsetY + link.top + link.height / 2.0f
                    }
                } else if (message is PreviewMessageCell) {
                    val layout = message.linkLayout
                    val link = layout.findLink(anchor)
                    if (link != null) {
                        touchPoint_x = layout.offsetX + link.left + link.width / 2.0f
                        touchPoint_y = layout.offsetY + link.top + link.height / 2.0f
                    }
                }
                val oneShotMenu: Boolean = if (anchor != null && anchor.preferMenu) true else forceMenu
                chat.openLinkMenu(message, secondary as MessageItem, tertiary as LinkActionsDelegate, view,
                    touchPoint_x, touchPoint_y, anchor, false,
                    oneShotMenu, fromMenu, false)
                (extra as LinkOptionsSheet).dismiss(false)
            }
        }
    }

    /**
     * Posts a DeferredAction built from the fragment and target view to the UI thread, to run
     * after 200 ms.
     */
    override fun scheduleDismiss() {
        val fragment = primary as ScreenFragment
        val view = extra as TargetView
        UiUtils.runOnUiThread(DeferredAction(24, fragment, view), 200L)
    }

    /**
     * Builds and shows a new OptionsSheet over the fragment in primary on every call.
     */
    override fun showDialog() {
        val fragment = primary as ScreenFragment
        fragment.showDialog(OptionsSheet(fragment, 3, true))
    }

    /**
     * Needs the general layout with all four slots filled; the SheetActionRunnable runs on the UI
     * thread 200 ms later.
     */
    override fun scheduleShow() {
        val fragment = primary as ScreenFragment
        val context = secondary as Context
        val themeProvider = tertiary as ThemeProvider
        val view = extra as TargetView
        UiUtils.runOnUiThread(SheetActionRunnable(fragment, context, themeProvider, view, 2), 200L)
    }

    /**
     * Searches the cached wrappers by identity of the wrapped mode. A miss creates and appends a
     * new wrapper, so the list grows by one per distinct mode, and this method never removes
     * entries.
     */
    fun getMenuWrapper(mode: SupportActionMode): ActionModeAdapter {
        val wrappers = tertiary as ArrayList<ActionModeAdapter?>
        val count = wrappers.size
        for (i in 0 until count) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeAdapter(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Drops a retained fragment from the view model in extra. Then clears the active entry only if
     * the map still holds this exact manager, putting null instead of removing the key so
     * getFragmentsOrNull still reports the slot.
     */
    fun removeActive(fragmentStateManager: FragmentStateManager) {
        val active = secondary as HashMap<String?, FragmentStateManager?>
        val f = fragmentStateManager.mFragment
        if (f.mRetainInstance) {
            (extra as FragmentManagerViewModel).removeRetainedFragment(f)
        }
        // put returns the previous value, so the message is logged only when a non-null entry was
        // actually replaced.
        if (active[f.mWho] === fragmentStateManager && active.put(f.mWho, null) != null
            && FragmentManager.isLoggingEnabled(Log.VERBOSE)
        ) {
            Log.v("FragmentManager", "Removed fragment from active set $f")
        }
    }

    /**
     * Stores the manager under the fragment's who unless a non-null entry is there; an entry
     * cleared to null by removeActive counts as free and is overwritten.
     */
    fun addActive(fragmentStateManager: FragmentStateManager) {
        val f = fragmentStateManager.mFragment
        val active = secondary as HashMap<String?, FragmentStateManager?>
        if (active[f.mWho] != null) {
            // We are already active, do nothing
            return
        }
        active[f.mWho] = fragmentStateManager
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $f")
        }
    }

    /**
     * A fragment already in the added list raises IllegalStateException. Appending happens under
     * the list's lock, the same lock getSnapshotList copies under, and mAdded is set after the
     * append.
     */
    fun addFragment(f: Fragment) {
        if ((primary as ArrayList<*>).contains(f)) {
            throw IllegalStateException("Fragment already added: $f")
        }
        synchronized(primary as ArrayList<*>) {
            (primary as ArrayList<Fragment?>).add(f)
        }
        f.mAdded = true
    }

    /**
     * True when the token has a record; the map is read while holding the lock on primary, like
     * every registry lookup.
     */
    fun containsKey(token: ControllerInfo): Boolean {
        synchronized(primary!!) {
            return (tertiary as CompactMap<Any?, Any?>).get(token) != null
        }
    }

    /**
     * True only if the controller was granted the player command and the session's player
     * currently offers it. A collected session gives false, and the player check runs after the
     * lock is released.
     */
    fun canUseCommand(token: ControllerInfo, command: Int): Boolean {
        val info: ControllerRecord?
        synchronized(primary!!) {
            info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord?
        }
        val session = (extra as WeakReference<*>).get() as SessionImpl?
        return info != null && info.playerCommands.contains(command) && session != null &&
                session.playerWrapper.getAvailableCommands().contains(command)
    }

    /**
     * Grants the command if it is in the controller's set or CommandRules always allows its custom
     * action. An unknown token gives false even for always-allowed commands.
     */
    fun hasCommand(token: ControllerInfo, command: SessionCommand): Boolean {
        val info: ControllerRecord?
        synchronized(primary!!) {
            info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord?
        }
        if (info != null) {
            val commands = info.sessionCommands.commands
            if (commands.contains(command) || CommandRules.isAlwaysAllowed(command.customAction)) {
                return true
            }
        }
        return false
    }

    /**
     * Matches the numeric code against each granted command. Code 0 fails the argument check, but
     * only when the token has a record.
     */
    fun hasCustomCommand(token: ControllerInfo, commandCode: Int): Boolean {
        val info: ControllerRecord?
        synchronized(primary!!) {
            info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord?
        }
        if (info != null) {
            val commands: SessionCommands = info.sessionCommands
            Checks.checkArgument("Use contains(Command) for custom command", commandCode != 0)
            val iterator = commands.commands.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as SessionCommand).commandCode == commandCode) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the record's futureManager, or null for an unknown token.
     */
    fun getCallbacks(token: ControllerInfo): com.google.android.gms.common.api.internal.t_2? {
        val info: ControllerRecord?
        synchronized(primary!!) {
            info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord?
        }
        if (info != null) {
            return info.futureManager
        }
        return null
    }

    /**
     * Returns the player commands granted to the controller, or null for an unknown token.
     */
    fun getProfile(token: ControllerInfo): Commands? {
        synchronized(primary!!) {
            val info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord? ?: return null
            return info.playerCommands
        }
    }

    /**
     * Keyed by the callbacks object: the first call stores the callbacks-to-token link and a new
     * record. A repeat with the same callbacks only replaces both command sets on the record of
     * the token stored first, so the token passed now is not used.
     */
    fun register(callbacks: Any?, token: ControllerInfo, commands: SessionCommands, profile: Commands) {
        synchronized(primary!!) {
            val existingToken = findKey(callbacks)
            if (existingToken == null) {
                (secondary as CompactMap<Any?, Any?>).put(callbacks, token)
                val records: CompactMapBase<Any?, Any?> = tertiary as CompactMap<Any?, Any?>
                val futureManager = com.google.android.gms.common.api.internal.t_2()
                futureManager.c = Any()
                futureManager.d = CompactMap<Any?, Any?>(0)
                records.put(token, ControllerRecord(callbacks, futureManager, commands, profile))
            } else {
                val info = (tertiary as CompactMap<Any?, Any?>).get(existingToken) as ControllerRecord
                info.sessionCommands = commands
                info.playerCommands = profile
            }
        }
    }

    /**
     * Removes the record and its reverse link under the lock; an unknown token returns with no
     * effect. The rest runs outside the lock, posting a SessionRunnable for the token only while
     * the session is alive and not released.
     */
    fun unregister(token: ControllerInfo) {
        val info: ControllerRecord
        synchronized(primary!!) {
            info = (tertiary as CompactMap<Any?, Any?>).remove(token) as ControllerRecord? ?: return
            (secondary as CompactMap<Any?, Any?>).remove(info.controllerKey)
        }
        info.futureManager.g()
        val session = (extra as WeakReference<*>).get() as SessionImpl?
        if (session != null && !session.isReleased()) {
            MainThreadPoster.postOrRun(session.applicationHandler, SessionRunnable(session, token, 0))
        }
    }

    /**
     * Moves the pending player commands into a CommandsUpdateTask at the queue's tail and resets
     * pending to empty. If no drain is running, it marks one as running and drains right away,
     * still holding the lock.
     */
    fun enqueueDisconnect(token: ControllerInfo) {
        synchronized(primary!!) {
            val info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord?
            if (info != null) {
                val disconnectProfile: Commands = info.pendingPlayerCommands
                info.pendingPlayerCommands = Commands.EMPTY
                info.commandQueue.add(CommandsUpdateTask(this, token, disconnectProfile))
                if (info.queueRunning) return
                info.queueRunning = true
                drainQueue(info)
                return
            }
        }
    }

    /**
     * Rebuilds the pending set from its flags plus the new code, then queues the finish handler;
     * nothing drains here, so the handler waits for a later drainQueue. Example: pending flags {1,
     * 3} and command 5 give {1, 3, 5}.
     */
    fun updateFilter(token: ControllerInfo, command: Int, finishHandler: QueuedCommand) {
        synchronized(primary!!) {
            val info = (tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord?
            if (info != null) {
                val profile: Commands = info.pendingPlayerCommands
                val builder = FlagSetBuilder()
                builder.addAll(profile.flags)
                builder.add(command)
                info.pendingPlayerCommands = Commands(builder.build())
                info.commandQueue.add(finishHandler)
            }
        }
    }

    /**
     * Reverse lookup from a callbacks object to its token; null when that object is not
     * registered.
     */
    fun findKey(component: Any?): ControllerInfo? {
        synchronized(primary!!) {
            return (secondary as CompactMap<Any?, Any?>).get(component) as ControllerInfo?
        }
    }

    // Runs the queued commands of a controller one after another on the session's handler
    fun drainQueue(info: ControllerRecord) {
        val session = (extra as WeakReference<*>).get() as SessionImpl?
        if (session != null) {
            // The flag allows one pass and is cleared at the start of each pass. This method never
            // sets it again; it is handed to the step runnable, and the loop repeats only if the
            // flag becomes true again.
            val loop = AtomicBoolean(true)
            while (loop.get()) {
                loop.set(false)
                val job = info.commandQueue.poll() as QueuedCommand?
                if (job == null) {
                    info.queueRunning = false
                    return
                }
                // True while the step is being posted and false once postOrRun returns; the step
                // runnable receives it along with the loop flag.
                val pending = AtomicBoolean(true)
                val handler = session.applicationHandler
                val controller = findKey(info.controllerKey)
                val step = QueueStepRunnable(this, job, pending, info, loop, 10)
                MainThreadPoster.postOrRun(handler, SessionCallRunnable(session, controller, step))
                pending.set(false)
            }
        }
    }

    /**
     * Copies the registered tokens, the values of the callbacks map, under the lock.
     */
    fun getCommandsSnapshot(): FixedSet {
        synchronized(primary!!) {
            return FixedSet.copyOf((secondary as CompactMap<Any?, Any?>).values)
        }
    }

    fun getSessionInfo(token: ControllerInfo): SessionInfo? {
        synchronized(primary!!) {
            if ((tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord? == null) {
                return null
            }
        }
        return null
    }

    fun getSessionConfig(token: ControllerInfo): SessionConfig? {
        synchronized(primary!!) {
            if ((tertiary as CompactMap<Any?, Any?>).get(token) as ControllerRecord? == null) {
                return null
            }
        }
        return null
    }

    /**
     * Checks the signal twice: a completed signal returns without locking, and the second check
     * under the mutex lets only the first of concurrent callers run initialize. If initialize
     * throws, the signal stays incomplete and the mutex is still released, so a later call tries
     * again.
     */
    suspend fun runIfNeeded() {
        if ((secondary as CompletionSignal).isCompleted()) {
            return
        }
        val mutex = primary as AsyncMutex
        mutex.lock()
        try {
            if ((secondary as CompletionSignal).isCompleted()) {
                return
            }
            initialize()
            (secondary as CompletionSignal).complete(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * With init tasks, an InitTaskRunner produces the data under the store's coordinator lock;
     * without tasks, the data is read directly. Either way the result completes the store's
     * initialData.
     */
    suspend fun initialize() {
        val store = extra as StoreImpl
        val tasks = tertiary as List<*>?
        val data: StoreData
        if (tasks != null && !tasks.isEmpty()) {
            val coordinator = store.getCoordinator()
            data = coordinator.lock(InitTaskRunner(store, this, null)) as StoreData
        } else {
            data = StoreImpl.readInitialData(store, false) as StoreData
        }
        (extra as StoreImpl).initialData.complete(data)
    }

    /**
     * Stores the bundle under the key in tertiary, or removes the key when the bundle is null.
     * Either way it returns the previous bundle for that key, or null.
     */
    fun putBundle(key: String?, bundle: Bundle?): Bundle? {
        return if (bundle != null) {
            (tertiary as HashMap<String?, Bundle?>).put(key, bundle)
        } else {
            (tertiary as HashMap<String?, Bundle?>).remove(key)
        }
    }

    /**
     * Returns the shared empty list without locking when nothing was added; otherwise it returns a
     * copy taken under the list's lock.
     */
    fun getSnapshotList(): List<*> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.emptyList<Any?>()
        }
        synchronized(primary as ArrayList<*>) {
            return ArrayList(primary as ArrayList<*>)
        }
    }

    /**
     * Feeds the text to a new block parser one line at a time, splitting at \n, \r or \r\n, then
     * finalizes the open blocks. It then builds one inline parser from the collected link
     * definitions and delimiter processors and runs it over every block parser. Null input throws
     * NullPointerException.
     */
    fun parseLines(markdown: String?): Document {
        if (markdown == null) {
            throw NullPointerException("input must not be null")
        }
        val flags = BlockDocumentParser.CORE_BLOCK_TYPES
        val blockParsers = primary as ArrayList<*>
        val inlineFactory = tertiary as InlineParserFactory
        val delimiterProcessors = secondary as ArrayList<*>
        val processor = BlockDocumentParser(blockParsers, inlineFactory, delimiterProcessors)
        // i marks the start of the current line; n scans forward to the next terminator, or is set
        // to -1 when none is left.
        var i = 0

        while (true) {
            val length = markdown.length
            var n = i
            while (true) {
                if (n >= length) {
                    n = -1
                    break
                }
                val ch = markdown[n]
                if (ch == '\n' || ch == '\r') {
                    break
                }
                n++
            }
            // With no terminator left, the text after the last one is handled after the loop.
            if (n == -1) {
                break
            }
            processor.incorporateLine(markdown.substring(i, n))

            // next pass start
            i = n + 1

            // \r\n is a single line
            if (i < markdown.length && markdown[n] == '\r' && markdown[i] == '\n') {
                // Example: in "a\r\nb", \r is found at n = 1, so i becomes 3 and skips the \n
                // instead of producing an empty line.
                i = n + 2
            }
        }
        // Adds the trailing line that has no terminator. Example: "a\nb" leaves i = 2 < 3 and adds
        // "b"; "a\n" leaves i = 2 = length and adds nothing; text with no terminator keeps i = 0
        // and is added whole.
        if (markdown.length > 0 && (i == 0 || i < markdown.length)) {
            processor.incorporateLine(markdown.substring(i))
        }

        // Open blocks are closed before the inline parser is built from linkDefinitions, which is
        // read after this call.
        processor.finalizeBlocks(processor.openBlockParsers)

        val definitions = processor.linkDefinitions
        val delimiters = processor.delimiterProcessors
        val context = io.sentry.internal.debugmeta.c_2(24, delimiters, definitions)
        val inlineParser = processor.inlineParserFactory.create(context)

        val iterator = processor.allBlockParsers.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as BlockParser).parseInlines(inlineParser)
        }
        val document = processor.documentBlockParser.document as Document
        val postProcessors = (extra as ArrayList<*>).iterator()
        if (postProcessors.hasNext()) {
            throw Errors.unexpectedElement(postProcessors)
        }
        return document
    }

    /**
     * Draws the badges from tertiary into a layer clipped to the given width and 14.66 dp in
     * height, 4 dp apart, leftward in RTL. Badges that do not fit are summed into one cached
     * overflow badge drawn after the rest.
     */
    fun drawOverflowCount(canvas: Canvas, availableWidth: Int) {
        val layouts = tertiary as ArrayList<*>

        canvas.clipRect(0, 0, availableWidth, UiUtils.dp(14.66f))
        val rectF = UiUtils.tempRect
        rectF[0f, 0f, availableWidth.toFloat()] = UiUtils.dp(14.66f).toFloat()
        // restore at the end pops this layer, which also undoes every translate made below.
        canvas.saveLayerAlpha(rectF, 255, Canvas.ALL_SAVE_FLAG)
        // In RTL the origin moves to the right edge and each badge is placed with negative
        // translations.
        if (LocaleState.isRTL) {
            canvas.translate(availableWidth.toFloat(), 0f)
        }

        var innerRight: Int = availableWidth - UiUtils.dp(25f)
        var i = 0
        while (i < layouts.size) {
            val counter = layouts[i] as CounterBadge
            // innerRight is the width left after this badge as computed by SpaceMath.consume. Once
            // it is negative the loop stops with i at the first badge not drawn.
            innerRight = SpaceMath.consume(4f, counter.width, innerRight)
            if (innerRight < 0) break
            if (LocaleState.isRTL) {
                canvas.translate(-counter.width.toFloat(), 0f)
                counter.draw(canvas)
                canvas.translate(-UiUtils.dp(4f).toFloat(), 0f)
            } else {
                counter.draw(canvas)
                canvas.translate((UiUtils.dp(4f) + counter.width).toFloat(), 0f)
            }
            i++
        }
        // Example: five badges with three drawn leave i = 3, so the overflow badge counts 2.
        if (i < layouts.size) {
            val count: Int = layouts.size - i
            val overflow = extra as CounterBadge?
            if (overflow == null || overflow.count != count) {
                val cell = primary as BadgeRowCell
                val layout = CounterBadge()
                layout.count = count
                val text = TextJoin.join(count, "+")
                val layoutText = TextLayout(text, 10f, UiUtils.textTypeface())
                layoutText.attachTo(cell)
                layout.text = layoutText
                layout.width = UiUtils.dp(9.32f) + layout.text.width.toInt()
                layout.text.prepare()
                layout.colorKey = ThemeColors.counterColorKey
                layout.filled = true
                // The colour is resolved only when the badge is rebuilt, so a theme change shows
                // on it only after the count changes.
                layout.color = ThemeColors.getColor(null, layout.colorKey, false)
                this.extra = layout
            }
            if (LocaleState.isRTL) {
                canvas.translate(-(this.extra as CounterBadge).width.toFloat(), 0f)
                (this.extra as CounterBadge).draw(canvas)
                canvas.translate(-UiUtils.dp(4f).toFloat(), 0f)
            } else {
                (this.extra as CounterBadge).draw(canvas)
                canvas.translate(((this.extra as CounterBadge).width + UiUtils.dp(4f)).toFloat(), 0f)
            }
        }
        canvas.restore()
    }
}
