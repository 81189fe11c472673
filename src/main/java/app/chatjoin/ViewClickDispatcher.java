/*
 * Routes a list-row click to one of many screens, chosen by an integer kind fixed at construction.
 * The kind decides which type target is cast to inside d(position, view), and that branch does the
 * screen's click work. The work is toggling selections, starting star purchases, forwarding
 * stickers, switching fonts and opening chats. Kinds 0 to 23 each have their own branch, 24 goes
 * to the ChatScreen branch, and any other value, including negatives, falls to the
 * ScrollingListView branch. Many branches read adapter items at position - 1 but index static
 * option lists at position directly, so the kind and target must match how that list was built.
 */
package app.chatjoin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.pelnerio.android.R;

import app.callbacks.EmulateSendCallback;
import app.callbacks.GiftOptionsSheet;
import app.callbacks.GiftResultCallback;
import app.callbacks.GiftSheetGiftCell;
import app.callbacks.SwitchCallback;

import app.qrscan.ChatLayout;
import app.qrscan.ControllerHolder;
import app.qrscan.KeyedChildView;
import app.qrscan.ShareLinkFragment;
import app.qrscan.StickerPanelView;

import app.animation.PaymentFormCallback;
import app.animation.StarsGiftSheet;
import app.animation.StarsListSheet;
import app.animation.StarsOptionFactory;
import app.animation.StarsPaymentsManager;
import app.animation.StarsTopupDialog;
import app.animation.StarsTopupSheet;

import stories.StoryPlaceProvider;
import stories.StoryPreviewCell;
import stories.StoryTransitionParams;
import stories.StoryViewerPanel;

import storylist.StoriesListView;

import sheets.AnimatedEmojiCell;
import sheets.GifGridPage;
import sheets.GifListAdapter;
import sheets.GifSearchPage;
import widget.LoadingButton;
import sheets.OptionsSheet;
import sheets.PaintTextSheet;
import sheets.PaintTextSheetView;
import sheets.SheetOption;
import sheets.StickerGifSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import webapp.WebAppListFragment;
import webapp.WebAppThemes;

import dialogs.ChatsSearchAdapter;
import dialogs.DialogsListAdapter;

import app.tasks.EmojiPackItem;
import app.tasks.EmojiPacksSheet;
import app.tasks.LanguageListController;
import app.tasks.LanguagesSheet;
import app.tasks.PendingAction;
import app.tasks.SectionedEmojiAdapter;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.g5;
import org.telegram.messenger.l2_2;
import org.telegram.messenger.n2_2;
import org.telegram.messenger.q10;
import org.telegram.messenger.v10;
import org.telegram.messenger.z10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.g4_2;
import org.telegram.ui.Cells.l7_2;
import org.telegram.ui.Cells.n4_2;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.e5_2;
import org.telegram.ui.Components.ep0;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.l80;
import org.telegram.ui.Components.pi0;
import org.telegram.ui.Components.r4_2;
import org.telegram.ui.Components.sq;
import org.telegram.ui.Components.w31;
import org.telegram.ui.Components.wb_2;
import org.telegram.ui.Components.zh_2;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.kw;
import org.telegram.ui.qv;
import org.telegram.ui.tp0;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.zw;

import ui.chat.WalletHistoryActivity;
import ui.chat.WalletSheet;

import app.fonts.FontOption;
import app.fonts.WalletManager;

import editor.EditorStateView;
import editor.StrengthPickerSheet;
import editor.TextEditorView;
import editor.TextStateView;

import app.pelnerio.task.ChatScreen;
import app.pelnerio.task.PremiumFeatureSheet;
import app.pelnerio.task.PremiumHintAction;
import app.pelnerio.task.ScrollingListView;

import app.messaging.Messages;

import drawer.DrawerItem;
import drawer.StoriesMenuDrawer;

import topmessages.TopMessagesSheet;

// Routes a list item click to the owner chosen by kind.
public final class ViewClickDispatcher implements pi0 {
	/**
	 * Selects the branch of d and therefore the type target is cast to; a kind that does not match
	 * the target's real type throws ClassCastException on the first click.
	 */
	public final int kind;
	/**
	 * Owner of the clicked list; every branch reads or mutates its fields directly, so the
	 * dispatcher holds no state of its own.
	 */
	public final Object target;

