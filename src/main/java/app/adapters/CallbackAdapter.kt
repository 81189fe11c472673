/*
 * Implements many callback interfaces in one class, and most calls cast [target] to the type they
 * need and act on it. The callbacks cover list taps and a long-press story menu, selection
 * stepping in a sheet, window insets, a drawing clip, camera recording completion and cleanup, and
 * Sentry scope, span and screenshot callbacks. They also cover a call over the IFpnvService binder
 * and a Task continuation for its result. Only onItemClick, confirmAction, releaseResources and n
 * branch on [kind]; the other overrides ignore it. The only state is the two immutable constructor
 * values, so nothing is kept between calls, and a target of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.adapters

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Region
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import app.pelnerio.android.R

import app.callbacks.r2_2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import app.ephemeral.m0

import app.animation.gb_2
import app.animation.ib_2

import fi.b5_2
import fi.b9_2
import fi.c2_2
import fi.h9_2
import fi.q0_2
import fi.r0_2
import fi.t0_2
import fi.w7_2
import fi.x7_2
import fi.y6_2

import hi.a3_2
import hi.e3_2
import hi.f7_2
import hi.h5
import hi.ja_2
import hi.m1_2
import hi.m9_2
import hi.o5_2
import hi.o9_2
import hi.q9_2
import hi.t6_2
import hi.t8_2
import hi.v9_2
import hi.x8_2

import io.sentry.SentryOptions
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.e0_2
import io.sentry.android.core.v0_2
import io.sentry.android.core.x1_2
import io.sentry.c1_2
import io.sentry.d4_2
import io.sentry.g5
import io.sentry.m6_2
import io.sentry.o1_2
import io.sentry.p6_2
import io.sentry.r6_2

import java.io.File
import java.io.Serializable
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

import org.telegram.messenger.Utilities
import org.telegram.messenger.bd_2
import org.telegram.messenger.camera.CameraController
import org.telegram.messenger.g0_2
import org.telegram.messenger.jp
import org.telegram.messenger.l2_2
import org.telegram.messenger.mi_2
import org.telegram.messenger.n10
import org.telegram.messenger.p3_2
import org.telegram.messenger.q10
import org.telegram.messenger.t10
import org.telegram.messenger.t7_2
import org.telegram.messenger.ws
import org.telegram.messenger.x10
import org.telegram.messenger.ze_2
import org.telegram.tgnet.ConnectionsManager
import org.telegram.ui.ActionBar.f6_2
import org.telegram.ui.ActionBar.j6_2
import org.telegram.ui.ActionBar.q1_2
import org.telegram.ui.ActionBar.q6_2
import org.telegram.ui.ActionBar.t1_2
import org.telegram.ui.Cells.l7_2
import org.telegram.ui.Components.a60
import org.telegram.ui.Components.ei0
import org.telegram.ui.Components.ep0
import org.telegram.ui.Components.i31
import org.telegram.ui.Components.ps0
import org.telegram.ui.Components.qi0
import org.telegram.ui.Components.ri0
import org.telegram.ui.Components.tp
import org.telegram.ui.NotificationsCustomSettingsActivity
import org.telegram.ui.lv
import org.telegram.ui.mv
import org.telegram.ui.nv
import org.telegram.ui.ov
import org.telegram.ui.qv
import org.telegram.ui.zw

import r0.k1_2

import ug.j1_2

// Shared callback object; [kind] selects which behaviour applies to the wrapped [target].
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : com.google.android.gms.common.api.internal.q_2, Continuation<Any?, Any?>, ri0,
    t10, qi0, y6_2, b9_2, zh.j_2, r0.m_2, OnSuccessListener<Any?>, DialogReleaseCallback, ei0, SelectionCallback, j1_2,
    CameraController.VideoTakeCallback, ps0, r6_2, d4_2, io.sentry.android.core.q1_2,
    androidx.activity.result.b_2 {

    /**
     * Stores only the hub as target and fixes kind 23, so n() takes its 23 branch; the integration
     * argument is not kept.
     */
    constructor(integration: ActivityLifecycleIntegration, hub: o1_2) : this(
        target = hub,
        kind = 23
    )

    /**
     * Drag movement is ignored and changes no state.
     */
    override fun onDrag(view: View?, dx: Float, dy: Float) {
    }

    /**
     * Reads the enabled flag from preview.t0.a() once and applies the same state to both d1 and
     * e1: full alpha and clickable when true, alpha 0.6 and not clickable when false.
     */
    override fun updateActionViews() {
        val preview: o5_2 = target as v9_2
        val secondView = preview.e1
        val enabled = preview.t0.a()

        val firstView = preview.d1
        // Cancelling first stops a running fade, so the new 150 ms animation starts from the
        // current alpha instead of racing the old one; translationY is reset to 0 each time.
        firstView.animate().cancel()
        firstView.animate().alpha(if (enabled) 1.0f else 0.6f).translationY(0.0f).setDuration(150L).start()
        firstView.isClickable = enabled

        secondView.animate().cancel()
        secondView.animate().alpha(if (enabled) 1.0f else 0.6f).translationY(0.0f).setDuration(150L).start()
        secondView.isClickable = enabled
    }

    /**
     * Always returns false and does nothing with the view.
     */
    override fun onItemLongClick(view: View?): Boolean {
        return false
    }

    /**
     * The t6_2 task is posted only when an activity is still referenced, integration.c is set,
     * integration.d is true and integration.h(activity) is false. It also needs e0_2.e.d not to be
     * Boolean.TRUE, so a null there counts the same as false.
     */
    override fun a() {
        val integration = target as FeedbackShakeIntegration
        val reference = integration.e
        val activity = reference?.get() as Activity?
        val dialogShown = e0_2.e.d

        if (activity != null && integration.c != null && integration.d && !integration.h(activity) &&
            java.lang.Boolean.TRUE != dialogShown
        ) {
            // runOnUiThread runs the task on the activity's main thread, immediately if the caller
            // is already on it.
            activity.runOnUiThread(t6_2(15, integration, activity))
        }
    }

    // Sends the request to the phone number verification service over its binder.
    override fun accept(client: Any?, completion: Any?) {
        try {
            val request = target as q_2

            val clientImpl: t6.d = client as p_2

            val source = completion as TaskCompletionSource<Any?>

            val callback = u_2(source)

            val service = clientImpl.n() as t_2

            val options = com.google.android.gms.common.api.h(-1, -1, 0, true)
            val settings = com.google.android.gms.common.api.g_2(options, false)

            settings.c = false
            val proxy = service as r_2

            // The write order must match what the remote stub reads: interface token, callback
            // binder, then each parcelable preceded by the AIDL marker 1 that flags a non-null
            // value. Reordering these writes would misalign the remote read.
            val data = Parcel.obtain()
            data.writeInterfaceToken("com.google.firebase.pnv.internal.IFpnvService")
            data.writeStrongBinder(callback)

            data.writeInt(1)
            request.writeToParcel(data, 0)

            data.writeInt(1)
            settings.writeToParcel(data, 0)

            val reply = Parcel.obtain()

            try {
                // Transaction code 3 selects the remote method, and readException rethrows any
                // exception the service wrote into the reply. The finally block recycles both
                // parcels even when transact or readException throws.
                proxy.a.transact(3, data, reply, 0)
                reply.readException()
            } finally {
                data.recycle()
                reply.recycle()
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * The checked value is not used; c() is called on the listener, and a null target makes this a
     * no-op.
     */
    override fun onToggle(checked: Boolean) {
        val listener = target as b5_2?
        listener?.c()
    }

    /**
     * Collects the ids of items in the tapped group that are still within their period. It then
     * finds the next such item among the sheet's visible rows and moves the list to it.
     * targetPosition counts only rows passing the visibility test, so it is a row index and not an
     * index into sheet.r.
     */
    override fun onItemSelected(touchX: Float, touchY: Float, position: Int, view: View?) {
        val sheet: t0_2 = target as c2_2

        val listView = sheet.c
        val items = sheet.r
        val group = (view as q0_2).f
        val account = sheet.O

        val currentTime = ConnectionsManager.getInstance(account).currentTime
        val activeIds = HashSet<Int>()

        for (index in 0 until group.f.size) {
            val item = group.f[index] as r0_2

            val period = item.g
            // Only items with g above 0 count, and only if currentTime minus item.d does not
            // exceed the bound fi.t_2.b returns for this account and g. g is narrowed to Int for
            // that call.
            if (period > 0L && currentTime - item.d <= fi.t_2.b(account, period.toInt(), 0)) {
                activeIds.add(item.a)
            }
        }

        val dialog = sheet.Q
        // With no sheet.Q, minDate is 0, so the third visibility test passes for any g of 0 or
        // more.
        val minDate = dialog?.j() ?: 0L

        var targetId = -1
        var targetPosition = 0

        for (index in 0 until items.size) {
            val item = items[index] as r0_2

            // An item is visible when b is set, e is clear, or g is at least minDate. For example,
            // with a hidden item, then a visible inactive one, then a visible active one, the
            // search ends with targetPosition 1.
            if (item.b || !item.e || item.g >= minDate) {
                if (activeIds.contains(item.a)) {
                    // A different group than last time takes its first active visible item. In the
                    // same group only an id below the last chosen one is taken, and skipped active
                    // rows still advance targetPosition. With active ids in order 9, 7, 4 and last
                    // id 7, the result is id 4 at position 2.
                    if (sheet.x != group.b) {
                        targetId = item.a
                        break
                    }

                    val lastId = sheet.y
                    if (lastId == 0 || item.a < lastId) {
                        targetId = item.a
                        break
                    }
                }
                targetPosition++
            }
        }

        // Nothing found after the last shown item: fall back to the first matching one.
        if (targetId < 0) {
            // The first pass left targetPosition at the count of all visible rows, so it must
            // restart at 0. This pass ignores the group and last id and simply takes the first
            // active visible item.
            targetPosition = 0
            for (index in 0 until items.size) {
                val item = items[index] as r0_2

                if (item.b || !item.e || item.g >= minDate) {
                    if (activeIds.contains(item.a)) {
                        targetId = item.a
                        break
                    }
                    targetPosition++
                }
            }
        }

        if (targetId < 0)
            return

        // Storing the group and the chosen id lets the next selection in the same group continue
        // past this item through the lastId test.
        sheet.x = group.b
        sheet.y = targetId
        sheet.E = true

        // The item animator is detached while sheet.d.i1 and sheet.e.g run with the target row
        // (offset by half the list height), so those changes apply without item animations; the
        // saved animator is then put back.
        val itemAnimator = listView.itemAnimator
        listView.itemAnimator = null

        sheet.d.i1(targetPosition, listView.height / 2, true)
        sheet.e.g(targetPosition)

        listView.itemAnimator = itemAnimator
    }

    override fun onItemClick(position: Int, view: View?): Boolean {
        // The haptic object is read once and used by both the story and picker branches.
        val haptic = l2_2.E
        when (this.kind) {
            2 -> {
                val storyCell = target as qv

                // The story menu opens only while both storyCell.O and storyCell.o0 are exactly 0;
                // otherwise nothing happens and false is returned.
                if (storyCell.O == 0.0f && storyCell.o0 == 0.0f) {
                    val dialogId = (view as fi.p_2).F
                    val fragment = storyCell.P0

                    mi_2.b0(zw.L1(fragment)).M0(true)
                    val popup = a60.H(fragment, view)
                    val padding = g0_2.L(8.0f)

                    popup.z.set(0, padding, 0, 0)

                    popup.W(j6_2.e0(g0_2.L(12.0f), g0_2.L(12.0f), fragment.getThemedColor(j6_2.d6)))
                    popup.a0(0.0f, g0_2.L(8.0f).toFloat())

                    fragment.M0 = popup

                    // When q10.A(dialogId) is true, only haptic.a() fires and the popup stored in
                    // fragment.M0 is never shown. Otherwise the view's own haptic is tried, and
                    // any exception from it is ignored.
                    if (q10.A(dialogId)) {
                        haptic.a()
                    } else {
                        try {
                            view.performHapticFeedback(0)
                        } catch (e: Exception) {
                        }

                        if (dialogId == n10.i(zw.M1(fragment)).e()) {
                            // Long press on the own story avatar.
                            if (!fragment.O3) {
                                val storiesController = fragment.F0
                                storiesController?.n()
                                return false
                            }

                            val ownMenu = fragment.M0
                            val addText = bd_2.M0(2131754384, null)
                            val textColorKey = j6_2.F8
                            val iconColorKey = j6_2.E8
                            // The three entries share text and icon colour keys and differ only in
                            // drawable, string and the index given to lv (0, 1, 2).
                            ownMenu.b(R.drawable.msg_stories_add, null, addText, textColorKey, iconColorKey, lv(storyCell, 0))
                            fragment.M0.b(
                                R.drawable.msg_stories_archive, null, bd_2.M0(2131754122, null), textColorKey,
                                iconColorKey, lv(storyCell, 1)
                            )
                            fragment.M0.b(
                                R.drawable.msg_stories_saved, null, bd_2.M0(2131745755, null), textColorKey,
                                iconColorKey, lv(storyCell, 2)
                            )
                        } else {
                            val user = fragment.messagesController.a2(dialogId)
                            val chat = fragment.messagesController.M0(-dialogId)
                            val title = ws.v(dialogId, 0L, false)
                            val canMute = NotificationsCustomSettingsActivity.h0(zw.N1(fragment), dialogId)
                            val stealthActive = jp.s1(zw.O1(fragment)).E3()
                            val premium = n10.i(zw.P1(fragment)).q()
                            val hasStories = jp.s1(zw.Q1(fragment)).P1().L(dialogId)
                            val storiesSeen = jp.s1(zw.R1(fragment)).P1().H(dialogId)
                            var lockDrawable: tp? = null

                            // The lock icon is loaded only for positive ids when stealth is
                            // inactive and the user lacks premium; otherwise lockDrawable stays
                            // null.
                            val lockedIcon = if (!stealthActive && dialogId > 0L && !premium) storyCell.context.getDrawable(
                                R.drawable.msg_gallery_locked2
                            ) else null

                            if (lockedIcon != null) {
                                val stealthIcon = storyCell.context.getDrawable(R.drawable.msg_stealth_locked)
                                if (stealthIcon != null) {
                                    q6_2.x(
                                        storyCell,
                                        stealthIcon,
                                        j6_2.F8,
                                        fragment.resourceProvider,
                                        PorterDuff.Mode.MULTIPLY
                                    )
                                }
                                // MULTIPLY with a 50 percent blend of the two colour ints darkens
                                // the locked icon before it is combined with the stealth icon in
                                // tp.
                                lockedIcon.colorFilter = PorterDuffColorFilter(
                                    ColorUtils.blendARGB(-1, -16777216, 0.5f),
                                    PorterDuff.Mode.MULTIPLY
                                )
                                lockDrawable = tp(stealthIcon, lockedIcon)
                            }

                            // For negative ids the add entry appears only when
                            // fragment.k4().j(dialogId) is true, and it uses mv action 4.
                            if (dialogId < 0L && fragment.k4().j(dialogId)) {
                                fragment.M0.b(
                                    R.drawable.msg_stories_add, null, bd_2.M0(2131754384, null), j6_2.F8,
                                    j6_2.E8, mv(storyCell, dialogId, 4)
                                )
                            }

                            // canDelete needs a loaded user who is not a contact and for whom
                            // mi_2.b0(...).G(dialogId) is true.
                            val canDelete = user != null && !user.contact && mi_2.b0(zw.S1(fragment)).G(dialogId)

                            val menu = fragment.M0
                            // Each l call passes its own condition last, and these conditions pair
                            // up. For positive ids exactly one of mute (canMute) and unmute
                            // (!canMute) holds, and exactly one of archive, unarchive and delete
                            // holds through canDelete and fragment.r4().
                            menu.l(R.drawable.msg_discussion, bd_2.M0(2131745471, null), mv(storyCell, dialogId, 5), dialogId > 0L)
                            menu.l(R.drawable.msg_openprofile, bd_2.M0(2131747782, null), mv(storyCell, dialogId, 6), dialogId > 0L)
                            menu.l(
                                R.drawable.msg_channel, bd_2.M0(if (p3_2.V(chat)) 2131747807 else 2131747795, null),
                                mv(storyCell, dialogId, 0), dialogId < 0L
                            )
                            menu.l(
                                R.drawable.msg_mute, bd_2.M0(2131747859, null),
                                nv(storyCell, title, dialogId, user, 0), canMute && dialogId > 0L
                            )
                            menu.E()
                            menu.l(
                                R.drawable.msg_unmute, bd_2.M0(2131747856, null),
                                nv(storyCell, title, dialogId, user, 1), !canMute && dialogId > 0L
                            )
                            menu.E()
                            menu.l(
                                R.drawable.msg_stories_stealth2, bd_2.M0(2131743365, null), ov(storyCell, view, 0),
                                !stealthActive && dialogId > 0L && premium && hasStories && !storiesSeen
                            )
                            menu.E()
                            // This condition differs from the one above only in premium, so at
                            // most one stealth entry is added. This variant uses b with the lock
                            // drawable built earlier.
                            val showLocked = !stealthActive && dialogId > 0L && !premium && hasStories && !storiesSeen
                            val stealthText = bd_2.M0(2131743365, null)
                            val openStealth = ov(storyCell, view, 1)
                            if (showLocked) {
                                menu.b(R.drawable.msg_stories_stealth2, lockDrawable, stealthText, j6_2.F8, j6_2.E8, openStealth)
                            }
                            menu.E()
                            menu.l(
                                R.drawable.msg_archive, bd_2.M0(2131754152, null), mv(storyCell, dialogId, 1),
                                !canDelete && !fragment.r4()
                            )
                            menu.E()
                            menu.l(
                                R.drawable.msg_unarchive, bd_2.M0(2131743717, null), mv(storyCell, dialogId, 2),
                                !canDelete && fragment.r4()
                            )
                            menu.E()
                            menu.l(R.drawable.msg_delete, bd_2.M0(2131744551, null), mv(storyCell, dialogId, 3), canDelete)
                        }

                        val popupMenu = fragment.M0

                        // Own and other dialogs share this final setup: i set to 3, offsets of
                        // g0_2.L(-8) and g0_2.L(-10), then Z().
                        popupMenu.i = 3
                        popupMenu.a0(g0_2.L(-8.0f).toFloat(), g0_2.L(-10.0f).toFloat())
                        popupMenu.Z()
                    }
                }

                // False is returned even after the menu has been shown.
                return false
            }
            12 -> {
                val selector = (target as gi.m_2).a0
                // Selection toggles only when selector.H.F1 is false and the view is l7_2. c()
                // chooses between g() and e(), and true is returned; every other case returns
                // false.
                if (!selector.H.F1 && view is l7_2) {
                    val messageObject = view.getMessageObject()
                    if (selector.c(messageObject)) {
                        selector.g(messageObject)
                    } else {
                        selector.e(messageObject)
                    }
                    return true
                }
                return false
            }
            else -> {
                val picker = target as e3_2
                val headerItems = picker.c0
                val selected = picker.i0

                // Rows start at position 2. With d0, position 2 is a fixed row that returns false
                // and items start at 3. With e0, the first headerItems.size indices are header
                // rows. For example, with e0 and 3 headers, position 7 gives index 5, then 2, so
                // g0[2].
                if (position >= 2 && picker.a0 != null && view is a3_2) {
                    var index = position - 2
                    if (picker.d0) {
                        if (index == 0) {
                            return false
                        }
                        index = position - 3
                    } else if (picker.e0) {
                        if (index >= 0 && index < headerItems.size) {
                            return false
                        }
                        index -= headerItems.size
                    }

                    if (index >= 0 && index < picker.g0.size) {
                        val item = picker.g0[index] as ze_2

                        if (selected.isEmpty() && !picker.R) {
                            if (selected.contains(item)) {
                                selected.remove(item)
                                g0_2.b4(picker.d)
                                picker.j()
                            } else if (selected.size + 1 > picker.S) {
                                picker.O = -picker.O
                                g0_2.G3(picker.O, view, null)
                                haptic.a()
                            } else {
                                selected.add(item)
                                g0_2.b4(picker.d)
                                picker.j()
                            }

                            // True is returned whenever the item is in range and the
                            // empty-selection and !picker.R guard passes, whether the item was
                            // added, removed or refused.
                            return true
                        }
                    }
                }

                return false
            }
        }
    }

    override fun confirmAction(first: Number, second: Any?): Any? {
        when (this.kind) {
            // Kind 3 requires both arguments to be Long and passes only the second to t0_2.a
            // together with the sheet.
            3 -> {
                val sheet = this.target as t0_2

                val key = first as Long
                val value = second as Long

                return t0_2.a(sheet, value)
            }
            else -> {
                val adapter: gi.q_2 = this.target as gi.q_2

                val action = first as Int
                val extra = second as Int

                // Only action -1 counts as confirmed. It shows a gi.p_2 dialog built from
                // adapter.a, a string resource and r2_2(adapter, 19), and returns true; any other
                // action returns false with no UI.
                val confirmed = action == -1

                if (confirmed) {
                    val context = adapter.a
                    val dialog = gi.p_2(context, bd_2.M0(2131746561, null), r2_2(adapter, 19))
                    dialog.show()
                }

                return confirmed
            }
        }
    }

    /**
     * Turns the insets into margins on layout.w. Top gets insets.d() only when layout.c is false.
     * Bottom gets insets.a.f(2).d when c is true and insets.a() otherwise. Left and right come
     * from g0_2.I0(insets, false). The static k1_2.b is returned, not the received insets.
     */
    override fun e1(view: View?, insets: k1_2): k1_2 {
        val layout = target as h9_2

        val sideInsets = g0_2.I0(insets, false)

        val layoutParams = layout.w.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.topMargin = if (!layout.c) insets.d() else 0
        layoutParams.bottomMargin = if (layout.c) insets.a.f(2).d
        else insets.a()

        layoutParams.leftMargin = sideInsets.a
        layoutParams.rightMargin = sideInsets.c

        // Both s and w request layout so the new margins take effect on the next pass; each is
        // skipped when null.
        val option = layout.s
        option?.requestLayout()

        val container = layout.w
        container?.requestLayout()

        return k1_2.b
    }

    override fun invalidateView() {
        val view = target as m1_2
        view.invalidate()
    }

    /**
     * Notifies the tracer's listener of the span first. When options.n is set and options.h is
     * true, tracer.o() is deferred while any child span is still open; when options.n is null,
     * tracer.s is called only if the finish status has its a flag set.
     */
    override fun g(span: p6_2?) {
        val tracer = target as m6_2
        val listener = tracer.q

        listener?.b(span)

        val finishStatus = tracer.f
        val options = tracer.r

        if (options.n != null) {
            if (options.h) {
                // Children with f set or a non-null b are skipped. The first child with neither
                // returns early without calling o(). For example, three children where one has f
                // false and b null give no o() call.
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next() as p6_2

                    if (child.f || child.b != null)
                        continue

                    return
                }
            }

            tracer.o()
        } else if (finishStatus.a) {
            tracer.s(finishStatus.b, null)
        }
    }

    override fun releaseResources(dialog: t1_2?, which: Int) {
        when (this.kind) {
            13 -> {
                // Kind 13 clears the capture view, resets the preview through n0() and drops the
                // round-video flag before deleting the current entry's two files.
                val recorder = (target as ja_2).S1

                val captureView = recorder.Y0
                captureView?.s(null, null, true)
                val previewView = recorder.w1
                previewView?.n0()
                val roundView = recorder.d1
                roundView?.setHasRoundVideo(false)

                val entry = recorder.L1

                // Each file field is set to null even when delete throws, because the catch is
                // empty and the assignment follows it. o0 is a File and p0 a path string.
                if (entry != null) {
                    val file = entry.o0

                    if (file != null) {
                        try {
                            file.delete()
                        } catch (e: Exception) {
                        }
                        recorder.L1.o0 = null
                    }

                    if (recorder.L1.p0 != null) {
                        try {
                            File(recorder.L1.p0).delete()
                        } catch (e: Exception) {
                        }
                        recorder.L1.p0 = null
                    }
                }
            }
            else -> {
                (this.target as h5).a.f2.r()
            }
        }
    }

    /**
     * Cuts a circle of radius g0_2.L(11) out of the canvas clip near the rect's bottom-right
     * corner. The reused Path is rewound so its storage is kept, and skip leaves the canvas
     * unchanged.
     */
    override fun clipOutCircle(progress: Float, canvas: Canvas, rect: RectF, skip: Boolean) {
        val path = target as Path

        if (skip) return

        path.rewind()

        // Squaring the progress eases the motion, and the centre moves from corner + L(7) toward
        // corner - L(7) on both axes. At progress 0.5, eased is 0.25 and the offset is L(7) -
        // 0.25*L(14), about L(3.5).
        val eased = Math.pow(progress.toDouble(), 2.0).toFloat()
        val centerX = rect.right + g0_2.L(7.0f) - g0_2.L(14.0f) * eased
        val centerY = rect.bottom + g0_2.L(7.0f) - g0_2.L(14.0f) * eased

        path.addCircle(centerX, centerY, g0_2.L(11.0f).toFloat(), Path.Direction.CW)
        // DIFFERENCE removes the circle from the clip, so later drawing on this canvas skips that
        // area.
        canvas.clipPath(path, Region.Op.DIFFERENCE)
    }

    override fun getDividerHeight(view: RecyclerView?): Float {
        return f6_2.d(view)
    }

    /**
     * Accepts a picked screenshot for the feedback dialog unless its reported size exceeds
     * options.maxAttachmentSize; a null uri changes nothing.
     */
    override fun k(result: Any?) {
        val pickerCallback = target as io.sentry.android.core.d

        val uri = result as Uri?
        if (uri != null) {
            val dialog = pickerCallback.a as x1_2
            val options = pickerCallback.b as SentryOptions
            val screenshotButton: TextView = pickerCallback.c as Button

            val contentResolver = dialog.context.contentResolver

            // The size is read from the "_size" column of the first row. A null cursor, an empty
            // result, a missing or null column, or any thrown error all give -1.
            val size = try {
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndex("_size")
                        if (columnIndex != -1 && !it.isNull(columnIndex)) {
                            return@use it.getLong(columnIndex)
                        }
                    }
                    null
                } ?: -1L
            } catch (th: Throwable) {
                io.sentry.util.b_2.v(th)
                options.logger.i(
                    g5.WARNING,
                    "Unable to determine the size of the selected screenshot, the attachment size limit is applied when the feedback is captured.",
                    th
                )
                -1L
            }

            // An unknown size of -1 passes any limit of 0 or more. For example, with a limit of
            // 1,000,000, a size of 1,200,000 is dropped with a toast and nothing is stored.
            if (size > options.maxAttachmentSize) {
                options.logger.p(
                    g5.WARNING,
                    "Selected screenshot is larger than the maxAttachmentSize of %d bytes, dropping it.",
                    options.maxAttachmentSize
                )

                val context = dialog.context

                val toast = Toast.makeText(context, "Screenshot is too large", 0)
                toast.show()

                return
            }

            // Only an accepted screenshot is stored on dialog.n, and the button is relabelled.
            dialog.n = uri

            screenshotButton.text = "Remove screenshot"
        }
    }

    /**
     * sheet.c(false, true) always runs. The rest happens only when the tab's entry differs from
     * recorder.L1 and recorder.Y1 is false. While Y1 stays true, later selections skip that block.
     */
    override fun onSelectionChanged(item: Any?, itemView: Any?, position: Number?, offsetX: Serializable?, offsetY: Serializable?) {
        val sheet = target as m9_2
        val tab = item as i31
        val tabView = itemView as View
        val index = position as Int
        val x = offsetX as Float
        val y = offsetY as Float

        val selected = tab.d
        val entry = tab.G as f7_2

        sheet.c(false, true)

        val recorder = sheet.P

        if (entry != recorder.L1 && !recorder.Y1) {
            recorder.e1.setSelected(selected)
            recorder.Y1 = true

            // applySelection carries the selected flag. It runs right away when there is no
            // preview or current entry, or when the preview's r0() is false.
            val applySelection = m0(recorder, selected, 9)

            val previewView = recorder.w1
            val currentEntry = recorder.L1

            if (previewView != null && currentEntry != null) {
                if (!previewView.r0()) {
                    applySelection.run()
                    return
                }

                // When the preview reports r0(), the current entry's f() runs, then its size, the
                // painting flag and applySelection are handed to an x8_2 task passed to
                // Utilities.g.c, so applySelection does not run here.
                currentEntry.f()

                val hasPainting = previewView.r0()
                val paintingFlag = previewView.E0.painting.E
                val entryWidth = currentEntry.i0
                val entryHeight = currentEntry.j0

                Utilities.g.c(
                    x8_2(recorder, previewView, entryWidth, entryHeight, currentEntry, paintingFlag, hasPainting, applySelection, 0)
                )
                return
            }

            applySelection.run()
        }
    }

    override fun getRecyclerView(view: View?): RecyclerView {
        return (view as gb_2).a
    }

    /**
     * Kind 23 and 28 pass a bi.l_2 task with the target and scope to scope.K. Kinds 25 and 26 read
     * the scope's session. Any other kind writes scope.i() into slot 0 of the target array, which
     * serves as an out-parameter.
     */
    override fun n(scope: c1_2) {
        when (this.kind) {
            23 -> {
                val hub = target as o1_2
                scope.K(bi.l_2(22, hub, scope))
            }
            25 -> {
                val startTime = (target as v0_2).a
                // Only a zero value is replaced, so once a start time from session.a is stored,
                // later calls keep it.
                if (startTime.get() == 0L) {
                    val session = scope.r()
                    if (session != null) {
                        val started = session.a
                        if (started != null) {
                            startTime.set(started.time)
                        }
                    }
                }
            }
            26 -> {
                val found = target as AtomicBoolean
                val session = scope.r()
                // The flag becomes true only when the scope has a session whose a is set, and it
                // is never reset here.
                if (session != null && session.a != null) {
                    found.set(true)
                }
            }
            28 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.g_2
                scope.K(bi.l_2(27, gestureListener, scope))
            }
            else -> {
                (target as Array<o1_2?>)[0] = scope.i()
            }
        }
    }

    override fun onSizeChanged(effect: zh.f_2, x: Float, y: Float) {
        val controller = target as x7_2

        val container = controller.v
        // Nothing happens while container.y is true. Otherwise the passed effect gets a new w7_2
        // as q, and every effect in controller.i is given this point and radius.
        if (!container.y) {
            effect.q = w7_2(controller, 2)

            // The radius is the container's diagonal, sqrt(w² + h²). For example, 300 by 400 gives
            // 500, so each effect can reach every corner from any point.
            val widthSquared = Math.pow(container.width.toDouble(), 2.0)
            val radius = Math.sqrt(Math.pow(container.height.toDouble(), 2.0) + widthSquared).toFloat()

            val effects = controller.i
            val size = effects.size
            for (index in 0 until size) {
                (effects[index] as zh.f_2).j(x, y, radius, false)
            }
        }
    }

    override fun onFinishVideoRecording(thumb: String?, duration: Long) {
        val callback = target as q9_2
        val recorder = callback.a
        val hint = recorder.P0
        val account = recorder.c

        // The hint is updated and s.d() runs before the null check, so these happen even when H1
        // or C0 is missing and the method returns early.
        hint?.g(true)

        if (recorder.p0()) {
            recorder.s.d()
        }

        if (recorder.H1 == null || recorder.C0 == null) return

        recorder.R1 = false
        recorder.S1 = false

        val recordControl = recorder.D0
        recordControl?.c(false)

        // Recordings this short are discarded.
        val tooShort = duration <= 800L
        // 800 ms exactly still counts as too short, while 801 ms is kept. Both the recorded file
        // and the thumbnail file are deleted, and failures are logged through t7_2.g.
        if (tooShort) {
            recorder.g(false, true)
            recorder.c0(false)
            recorder.K0.b(false, true)

            val hintView = recorder.P0
            hintView?.g(true)

            try {
                recorder.H1.delete()
                // H1 is cleared only after delete returns, so if delete throws, H1 keeps its
                // value.
                recorder.H1 = null
            } catch (e: Exception) {
                t7_2.g(e)
            }

            if (thumb != null) {
                try {
                    val file = File(thumb)
                    file.delete()
                } catch (e: Exception) {
                    t7_2.g(e)
                }
            }

            return
        }

        recorder.h0(false, true)

        // The entry is built from the recorded file, the thumbnail and the duration, and w0 and x0
        // are copied into J0 and K0 before B().
        val entry = f7_2.o(recorder.H1, thumb, duration)
        entry.J0 = recorder.w0
        entry.K0 = recorder.x0

        entry.B()
        recorder.g(false, true)
        recorder.c0(false)
        recorder.K0.b(false, true)

        val hintView = recorder.P0
        hintView?.g(true)

        // When B0.j() is true, H1 is released and P is set to 1. Only if B0.l(entry) accepts the
        // entry does a new entry built from B0's layout and content become L1. l0(true) runs
        // either way, and the o9_2 step below is skipped.
        if (recorder.B0.j()) {
            recorder.H1 = null
            entry.P = 1.0f
            if (recorder.B0.l(entry)) {
                val collageEntry = f7_2.a(recorder.B0.layout, recorder.B0.content)
                recorder.L1 = collageEntry
                t8_2.a(account, collageEntry)
                recorder.M1 = false
                val videoWidth = recorder.C0.videoWidth
                val videoHeight = recorder.C0.videoHeight
                // The video size is copied and A() is called only when both dimensions are
                // positive, so an unknown size leaves the entry's k0 and l0 as they were.
                if (videoWidth > 0 && videoHeight > 0) {
                    recorder.L1.k0 = videoWidth
                    recorder.L1.l0 = videoHeight
                    recorder.L1.A()
                }
            }
            recorder.l0(true)
            return
        }

        recorder.L1 = entry
        t8_2.a(account, entry)
        recorder.M1 = false

        val videoWidth = recorder.C0.videoWidth
        val videoHeight = recorder.C0.videoHeight
        if (videoWidth > 0 && videoHeight > 0) {
            recorder.L1.k0 = videoWidth
            recorder.L1.l0 = videoHeight
            recorder.L1.A()
        }

        // The follow-up o9_2 task is queued through recorder.K with a delay argument of 0.
        recorder.K(o9_2(callback, 3), 0L)
    }

    override fun onSuccess(result: Any?) {
        (target as b1.f_2).invoke(result)
    }

    override fun onRecyclerAttached(view: RecyclerView?) {
        f6_2.c(view)
    }

    /**
     * On success, the result is mapped through m_2.b and wrapped in a completed Task. On failure,
     * the error is logged with logger.c as tag and a failed Task carrying a b_2 with a code is
     * returned.
     */
    override fun then(task: Task<Any?>): Any? {
        val logger = n_2.b

        if (task.isSuccessful) {
            logger.j("Successfully completed the operation")

            val result = task.result
            return Tasks.forResult(m_2.b.invoke(result))
        }

        val s = "Failed to fetch the Verification Support Info: " + task.exception
        val args = arrayOfNulls<Any>(0)

        Log.e(logger.c as String, logger.n(s, *args))

        val ex = task.exception
        val message = ex?.message
        // Any failure except one whose message contains "test_number_token is invalid" gets the
        // status code a from an f_2 exception, or 55501 for other or missing exceptions.
        if (ex == null || message == null || !message.contains("test_number_token is invalid")) {
            val code = if (ex is com.google.android.gms.common.api.f_2) ex.status.a else 55501
            val failure = b_2(code, "Failed to fetch the Verification Support Info")

            return Tasks.forException<Any?>(failure)
        }

        logger.j("Backend rejected the test number token.")

        // A message containing "test_number_token is invalid" always maps to 55507 with its own
        // text, whatever the exception type.
        val rejected = b_2(55507, "Invalid test number ID(s) - might be empty, expired or duplicated.")

        return Tasks.forException<Any?>(rejected)
    }
}
