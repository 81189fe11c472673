/*
 * Serves three callbacks for CommunityMembersFragment from one object that keeps only an owner and
 * a kind. The five-argument a method gives a chat or user row one action entry when a permission
 * check passes. e1 stores window insets on the owner and moves its insetsContainer. l dispatches
 * row clicks by kind: kinds 0 and 2 forward to onItemClick, and kind 3 lets handleCommonClick try
 * first, then handles the option toggle, the requests row and peer rows routed through
 * ChatRoleResolver. Every other kind goes to handleCommonClick. All reads and writes land on owner
 * fields such as currentChat, optionChecked, imeInsets and systemInsets.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.pelnerio.android.R;

import java.io.Serializable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.q10;
import org.telegram.messenger.qr;
import org.telegram.messenger.x10;
import org.telegram.messenger.y10;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.n8_2;
import org.telegram.ui.Components.a60;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.r60;
import org.telegram.ui.ga1;
import org.telegram.ui.zm;
import org.telegram.ui.zz;

import r0.k1_2;

/**
 * Routes window insets and row clicks for {@link CommunityMembersFragment}.
 */
public final class CommunityClickHandler implements x10, r0.m_2, y10 {
    /**
     * Fixed at construction and read only by l: 0, 2 and 3 have their own cases, and 1 or any
     * other value takes the handleCommonClick path.
     */
    public final int kind;
    /**
     * The fragment whose fields every method reads and writes; the handler keeps no other state.
     */
    public final CommunityMembersFragment owner;