	public ViewClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Each branch ends with its own return, so exactly one kind's handling runs per click.
	 */
	@Override
	public final void d(int position, View view) {
		int k = this.kind;
		// Kind 0 passes only the view; position is ignored.
		if (k == 0) {
			l80 picker = (l80) this.target;
			picker.h(view);
			return;
		}
		if (k == 1) {
			ChatJoinSheet picker = (ChatJoinSheet) this.target;
			picker.onItemClick(view);
			return;
		}
		// Kind 2 toggles one saved star gift in the sheet's selectedIds set and keeps the action
		// button in step with the set.
		if (k == 2) {
		GiftOptionsSheet giftOptionsSheet = (GiftOptionsSheet) this.target;
		LoadingButton loadingButton = giftOptionsSheet.actionButton;
		HashSet hashSet = giftOptionsSheet.selectedIds;
		w31 listBuilder = giftOptionsSheet.listAdapter;
		if (listBuilder != null) {
			// Adapter rows sit one ahead of the item index, so row 3 reads item 2; a null adapter,
			// a null item or a payload that is not a SavedStarGift makes the click a no-op.
			i31 listItem = listBuilder.G(position - 1);
			if (listItem != null) {
				Object obj = listItem.G;
				if (obj instanceof TL_stars.SavedStarGift) {
					TL_stars.SavedStarGift savedStarGift = (TL_stars.SavedStarGift) obj;
				// The key is msg_id, falling back to saved_id only when msg_id is 0; for example
				// msg_id 0 and saved_id 42 gives key 42.
				long savedId = savedStarGift.msg_id;
				if (savedId == 0) {
					savedId = savedStarGift.saved_id;
				}
				// A present key is removed and unchecked, an absent one added and checked;
				// listItem.e mirrors the state so a rebound cell keeps its check.
				boolean contains = hashSet.contains(Long.valueOf(savedId));
				if (contains) {
					hashSet.remove(Long.valueOf(savedId));
					GiftSheetGiftCell giftSheetGiftCell = (GiftSheetGiftCell) view;
					giftSheetGiftCell.setChecked(false, true);
					listItem.e = false;
				} else {
					hashSet.add(Long.valueOf(savedId));
					GiftSheetGiftCell giftSheetGiftCell = (GiftSheetGiftCell) view;
					giftSheetGiftCell.setChecked(true, true);
					listItem.e = true;
				}
				boolean enabledWhenEmpty = false;
				// The button is enabled only while the set holds at least one id; two selected
				// gifts give an enabled button with count 2.
				loadingButton.setEnabled(hashSet.size() > 0 ? true : enabledWhenEmpty);
				loadingButton.setCount(hashSet.size(), true);
				}
			}
		}
		return;
		}
		// Kind 3 acts only for a KeyedChildView whose document is non-null with a non-zero id, and
		// only while the owner's shareView exists.
		if (k == 3) {
			ControllerHolder emojiPicker = (ControllerHolder) this.target;
			if (view instanceof KeyedChildView) {
				TLRPC.Document document = ((KeyedChildView) view).document;
				if (document != null) {
					long documentId = document.id;
					if (documentId != 0) {
						ShareLinkFragment chatAct = emojiPicker.owner;
						if (chatAct.shareView != null) {
							if (!chatAct.getUserConfig().q()) {
								StickerPanelView panel = chatAct.headerView;
								// When q() is false, an id missing from fallbackIds, or a null
								// headerView, shows the hint and leaves the selection and the
								// recent list untouched.
								if (panel == null || !panel.fallbackIds.contains(documentId)) {
									ChatLayout chatLayout = chatAct.shareView;
									chatLayout.showHint(0, LocaleController.M0(2131746343, null), LocaleController.M0(2131746341, null));
									chatLayout.invalidateViews();
									return;
								}
							}
							ChatLayout chatLayout = chatAct.shareView;
							int currentAccount = chatLayout.currentAccount;
							// One drawable per key is created, attached to the layout and cached
							// in emojiDrawables, so repeat clicks on the same emoji reuse it.
							String emoticon = Messages.withPrefix(documentId, "c:");
							HashMap customEmojiHolders = chatLayout.emojiDrawables;
							if (!customEmojiHolders.containsKey(emoticon)) {
								e5_2 emojiDrawable = e5_2.l(currentAccount, 2, document);
								emojiDrawable.a(chatLayout);
								customEmojiHolders.put(emoticon, emojiDrawable);
							}
							if (emoticon != null && !emoticon.startsWith("c:")) {
								emoticon = emoticon.replace("\ufe0f", "");
							}
							// Clicking a selected key removes it. Otherwise the oldest key at
							// index 0 is dropped once six are held before appending, so the list
							// never exceeds six.
							ArrayList favEmojis = chatLayout.selectedKeys;
							int indexOf = favEmojis.indexOf(emoticon);
							if (indexOf >= 0) {
								favEmojis.remove(indexOf);
							} else {
								if (favEmojis.size() >= 6) {
									favEmojis.remove(0);
								}
								favEmojis.add(emoticon);
							}
							chatLayout.onEmojisChanged();
							chatLayout.invalidateViews();
							StickerPanelView stickerPanel = chatAct.headerView;
							if (stickerPanel != null) {
								// The clicked id moves to the front of the recent list, which is
								// cut back while longer than 21. It is saved as comma-joined ids
								// under "qrAppliedEmoji", so ids 5 and 9 store "5,9", and dirty
								// marks the panel for refresh.
								ArrayList arrayList = stickerPanel.getRecentIds();
								arrayList.remove(Long.valueOf(documentId));
								arrayList.add(0, Long.valueOf(documentId));
								while (arrayList.size() > 21) {
									Messages.removeFromEnd(1, arrayList);
								}
								StringBuilder sb = new StringBuilder();
								for (int i = 0; i < arrayList.size(); i++) {
									if (i > 0) {
										sb.append(',');
									}
									sb.append(arrayList.get(i));
								}
								MessagesController messagesController = MessagesController.s1(stickerPanel.accountId);
								messagesController.h7.edit().putString("qrAppliedEmoji", sb.toString()).apply();
								stickerPanel.dirty = true;
							}
						}
					}
				}
			}
			return;
		}
		// Kind 4 hands the raw position to the sheet's static handler, which applies any offset
		// itself.
		if (k == 4) {
			StarsListSheet.onItemClick((StarsListSheet) this.target, position);
			return;
		}
		// Kind 5 handles the star gift options list, where a row with id -1 expands or collapses
		// and option rows start a gift purchase.
		if (k == 5) {
			StarsGiftSheet popup2 = (StarsGiftSheet) this.target;
			w31 listBuilder2 = popup2.adapter;
			if (listBuilder2 != null) {
				i31 listItem2 = listBuilder2.G(position - 1);
				if (listItem2 != null) {
					w31 listBuilder3 = popup2.adapter;
					// Expanding flips the flag, rebuilds the adapter and scrolls back toward the
					// top with a 200dp offset.
					if (listItem2.d == -1) {
						popup2.expanded = true ^ popup2.expanded;
						listBuilder3.O(true);
						popup2.recyclerListView.w0(0, AndroidUtilities.L(200.0f), sq.g);
					} else if (listItem2.H(StarsOptionFactory.class) && (listItem2.G instanceof TL_stars.TL_starsGiftOption)) {
						// The activity comes from the sheet's context, falling back to
						// LaunchActivity.F1; if both are null the click does nothing.
						Activity lastActivity = AndroidUtilities.W(popup2.getContext());
						if (lastActivity == null) {
							lastActivity = LaunchActivity.F1;
						}
						if (lastActivity != null) {
							long userId = popup2.user.id;
							StarsPaymentsManager paymentsManager = StarsPaymentsManager.getInstance(popup2.currentAccount, false);
							TL_stars.TL_starsGiftOption starsGiftOption2 = (TL_stars.TL_starsGiftOption) listItem2.G;
							GiftResultCallback callback = new GiftResultCallback(popup2, listItem2, userId, 1);
							MessagesController controller = MessagesController.s1(paymentsManager.currentAccount);
							// While m7 is false the gift is requested through a payment form;
							// otherwise the unsupported dialog is shown instead.
							if (!controller.m7) {
								n2_2.a();
								// The purchase copies stars, amount and currency from the chosen
								// option and resolves the recipient from the sheet's user id,
								// wrapped as the invoice purpose.
								TLRPC.TL_inputStorePaymentStarsGift tL_inputStorePaymentStarsGift = new TLRPC.TL_inputStorePaymentStarsGift();
								tL_inputStorePaymentStarsGift.stars = starsGiftOption2.stars;
								tL_inputStorePaymentStarsGift.amount = starsGiftOption2.amount;
								tL_inputStorePaymentStarsGift.currency = starsGiftOption2.currency;
								tL_inputStorePaymentStarsGift.user_id = MessagesController.s1(paymentsManager.currentAccount).o1(userId);
								TLRPC.TL_inputInvoiceStars inputInvoiceStars = new TLRPC.TL_inputInvoiceStars();
								inputInvoiceStars.purpose = tL_inputStorePaymentStarsGift;
								TLRPC.TL_payments_getPaymentForm req = new TLRPC.TL_payments_getPaymentForm();
								JSONObject getParams = WebAppThemes.makeThemeParams(StarsPaymentsManager.getThemeProvider(), false);
								// Theme params are attached only when produced, and flags bit 0
								// marks theme_params as present in the request.
								if (getParams != null) {
									req.theme_params = new TLRPC.TL_dataJSON();
									req.theme_params.data = getParams.toString();
									req.flags |= 1;
								}
								req.invoice = inputInvoiceStars;
								// The reply goes to PaymentFormCallback, which gets the gift
								// callback built from the sheet and row so the result reaches
								// them.
								ConnectionsManager.getInstance(paymentsManager.currentAccount).sendRequest(req, new PaymentFormCallback(paymentsManager, callback, inputInvoiceStars, 4));
								return;
							}
							// The dialog prefers the last fragment's context and resource
							// provider, and uses the activity alone when no fragment context
							// exists.
							BaseFragment lastFragment = LaunchActivity.Q();
							if (lastFragment == null || lastFragment.getContext() == null) {
								StarsPaymentsManager.showUnsupportedDialog(lastActivity, null);
							} else {
								StarsPaymentsManager.showUnsupportedDialog(lastFragment.getContext(), lastFragment.getResourceProvider());
							}
						}
					}
				}
			}
			return;
		}
		// Kind 6 has the same expand row and purchase path as kind 5, but for topup options, with
		// no scroll and with the sheet's purchaseSource passed to buyStars.
		if (k == 6) {
			StarsTopupSheet popup3 = (StarsTopupSheet) this.target;
			w31 listBuilder4 = popup3.adapter;
			if (listBuilder4 != null) {
				i31 listItem3 = listBuilder4.G(position - 1);
				if (listItem3 != null) {
					w31 listBuilder5 = popup3.adapter;
					if (listItem3.d == -1) {
						popup3.expanded = true ^ popup3.expanded;
						listBuilder5.O(true);
					} else if (listItem3.H(StarsOptionFactory.class) && (listItem3.G instanceof TL_stars.TL_starsTopupOption)) {
						Activity lastActivity2 = AndroidUtilities.W(popup3.getContext());
						if (lastActivity2 == null) {
							lastActivity2 = LaunchActivity.F1;
						}
						if (lastActivity2 != null) {
							StarsPaymentsManager.getInstance(popup3.currentAccount, false).buyStars(lastActivity2, (TL_stars.TL_starsTopupOption) listItem3.G, new EmulateSendCallback(3, popup3, listItem3), popup3.purchaseSource);
						}
					}
				}
			}
			return;
		}
		// Kind 7 repeats kind 6 for the dialog form, scrolling with a 300dp offset on expand and
		// passing a null purchase source.
		if (k == 7) {
			StarsTopupDialog topupDialog = (StarsTopupDialog) this.target;
			w31 listBuilder6 = topupDialog.adapter;
			if (listBuilder6 != null) {
				i31 listItem4 = listBuilder6.G(position - 1);
				if (listItem4 != null) {
					w31 listBuilder7 = topupDialog.adapter;
					if (listItem4.d == -1) {
						topupDialog.expanded = true ^ topupDialog.expanded;
						listBuilder7.O(true);
						topupDialog.recyclerListView.w0(0, AndroidUtilities.L(300.0f), null);
					} else if (listItem4.H(StarsOptionFactory.class) && (listItem4.G instanceof TL_stars.TL_starsTopupOption)) {
						Activity lastActivity3 = AndroidUtilities.W(topupDialog.getContext());
						if (lastActivity3 == null) {
							lastActivity3 = LaunchActivity.F1;
						}
						if (lastActivity3 != null) {
							StarsPaymentsManager.getInstance(topupDialog.currentAccount, false).buyStars(lastActivity3, (TL_stars.TL_starsTopupOption) listItem4.G, new EmulateSendCallback(4, topupDialog, listItem4), null);
						}
					}
				}
			}
			return;
		}
		if (k == 8) {
			qv wallpapersPopup = (qv) this.target;
			wallpapersPopup.i((StoryPreviewCell) view, false);
			return;
		}
		// Kind 9 reacts only to l7_2 cells and uses the message object they hold.
		if (k == 9) {
		StoriesListView storyListPopup = (StoriesListView) this.target;
		ep0 chatGallery = storyListPopup.sharedMediaModel;
		BaseFragment chatLaunchActivity = chatGallery.a;
		if (view instanceof l7_2) {
			MessageObject messageObject = ((l7_2) view).getMessageObject();
			// When H.F1 is false the story viewer opens at the message id. Otherwise
			// c(messageObject) decides between g and e on the gallery.
			if (!chatGallery.H.F1) {
				StoryViewerPanel storyViewer = chatLaunchActivity.getOrCreateStoryViewer();
				Context context = storyListPopup.getContext();
				int messageId = messageObject.f1();
				StoryPlaceProvider provider = storyListPopup.placeProvider;
				StoryTransitionParams transitionParams = StoryTransitionParams.from(storyListPopup.listContainer);
				// The viewer's bottom clip grows by 68dp only when the host is a ProfileActivity
				// with s1 set.
				int dp = chatLaunchActivity instanceof ProfileActivity && ((ProfileActivity) chatLaunchActivity).s1 ? AndroidUtilities.L(68.0f) : 0;
				transitionParams.bottomClip += dp;
				storyViewer.open(context, messageId, provider, transitionParams);
			} else if (chatGallery.c(messageObject)) {
				chatGallery.g(messageObject);
			} else {
				chatGallery.e(messageObject);
			}
		}
		return;
		}
		// Kind 10 indexes the static SheetOption list with the raw position; with no callback the
		// click is ignored.
		if (k == 10) {
			z10 callback2 = ((OptionsSheet) this.target).callback;
			if (callback2 != null) {
				callback2.a((SheetOption) SheetOption.getOptions().get(position));
			}
			return;
		}
		// Kind 11 forwards an inline result together with its document, or a bare document with a
		// null result, using the TRUE flag and then dismissing. Any other item leaves the sheet
		// open.
		if (k == 11) {
			GifSearchPage popup4 = (GifSearchPage) this.target;
			StickerGifSheet popup5 = popup4.sheet;
			Object item = popup4.adapter.getItem(position);
			if (item instanceof TLRPC.BotInlineResult) {
				TLRPC.BotInlineResult bir = (TLRPC.BotInlineResult) item;
				TLRPC.Document document4 = bir.document;
				v10 stickerListener2 = popup5.stickerListener;
				if (stickerListener2 != null) {
					stickerListener2.j(bir, document4, Boolean.TRUE);
				}
				popup5.dismiss();
				return;
			}
			if (item instanceof TLRPC.Document) {
				TLRPC.Document document5 = (TLRPC.Document) item;
				v10 stickerListener3 = popup5.stickerListener;
				if (stickerListener3 != null) {
					stickerListener3.j(null, document5, Boolean.TRUE);
				}
				popup5.dismiss();
				return;
			}
			return;
		}
		// Kind 12 resolves a document for the clicked grid cell through a chain of fallbacks and
		// forwards it with the FALSE flag.
		if (k == 12) {
			GifGridPage popup6 = (GifGridPage) this.target;
			StickerGifSheet popup7 = popup6.sheet;
			GifListAdapter gifBottomListPopup = popup6.adapter;
			// Negative positions and views whose holder has view type 4 are ignored.
			if (position >= 0 && ((RecyclerView) view.getParent()).getChildViewHolder(view).getItemViewType() != 4) {
				ArrayList arrayList2 = gifBottomListPopup.documents;
				ArrayList arrayList3 = gifBottomListPopup.documentIds;
				TLRPC.Document document = null;
				Object selected = null;
				// The document list supplies the first candidate only when position lies inside
				// it.
				if (position < arrayList2.size()) {
					document = (TLRPC.Document) gifBottomListPopup.documents.get(position);
					selected = document;
				}
				// This compares by identity, so a null actionItem with no document found matches
				// too, running any pending action and dismissing before the fallbacks.
				if (selected == popup7.actionItem) {
					PendingAction action = popup7.onActionClick;
					if (action != null) {
						action.run();
					}
					popup7.dismiss();
					return;
				}
				// An id of 0 means no id entry exists for this position, which skips the lookup
				// fallback below.
				long documentId = position < arrayList3.size() ? ((Long) arrayList3.get(position)).longValue() : 0L;
				// Fallback order is the cell's animated drawable document, then a lookup by id for
				// the sheet's account; if all fail nothing is sent and the sheet stays open.
				if (selected == null && (view instanceof AnimatedEmojiCell)) {
					e5_2 emojiDrawable = ((AnimatedEmojiCell) view).animatedDrawable;
					if (emojiDrawable != null) {
						document = emojiDrawable.e;
						selected = document;
					}
				}
				if (selected == null && documentId != 0) {
					document = e5_2.e(popup7.currentAccount, documentId);
					selected = document;
				}
				if (selected != null) {
					v10 stickerListener4 = popup7.stickerListener;
					if (stickerListener4 != null) {
						// The inline result is looked up by document id, so plain stickers pass
						// whatever inlineResults holds for that id.
						stickerListener4.j(gifBottomListPopup.inlineResults.get(document.id), document, Boolean.FALSE);
					}
					popup7.dismiss();
				}
			}
			return;
		}
		// Kind 13 takes the font at the raw position and applies it to the text view. It saves it
		// to WalletManager and its "typeface" preference, updates a TextStateView if one is
		// current, then refreshes state.
		if (k == 13) {
			PaintTextSheet textSheet = (PaintTextSheetView) this.target;
			FontOption fontOption = (FontOption) FontOption.getAll().get(position);
			textSheet.textView.setTypeface(fontOption.name);
			WalletManager walletManager = WalletManager.getInstance(textSheet.currentAccount);
			String typeface = walletManager.typeface = fontOption.name;
			walletManager.preferences.edit().putString("typeface", typeface).apply();
			EditorStateView currentStateView = textSheet.currentState;
			if (currentStateView instanceof TextStateView) {
				((TextStateView) currentStateView).setTypeface(fontOption);
			}
			textSheet.updateState(false);
			return;
		}
		if (k == 14) {
			WalletHistoryActivity historyActivity = (WalletHistoryActivity) this.target;
			WalletHistoryActivity.onItemClick(historyActivity, position);
			return;
		}
		if (k == 15) {
			ListBuilder listBuilder8 = ((WalletSheet) this.target).balanceCell;
			if (listBuilder8 != null) {
				listBuilder8.getItem(position - 1);
			}
			return;
		}
		if (k == 16) {
			WebAppListFragment listFragment = (WebAppListFragment) this.target;
			WebAppListFragment.onItemClick(listFragment, position);
			return;
		}
		// Kind 17 first handles n4_2 cells with F set by passing their dialog id to a5, stopping
		// even when there is no delegate.
		if (k == 17) {
			ChatsSearchAdapter searchAdapter = (ChatsSearchAdapter) this.target;
			if (view instanceof n4_2) {
				n4_2 chatCell = (n4_2) view;
				if (chatCell.F) {
					if (searchAdapter.delegate != null) {
						searchAdapter.delegate.a.a5(chatCell.getDialogId(), view);
					}
					return;
				}
			}
			kw delegate = searchAdapter.delegate;
			if (delegate != null) {
				zw chatActivity = delegate.a;
				// Other views must carry the dialog id as a Long tag; any other tag type throws
				// here.
				long dialogId = ((Long) view.getTag()).longValue();
				// In m2 mode only dialogs accepted by w5 act. A non-empty J2 goes through c4, p5
				// and k(true), while an empty one calls b4, and no chat is opened either way.
				if (chatActivity.m2) {
					if (chatActivity.w5(dialogId)) {
						if (!chatActivity.J2.isEmpty()) {
							chatActivity.c4(dialogId, chatActivity.t3(dialogId, null));
							chatActivity.p5();
							zw.E2(chatActivity).k(true);
						} else {
							chatActivity.b4(dialogId, 0L, true, null);
						}
					}
					return;
				}
				Bundle bundle = new Bundle();
				// Ids for which g5.E holds go in as user_id; otherwise the id is negated into
				// chat_id, so dialog -100 gives chat_id 100.
				if (g5.E(dialogId)) {
					bundle.putLong("user_id", dialogId);
				} else {
					bundle.putLong("chat_id", -dialogId);
				}
				chatActivity.W3();
				// When R1 holds and f0 exists, every f0 adapter and q2 record the opened dialog
				// before v5(512, true) runs.
				if (AndroidUtilities.R1() && chatActivity.f0 != null) {
					for (int i4 = 0; i4 < chatActivity.f0.length; i4++) {
						DialogsListAdapter dialogsAdapter = chatActivity.f0[i4].d;
						chatActivity.q2.a = dialogId;
						dialogsAdapter.openedDialogId = dialogId;
					}
					int updateMask = MessagesController.G8;
					chatActivity.v5(512, true);
				}
				// The chat opens only when E approves the bundle, and the o2 path posts k(4) on
				// the notification center first.
				if (chatActivity.o2 != null) {
					if (chatActivity.getMessagesController().E(bundle, chatActivity, null, null)) {
						chatActivity.getNotificationCenter().k(4);
						chatActivity.presentFragment(new ChatActivity(bundle));
						return;
					}
					return;
				} else if (chatActivity.getMessagesController().E(bundle, chatActivity, null, null)) {
					chatActivity.presentFragment(new ChatActivity(bundle));
					return;
				} else {
					return;
				}
			}
			return;
		}
		// Kind 18 picks the item from the search results at position - 1 with a bounds check, or
		// by section and row, returning when either is negative.
		if (k == 18) {
			EmojiPacksSheet groupmojisPopup = (EmojiPacksSheet) this.target;
			SectionedEmojiAdapter sectionsAdapter = groupmojisPopup.sectionsAdapter;
			zh_2 chat2 = groupmojisPopup.b;
			Object listItem = null;
			if (groupmojisPopup.listView.getAdapter() == groupmojisPopup.searchAdapter) {
				ArrayList results = groupmojisPopup.searchAdapter.results;
				int index = position - 1;
				if (index >= 0 && index < results.size()) {
					listItem = results.get(index);
				}
			} else {
				int section = sectionsAdapter.getSectionForPosition(position);
				int row = sectionsAdapter.getPositionInSection(position);
				if (row < 0 || section < 0) {
					return;
				}
				listItem = sectionsAdapter.getItem(section, row);
			}
			// Only EmojiPackItem rows act. Without q() for account E3 a premium sheet appears when
			// X1 exists; otherwise the pack's input set goes to r4_2.X with the dialog id.
			if (listItem instanceof EmojiPackItem) {
				if (!UserConfig.i(chat2.E3).q()) {
					if (chat2.X1 != null) {
						new PremiumFeatureSheet(chat2.X1, groupmojisPopup.getContext(), chat2.E3, true, 31, false, null).show();
					}
				} else {
					int account = chat2.E3;
					long dialogId = chat2.b1();
					EmojiPackItem packItem = (EmojiPackItem) listItem;
					r4_2.X(account, packItem.getInputSet(), dialogId, new SwitchCallback(28, groupmojisPopup, packItem));
				}
			}
			return;
		}
		// Kind 19 reads the row at position - 1, ignores a null row and lets the controller
		// consume the click first.
		if (k == 19) {
			LanguagesSheet suggestedLanguagesPopup = (LanguagesSheet) this.target;
			i31 listItem5 = suggestedLanguagesPopup.adapter.G(position - 1);
			if (listItem5 == null) {
				return;
			}
			LanguageListController listController = suggestedLanguagesPopup.controller;
			if (listController.handleClick(listItem5)) {
				return;
			}
			int itemId = listItem5.d;
			int showMoreId = LanguagesSheet.ID_SHOW_MORE;
			// Id -1 shows all and id -2 shows fewer. Both set the same flag on the sheet and the
			// controller so they stay in step before the adapter and list rebuild.
			if (itemId == -1) {
				suggestedLanguagesPopup.showAll = true;
				listController.showAll = true;
				suggestedLanguagesPopup.adapter.O(true);
				suggestedLanguagesPopup.updateList(true);
			} else {
				int showLessId = LanguagesSheet.ID_SHOW_LESS;
				if (itemId == -2) {
					suggestedLanguagesPopup.showAll = false;
					listController.showAll = false;
					suggestedLanguagesPopup.adapter.O(true);
					suggestedLanguagesPopup.updateList(true);
				}
			}
			return;
		}
		// Kind 20 expands on item id 150 and collapses on 151; other ids do nothing.
		if (k == 20) {
			TopMessagesSheet topMessagesPopup = (TopMessagesSheet) this.target;
			int itemId = topMessagesPopup.adapter.G(position - 1).d;
			if (itemId == 151) {
				topMessagesPopup.setExpanded(false);
			} else if (itemId == 150) {
				topMessagesPopup.setExpanded(true);
			}
			return;
		}
		// Kind 21 runs the item's action and then hides the drawer; a null action leaves it open.
		if (k == 21) {
			StoriesMenuDrawer bottomSheetStoriesDrawer = (StoriesMenuDrawer) this.target;
			Runnable runnable = ((DrawerItem) bottomSheetStoriesDrawer.items.get(position)).action;
			if (runnable != null) {
				runnable.run();
				bottomSheetStoriesDrawer.hide(false);
				return;
			}
			return;
		}
		// Kind 22 repeats kind 13's font selection and persistence on the editor view.
		if (k == 22) {
			TextEditorView editorView = (tp0) this.target;
			FontOption fontOption2 = (FontOption) FontOption.getAll().get(position);
			editorView.textView.setTypeface(fontOption2.name);
			WalletManager walletManager2 = WalletManager.getInstance(editorView.currentAccount);
			String typeface2 = walletManager2.typeface = fontOption2.name;
			walletManager2.preferences.edit().putString("typeface", typeface2).apply();
			EditorStateView currentStateView2 = editorView.currentState;
			if (currentStateView2 instanceof TextStateView) {
				((TextStateView) currentStateView2).setTypeface(fontOption2);
			}
			editorView.updateState(false);
			return;
		}
		// Kind 23 reports the value at position to onSelected, stores it under the setting's key
		// and marks it changed.
		if (k == 23) {
			StrengthPickerSheet pickerSheet = (StrengthPickerSheet) this.target;
			pickerSheet.onSelected.accept(pickerSheet.setting.valueAt(position));
			WalletManager shakeStrengthSetting = pickerSheet.setting;
			int value = shakeStrengthSetting.valueAt(position);
			shakeStrengthSetting.values.put(shakeStrengthSetting.key, value);
			shakeStrengthSetting.changed = true;
			return;
		}
		// Every kind outside 0 to 24, including negatives, lands here.
		if (k != 24) {
			ScrollingListView listView = (ScrollingListView) this.target;
			if (view != null) {
				listView.selectChild(view, true);
				listView.scrollPending = false;
				// The view is centered by scrolling top minus half the leftover height; a 1000px
				// list, a 200px view and top 700 give a scroll of 700 - 400 = 300.
				listView.w0(0, view.getTop() - ((listView.getMeasuredHeight() - view.getMeasuredHeight()) / 2), AndroidUtilities.H);
				return;
			}
			return;
		}
		// Kind 24 toggles channels or users in the screen's shared selectedItems set.
		ChatScreen chatScreen = (ChatScreen) this.target;
		HashSet selectedItems = chatScreen.selectedItems;
		// A channel cell toggles its chat, shows the new membership on its checkbox and refreshes
		// the selection.
		if (view instanceof org.telegram.ui.Cells.n_2) {
			org.telegram.ui.Cells.n_2 channelCell = (org.telegram.ui.Cells.n_2) view;
			TLRPC.Chat currentChannel = channelCell.getCurrentChannel();
			if (selectedItems.contains(currentChannel)) {
				selectedItems.remove(currentChannel);
			} else {
				selectedItems.add(currentChannel);
			}
			boolean contains = selectedItems.contains(currentChannel);
			channelCell.r.a(contains, true);
			chatScreen.updateSelection();
			return;
		}
		if (view instanceof g4_2) {
			// When selection is disallowed, screen types 11 and 34 ignore user cells.
			if (!chatScreen.selectionAllowed) {
				int type = chatScreen.type;
				if (type == 11 || type == 34) {
					return;
				}
			}
			g4_2 userCell = (g4_2) view;
			Object currentObject = userCell.getObject();
			// Cells without P toggle like channels. Cells with P shake and show a premium hint
			// instead.
			if (!userCell.P) {
				if (selectedItems.contains(currentObject)) {
					selectedItems.remove(currentObject);
				} else {
					selectedItems.add(currentObject);
				}
				userCell.c(selectedItems.contains(currentObject), true);
				chatScreen.updateSelection();
				return;
			}
			if (currentObject instanceof TLRPC.User) {
				long currentUserId = ((TLRPC.User) currentObject).id;
				// The shake direction is negated on every press, so consecutive shakes alternate
				// sides.
				AndroidUtilities.G3(chatScreen.shakeDirection = -chatScreen.shakeDirection, userCell, null);
				l2_2.E.a();
				String userName = "";
				// The name is resolved only for non-negative ids and stays empty otherwise.
				if (currentUserId >= 0) {
					userName = q10.k(MessagesController.s1(chatScreen.currentAccount).a2(currentUserId));
				}
				wb_2 premiumHint;
				// When E3 holds the hint uses the Q form; otherwise it uses the K form with an
				// extra label and a PremiumHintAction.
				if (MessagesController.s1(chatScreen.currentAccount).E3()) {
					premiumHint = new bc_2((FrameLayout) chatScreen.fragmentView, chatScreen.resourceProvider).Q(R.raw.star_premium_2, 36, AndroidUtilities.X2(LocaleController.a0(null, null, 2131743563, userName)));
				} else {
					premiumHint = new bc_2((FrameLayout) chatScreen.fragmentView, chatScreen.resourceProvider).K(R.raw.star_premium_2, AndroidUtilities.X2(LocaleController.a0(null, null, 2131743563, userName)), LocaleController.M0(2131743562, null), new PremiumHintAction(chatScreen, 0));
				}
				premiumHint.j();
			}
		}
	}
}