    public CommunityClickHandler(CommunityMembersFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    /**
     * Returns false without building anything when the row tag is neither a TLRPC.Chat nor a
     * TLRPC.User, or when the permission check fails. It returns true only after the a60 object
     * has been given its one entry and Z has been called. The id passed on is signed: chat ids are
     * negated and user ids kept as they are, the same convention kind 3 of l uses to choose
     * "user_id" or "chat_id".
     */
    @Override
    public final Boolean a(i31 item, View anchor, Integer position, Float flipX, Float flipY) {
        int i = CommunityMembersFragment.SHEET_ID;
        Object tag = item.G;
        CommunityMembersFragment communityMembersFragment = this.owner;
        boolean handled = true;
        boolean hasPermission;
        long id;
        boolean verified;
        boolean bool;
        if (tag instanceof TLRPC.Chat) {
            TLRPC.Chat chatItem = (TLRPC.Chat) tag;
            // A chat with id 42 becomes -42, which keeps it apart from a user with id 42.
            id = -chatItem.id;
            verified = ChatObject.V(chatItem);
            TLRPC.Chat community = communityMembersFragment.currentChat;
            // With no currentChat on the owner the row gets no entry; otherwise either the row's
            // own creator flag or ChatObject.y(27, community) lets it through.
            hasPermission = community != null && (chatItem.creator || ChatObject.y(27, community));
            bool = false;
        } else {
            if (!(tag instanceof TLRPC.User)) {
                handled = false;
                return handled;
            }
            TLRPC.User user = (TLRPC.User) tag;
            id = user.id;
            bool = q10.t(user);
            TLRPC.Chat community = communityMembersFragment.currentChat;
            // && binds tighter than ||, so this reads (user.bot && user.bot_can_edit) ||
            // ChatObject.y(27, community), still guarded by the currentChat check.
            hasPermission = community != null && (user.bot && user.bot_can_edit || ChatObject.y(27, community));
            verified = false;
        }
        if (hasPermission) {
            a60 menu = a60.F(communityMembersFragment.c, null, anchor);
            // The entry's RemoveMemberAction receives the owner, bool (q10.t for users, false for
            // chats), verified (ChatObject.V for chats, false for users), the signed id and 1.
            menu.c(R.drawable.msg_cancel, LocaleController.M0(2131751914, null), new app.screens.RemoveMemberAction(communityMembersFragment, bool, verified, id, 1), true);
            menu.W(communityMembersFragment.mainPage.listView.U0(anchor, true));
            menu.Z();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Reads two inset values through insets.a.f, with 527 for imeInsets and 519 for systemInsets,
     * and stores them on the owner for later use; CommunityTask reads systemInsets.b as a scroll
     * offset. Returns the constant k1_2.b instead of the insets it was given.
     */
    @Override
    public final k1_2 e1(View view, k1_2 insets) {
        CommunityMembersFragment communityMembersFragment = this.owner;
        // imeInsets must be stored before the j call below reads its b and d. At density 2 with an
        // imeInsets.b of 40, j receives 112 + 40 = 152 as its first value.
        communityMembersFragment.imeInsets = insets.a.f(527);
        communityMembersFragment.systemInsets = insets.a.f(519);
        zz bl = communityMembersFragment.insetsContainer;
        bl.j(AndroidUtilities.dp(56.0f) + communityMembersFragment.imeInsets.b, communityMembersFragment.imeInsets.d, false);
        // Requests a redraw of backgroundView once the owner's inset fields have changed.
        communityMembersFragment.backgroundView.invalidate();
        return k1_2.b;
    }

    /**
     * Every case takes the clicked row item from o1; only kind 3 also uses o2, the clicked View.
     */
    @Override
    public final void l(Object o1, Object o2, Number number, Serializable str, Serializable str2) {
        int i = this.kind;
        CommunityMembersFragment communityMembersFragment = this.owner;
        switch (i) {
            case 0: {
                i31 view4 = (i31) o1;
                View view5 = (View) o2;
                Integer integer = (Integer) number;
                Float flipX2 = (Float) str;
                Float flipY2 = (Float) str2;
                communityMembersFragment.onItemClick(view4);
                break;
            }
            // Case 1 shares its body with default, so a kind outside 0 to 3 behaves like 1.
            case 1:
            default: {
                i31 value = (i31) o1;
                View position = (View) o2;
                Integer view7 = (Integer) number;
                Float float_ = (Float) str;
                Float bitmap = (Float) str2;
                int sheetId = CommunityMembersFragment.SHEET_ID;
                communityMembersFragment.handleCommonClick(value);
                break;
            }
            case 2: {
                i31 l = (i31) o1;
                View d = (View) o2;
                Integer bitmap2 = (Integer) number;
                Float float2 = (Float) str;
                Float float3 = (Float) str2;
                int sheetId = CommunityMembersFragment.SHEET_ID;
                communityMembersFragment.onItemClick(l);
                break;
            }
            case 3: {
                i31 item = (i31) o1;
                View itemView = (View) o2;
                Integer integer2 = (Integer) number;
                Float float_2 = (Float) str;
                Float bitmap3 = (Float) str2;
                BaseFragment context = communityMembersFragment.ownerFragment;
                // Rows that handleCommonClick claims by returning true stop here, so the id checks
                // below only see rows it declined.
                if (!communityMembersFragment.handleCommonClick(item)) {
                    int itemId = item.d;
                    boolean verified = false;
                    // Ids 101 and 100 are the option row and the requests summary row that kind 4
                    // of CommunityRowsBuilder creates (optionItem.d = 101, values.d = 100).
                    if (itemId == 101) {
                        // Flips optionChecked first and then sends the new value with communityId
                        // to g5 for the owner's account, so the stored flag and the sent value
                        // agree.
                        communityMembersFragment.optionChecked = !communityMembersFragment.optionChecked;
                        MessagesController.getInstance(communityMembersFragment.a).g5(communityMembersFragment.communityId, communityMembersFragment.optionChecked);
                        // When the clicked view is an n8_2, its checkbox is set to the new value
                        // in place, with true as the second argument. Any other view falls back to
                        // updating the whole main page adapter.
                        if (itemView instanceof n8_2) {
                            ((n8_2) itemView).getCheckBox().c(communityMembersFragment.optionChecked, true);
                        } else {
                            communityMembersFragment.mainPage.listView.adapter.update(false);
                        }
                    } else if (itemId == 100) {
                        // Passes 1 to pager.E and refreshes requestsController; kind 2 of
                        // CommunityRowsBuilder passes 2 once a non-empty result list arrives.
                        communityMembersFragment.pager.E(1);
                        communityMembersFragment.requestsController.refresh();
                    } else {
                        TLRPC.Chat chat;
                        long dialogId;
                        // Chat rows yield a negative dialogId and user rows a positive one; any
                        // other tag breaks out of the switch with nothing done.
                        if (item.G instanceof TLRPC.Chat) {
                            chat = (TLRPC.Chat) item.G;
                            verified = ChatObject.V(chat);
                            dialogId = -chat.id;
                        } else if (item.G instanceof TLRPC.User) {
                            dialogId = ((TLRPC.User) item.G).id;
                            chat = null;
                        } else {
                            break;
                        }
                        // The resolved value picks the path: 1 or 2 open the peer, 3 shows an r60,
                        // 4 shows a bulletin, and any other value does nothing.
                        int action = ChatRoleResolver.resolve(communityMembersFragment.a, dialogId);
                        if (action == 1 || action == 2) {
                            // When ownerFragment is a zm whose e chat has id -dialogId, or whose
                            // j() user has id dialogId, the owner is only dismissed and no new
                            // fragment is presented.
                            if (context instanceof zm) {
                                zm chatActivity = (zm) context;
                                TLRPC.Chat currentChat = chatActivity.e;
                                TLRPC.User currentUser = chatActivity.j();
                                if ((currentChat != null && currentChat.id == -dialogId) || (currentUser != null && currentUser.id == dialogId)) {
                                    communityMembersFragment.dismiss();
                                    break;
                                }
                            }
                            Bundle args = new Bundle();
                            // Positive ids go under "user_id"; chat ids are negated back, so a
                            // dialogId of -42 is stored as chat_id 42.
                            if (dialogId > 0) {
                                args.putLong("user_id", dialogId);
                            } else {
                                args.putLong("chat_id", -dialogId);
                            }
                            // When ChatObject.c0 holds for the chat, ChatObject.a picks between a
                            // zm with a topic applied and a ga1; otherwise a plain zm is presented
                            // with the same arguments.
                            if (ChatObject.c0(chat)) {
                                if (ChatObject.a(chat)) {
                                    zm chatActivity2 = new zm(args);
                                    MessagesController controller = MessagesController.getInstance(communityMembersFragment.a);
                                    long id = (chat.id);
                                    // The topic value is read from controller.h7 under a key
                                    // joined from the chat id and "forumlasttopic", defaulting to
                                    // 1 when nothing is stored, and is then combined with dialogId
                                    // by qr.a.
                                    app.topics.TopicLauncher.applyTopic(chatActivity2, qr.a(dialogId, controller.h7.getLong(app.messaging.Messages.join(id, "forumlasttopic"), 1L)));
                                    context.presentFragment(chatActivity2);
                                } else {
                                    context.presentFragment(new ga1(args));
                                }
                            } else {
                                context.presentFragment(new zm(args));
                            }
                            // Dismissal follows both presentation paths of actions 1 and 2;
                            // actions 3 and 4 leave the owner open.
                            communityMembersFragment.dismiss();
                        } else if (action == 3) {
                            // The r60 gets the row's chat, which is null for user rows. Its q1 is
                            // a bc_2 over the owner's b view, cast to FrameLayout, with resource
                            // provider J0.
                            r60 chatRightsEditActivity = new r60(communityMembersFragment.getContext(), chat, null, context, communityMembersFragment.J0);
                            chatRightsEditActivity.q1 = new bc_2((FrameLayout) communityMembersFragment.b, communityMembersFragment.J0);
                            chatRightsEditActivity.show();
                        } else if (action == 4) {
                            // The message resource depends on verified, which is the ChatObject.V
                            // result for chat rows and false for user rows.
                            org.dorveno.auth.BulletinHelper.show(null, verified ? 2131751929 : 2131751926, new bc_2((FrameLayout) communityMembersFragment.b, communityMembersFragment.J0), R.raw.e_hand_2, 36);
                        }
                    }
                }
                break;
            }
        }
    }
}
