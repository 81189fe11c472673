/*
 * Turns one asynchronous result into the follow-up action it was waiting for. The cases cover math
 * page blocks in the page editor, inline token replacement in a text field, call debug upload,
 * restoring a bot web-app sheet, article viewer menu and address-bar input, boost status, dialog
 * cell rebinding, several message-sending variants, translation refresh, wallpaper patterns,
 * attach-menu bot toggling and web-app permissions. A caller builds an instance with a kind and
 * two context objects, then hands it to an asynchronous producer, which later calls onResult with
 * the value. Several cases continue the flow by building further callback objects, and kind 23
 * calls a nested DispatchCallback. The instance holds only its three final fields, so a repeated
 * onResult call runs the same branch again on the same context objects.
 */
package app.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pelnerio.android.R;

import app.callbacks.EmulateSendCallback;

import image.bitmap.BitmapWithFrames;

import layout.LayoutHelper;

import app.countrypicker.PollStatsSheet;

import quickreplies.QuickReplies;
import tasks.QuickReply;

import app.pelnerio.task.ChatScreen;

import themes.DarkThemeProvider;

import uris.ToastHelper;

import webapp.BotWebViewSheet;
import webapp.BottomButton;
import webapp.BottomButtonsView;
import webapp.ButtonParams;
import webapp.ButtonRenderer;
import webapp.OrientationListener;
import webapp.SensorsController;
import webapp.WebAppFragment;

import webbuttons.BottomButtonsState;

import widgets.TabsCallback;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BackButtonDrawable;
import org.telegram.messenger.DialogEntry;
import org.telegram.messenger.DialogList;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.PageConstants;
import org.telegram.messenger.PeerColors;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.SendMessageParams;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.SuggestionParams;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserData;
import org.telegram.messenger.voip.VoIPDebugToSend;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stats;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ProgressDialog;
import org.telegram.ui.ActionBar.SheetOverlay;
import org.telegram.ui.ActionBar.SheetParams;
import org.telegram.ui.ActionBar.SheetState;
import org.telegram.ui.ActionBar.SheetStateManager;
import org.telegram.ui.ActionBar.TabsController;
import org.telegram.ui.ActionBar.TabsPanel;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescriptions;
import org.telegram.ui.ActionBar.ThemeKey;
import org.telegram.ui.ActionBar.ViewStyles;
import org.telegram.ui.Cells.ChatBubbleDrawable;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Components.AlertsHelper;
import org.telegram.ui.Components.AttachAlert;
import org.telegram.ui.Components.AttachBotButton;
import org.telegram.ui.Components.BackgroundDrawable;
import org.telegram.ui.Components.BulletinBuilder;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ChatOption;
import org.telegram.ui.Components.EffectButton;
import org.telegram.ui.Components.RadioButton;
import org.telegram.ui.Components.ScheduleCallback;
import org.telegram.ui.Components.ShareSheet;
import org.telegram.ui.ArticleAction;
import org.telegram.ui.ArticleCallback;
import org.telegram.ui.ArticleClickListener;
import org.telegram.ui.ArticlePage;
import org.telegram.ui.BlockUtils;
import org.telegram.ui.BoostsFragment;
import org.telegram.ui.ChatAction;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.ChatDelegate;
import org.telegram.ui.ChatRunnable;
import org.telegram.ui.DialogCell;
import org.telegram.ui.DialogsAdapter;
import org.telegram.ui.FontCell;
import org.telegram.ui.FontSizeCell;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.MenuButton;
import org.telegram.ui.OpenExternalAction;
import org.telegram.ui.OpenUrlAction;
import org.telegram.ui.OptionsHolder;
import org.telegram.ui.PeerHeaderView;
import org.telegram.ui.PendingAction;
import org.telegram.ui.ProfileScreen;
import org.telegram.ui.QuickReplyNameCallback;
import org.telegram.ui.SendResultCallback;
import org.telegram.ui.ToggleBotCallback;
import org.telegram.ui.WallpaperCell;
import org.telegram.ui.web.BookmarksSheet;
import org.telegram.ui.web.BotWebView;
import org.telegram.ui.web.HistorySheet;
import org.telegram.ui.web.PageMeta;
import org.telegram.ui.web.SearchEngine;
import org.telegram.ui.web.SearchHistory;
import org.telegram.ui.web.TextSizeSheet;
import org.telegram.ui.web.WebViewContainer;
import org.dorveno.auth.DorveNoViewUtils;

/**
 * Routes a one-argument result to one of many handlers chosen by kind. The first and second fields
 * hold the context captured when the callback was built, and arg is the delivered value. Each case
 * casts all three to fixed types, so whoever builds an instance must pass objects that match that
 * kind, or onResult throws ClassCastException.
 */
public final class DispatchCallback implements ResultCallback2 {

    /**
     * Selects the switch branch in onResult; values 0 through 28 have their own cases, and any
     * other value, negative ones included, falls into the web-app permission default.
     */
    public final int kind;
    /**
     * Primary context object for the chosen kind, usually the screen, adapter or helper that owns
     * the follow-up work; its runtime type must match the cast in that kind's case.
     */
    public final Object first;
    /**
     * Secondary context object for the kind, such as the block being edited, a shared array or a
     * nested callback; several kinds accept null here and test for it.
     */
    public final Object second;

    /**
     * Stores the three values without checking them, so a kind that does not match its objects
     * only fails later, inside onResult.
     */
    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each case casts first, second and arg to that kind's fixed types at entry and then works
     * only with those locals; nothing runs after the switch, so a return inside a case ends the
     * call just as break does.
     */
    @Override
    public final void onResult(Object arg) {
        // Every case ends in break or return, so exactly one branch runs per call and no case
        // falls through into the next.
        switch (kind) {
            // Math editor result for a holder whose editor field carries the adapter: arg is the
            // new formula source.
            case 0: {
                ComposeHost holder = (ComposeHost) first;
                TL_iv.pageBlockMath block = (TL_iv.pageBlockMath) second;
                String source = (String) arg;
                AudioAdapter adapter = holder.editor;
                // A null block means the formula is new and gets inserted. A non-null block is
                // edited in place and then the list is redrawn.
                if (block != null) {
                    block.source = source;
                    // The block object is already in the list, so only a redraw is needed and no
                    // insert takes place.
                    adapter.listAdapter.update(false);
                } else {
                    TL_iv.pageBlockMath newBlock = new TL_iv.pageBlockMath();
                    newBlock.source = source;
                    adapter.insertBlock(newBlock);
                }
                break;
            }
            // Replaces an existing inline token span in an editable field with a new token built
            // from the name passed in arg.
            case 1: {
                EditText2 editText = (EditText2) first;
                ClassTokenEntry span = (ClassTokenEntry) second;
                String name = (String) arg;
                // An empty or null name leaves the text untouched, so the old token stays.
                if (!TextUtils.isEmpty(name)) {
                    final Editable text = editText.getText();
                    final int start = text.getSpanStart(span);
                    final int end = text.getSpanEnd(span);
                    // getSpanStart and getSpanEnd return -1 when the span is no longer attached to
                    // the text; in that case the old token has gone and nothing is replaced.
                    if (start >= 0 && end >= 0) {
                        // The token is sized from the page font size plus 4, converted to pixels
                        // with dp, and takes the field's current text colour.
                        ClassTokenEntry newSpan = ClassTokenEntry.create(
                                name,
                                editText.getCurrentTextColor(),
                                AndroidUtilities.dp(PageConstants.fontSize + 4)
                        );
                        // A null result from create means no token could be built, and the text is
                        // then left as it was.
                        if (newSpan != null) {
                            // The lock state is cleared around the replacement and restored
                            // afterward, so the field ends in the same locked state it had before.
                            boolean wasLocked = editText.locked;
                            if (wasLocked) editText.setLocked(false);
                            // A single space carries the new span, so the token takes exactly one
                            // character of the text.
                            SpannableString str = new SpannableString(" ");
                            str.setSpan(newSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Both ends are clamped to the current length before replace. For
                            // example, start 5, end 9 and length 7 give safeStart 5 and safeEnd 7,
                            // so replace never gets an index past the end and never gets an end
                            // before its start.
                            int safeStart = Math.max(0, Math.min(start, editText.length()));
                            int safeEnd = Math.max(safeStart, Math.min(end, editText.length()));
                            text.replace(safeStart, safeEnd, str);
                            // The cursor goes just after the inserted token and is clamped to the
                            // new length, so with safeStart 5 it lands at 6.
                            editText.setSelection(Math.min(safeStart + 1, editText.length()));
                            if (wasLocked) editText.setLocked(true);
                        }
                    }
                }
                break;
            }
            // Same flow as kind 0, but the holder exposes the adapter through its adapter field.
            case 2: {
                MathEditorHost host = (MathEditorHost) first;
                TL_iv.pageBlockMath block = (TL_iv.pageBlockMath) second;
                String source = (String) arg;
                AudioAdapter adapter = host.adapter;
                if (block != null) {
                    block.source = source;
                    adapter.listAdapter.update(false);
                } else {
                    TL_iv.pageBlockMath newBlock = new TL_iv.pageBlockMath();
                    newBlock.source = source;
                    host.adapter.insertBlock(newBlock);
                }
                break;
            }
            // Edits an existing math block in place. Unlike kinds 0 and 2, block must be non-null
            // here, because its source is read right away.
            case 3: {
                AudioAdapter adapter = (AudioAdapter) first;
                TL_iv.pageBlockMath block = (TL_iv.pageBlockMath) second;
                String source = (String) arg;
                // TextUtils.equals counts two nulls as equal, so an unchanged source, null
                // included, skips the edit, the redraw and the change notification.
                if (!TextUtils.equals(source, block.source)) {
                    // The change tracker is optional. When present, the source swap and redraw are
                    // bracketed by beginChange and endChange, so they are recorded as one change.
                    if (adapter.changeTracker != null) {
                        adapter.changeTracker.beginChange();
                    }
                    block.source = source;
                    adapter.listAdapter.update(false);
                    if (adapter.changeTracker != null) {
                        adapter.changeTracker.endChange();
                    }
                    // The content listener hears about the change only after endChange, and only
                    // when the source actually changed.
                    adapter.contentListener.onContentChanged();
                }
                break;
            }
            // The uploaded file reference arrives in arg and is passed, together with the pending
            // debug request, to the static upload handler on VoIPDebugToSend.
            case 4: {
                VoIPDebugToSend self = (VoIPDebugToSend) first;
                TL_phone.saveCallDebug debug = (TL_phone.saveCallDebug) second;
                TLRPC.InputFile file = (TLRPC.InputFile) arg;
                VoIPDebugToSend.onFileUploaded(self, debug, file);
                break;
            }
            // Rebuilds a bot web-app sheet inside the fragment passed in arg, restoring it from a
            // saved SheetState when the state carries props.
            case 5: {
                SheetStateManager getter = (SheetStateManager) first;
                SheetState params = (SheetState) second;
                BaseFragment locFragment = (BaseFragment) arg;
                // With no fragment there is nothing to attach the sheet to, so the call ends here.
                if (locFragment == null) {
                    break;
                }
                // A chat screen's keyboard and emoji popup are closed before any sheet is built,
                // so they do not stay open beneath it.
                if (locFragment instanceof ChatActivity) {
                    ChatActivity chatAct = (ChatActivity) locFragment;
                    if (chatAct.chatActivityEnterView != null) {
                        chatAct.chatActivityEnterView.closeKeyboard();
                        chatAct.chatActivityEnterView.hidePopup(true, false, true);
                    }
                }
                // Both a context and a parent activity are needed to build and host the sheet. The
                // keyboard step above has already run when this check fails.
                if (locFragment.getContext() == null || locFragment.getParentActivity() == null) {
                    break;
                }
                BotWebViewSheet web;
                // A missing state or missing props leads to a plain new sheet with only its parent
                // activity set.
                if (params == null || params.props == null) {
                    web = new BotWebViewSheet(
                            locFragment.getContext(),
                            locFragment.getResourceProvider()
                    );
                    web.parentActivity = locFragment.getParentActivity();
                } else {
                    // Restore path: the new sheet is flagged restored, and every visual and
                    // behavioural setting is copied from the saved state before it is shown.
                    web = new BotWebViewSheet(
                            locFragment.getContext(),
                            locFragment.getResourceProvider()
                    );
                    web.parentActivity = locFragment.getParentActivity();
                    web.restored = true;
                    // The saved custom-background flag is assigned to the sheet and tested in the
                    // same expression, so the saved colour is applied only when that flag is true.
                    if (web.customBackground = params.customBackground) {
                        web.setBackgroundColor(params.backgroundColor, false);
                    }
                    int color;
                    // Without a custom header colour, the colour comes from the saved theme key,
                    // with keyWindowBackground used when the key is negative; for example, key -1
                    // resolves keyWindowBackground through the sheet's resource provider.
                    if (!params.customHeaderColor) {
                        int defaultColor;
                        if (params.headerColorKey < 0) {
                            defaultColor = Theme.keyWindowBackground;
                        } else {
                            defaultColor = params.headerColorKey;
                        }
                        color = Theme.getColor(defaultColor, web.resourcesProvider);
                    } else {
                        color = params.headerColor;
                    }
                    // The last argument false applies the header colour without animating it, as
                    // the other restore calls here do.
                    web.setHeaderColor(color, params.customHeaderColor, false);
                    web.setNavigationBarColor(params.navigationBarColor, false);
                    web.confirmClose = params.confirmClose;
                    web.settingsVisible = params.settingsVisible;
                    web.backButtonVisible = params.backButtonVisible;
                    // The container must learn the restored back-button visibility as well as the
                    // sheet field, because the two are kept separately.
                    web.webViewContainer.setIsBackButtonVisible(web.backButtonVisible);
                    web.windowView.setAllowSwipes(params.allowSwipes);
                    // A visible back button gets the back arrow icon, and otherwise the close
                    // icon.
                    AndroidUtilities.setIcon(
                            web.actionBar.getBackButton(),
                            (web.backButtonVisible) ? R.drawable.ic_ab_back : R.drawable.ic_close_white
                    );
                    // When a back drawable exists it is switched to match the same flag and
                    // invalidated, so its arrow and close state agrees with the icon set just
                    // above.
                    BackButtonDrawable backDrawable = web.backDrawable;
                    if (backDrawable != null) {
                        backDrawable.showBack = web.backButtonVisible;
                        backDrawable.icon.setBack(backDrawable.showBack);
                        backDrawable.invalidate();
                    }
                    // The saved layout flags are copied before the sensors and bottom buttons,
                    // which are restored next.
                    web.expanded = params.expanded;
                    web.fullscreen = params.fullscreen;
                    web.preventSwipeClose = params.preventSwipeClose;
                    web.sensors = params.sensors;
                    // A saved sensor controller is reused as is; its listeners are registered
                    // again only when the controller was paused.
                    if (web.sensors != null) {
                        SensorsController sensors = web.sensors;
                        OrientationListener orientationListener = sensors.orientationListener;
                        SensorManager manager = sensors.sensorManager;
                        // Register the listeners again if they were paused
                        if (sensors.paused) {
                            sensors.paused = false;
                            // With no sensor manager, the paused flag is still cleared but no
                            // listener is registered.
                            if (manager != null) {
                                if (sensors.accelerometer != null) {
                                    manager.registerListener(sensors.accelerometerListener, sensors.accelerometer,
                                            SensorsController.toSensorDelay(sensors.accelerometerRate));
                                }
                                if (sensors.gyroscope != null) {
                                    manager.registerListener(sensors.gyroscopeListener, sensors.gyroscope,
                                            SensorsController.toSensorDelay(sensors.gyroscopeRate));
                                }
                                // The rotation and game-rotation sensors share the one orientation
                                // listener and the orientation rate; each is registered only if
                                // that sensor exists.
                                if (sensors.rotationSensor != null) {
                                    manager.registerListener(orientationListener, sensors.rotationSensor,
                                            SensorsController.toSensorDelay(sensors.orientationRate));
                                }
                                if (sensors.gameRotationSensor != null) {
                                    manager.registerListener(orientationListener, sensors.gameRotationSensor,
                                            SensorsController.toSensorDelay(sensors.orientationRate));
                                }
                                if (sensors.motionSensor != null) {
                                    manager.registerListener(sensors.motionListener, sensors.motionSensor,
                                            SensorsController.toSensorDelay(sensors.motionRate));
                                }
                            }
                        }
                    }
                    // Saved bottom button state is optional. When it exists it replaces the view's
                    // state, and both buttons are redrawn from it without animation.
                    BottomButtonsState actions = params.buttonsState;
                    if (actions != null) {
                        BottomButtonsView botsCompose = web.bottomButtons;
                        // The total height is read before the new state is applied, so a change in
                        // height can be detected afterwards.
                        int referenceHeight = botsCompose.getTotalHeight();
                        botsCompose.state = actions;
                        BottomButton[] buttons = botsCompose.buttons;
                        // The views use index 0 for the main button and index 1 for the secondary
                        // one.
                        ButtonRenderer.apply(
                                buttons[0].content,
                                (ButtonParams) actions.mainButton,
                                false
                        );
                        ButtonRenderer.apply(
                                buttons[1].content,
                                (ButtonParams) actions.secondaryButton,
                                false
                        );
                        botsCompose.invalidate();
                        // The height callback runs only when the height really changed and a
                        // callback is set. Growth from 48 to 96 runs it after 200 ms, while
                        // shrinking runs it at once.
                        if (referenceHeight != botsCompose.getTotalHeight() && botsCompose.onHeightChanged != null) {
                            if (referenceHeight < botsCompose.getTotalHeight()) {
                                AndroidUtilities.runDelayed(botsCompose.onHeightChanged, 200L);
                            } else {
                                botsCompose.onHeightChanged.run();
                            }
                        }
                        // The background colour is written to the state, the paint and the colour
                        // animator, so all three agree.
                        int newColor = actions.backgroundColor;
                        Paint paint = botsCompose.backgroundPaint;
                        botsCompose.state.backgroundColor = newColor;
                        paint.setColor(newColor);
                        botsCompose.colorAnimator.setColor(newColor, true);
                    }
                    // The action bar colour is restored together with its theme-key flag, again
                    // without animation.
                    web.setActionBarColor(params.actionBarColor, false, params.actionBarKeyed);
                    web.currentAccount = (params.props != null) ? params.props.account : UserConfig.selectedAccount;
                    // A saved live web view is resumed and moved into the new container with its
                    // bot, query and start parameters, so the page keeps running instead of
                    // loading again.
                    final BotWebView webView = params.webView;
                    if (webView != null) {
                        webView.onResume();
                        web.webViewContainer.replaceWebView(
                                web.currentAccount,
                                params.webView,
                                params.botUserId,
                                params.queryId,
                                params.startParam
                        );
                        // The page counts as failed if either the saved state or the web view
                        // itself failed.
                        boolean error = (params.failed || params.webView.failed);
                        // The page script is called as setState(error, lastState), for example
                        // setState(true, followed by the saved lastState and a closing
                        // parenthesis, so the page resumes in its old state.
                        web.webViewContainer.evaluateJs("setState(" + error + ", " + params.lastState + ")");
                        web.webViewContainer.failed = error;
                        web.webViewContainer.lastState = params.lastState;
                        // The container's theme handler runs only when the current theme's
                        // darkness differs from the darkness saved with the state.
                        if (Theme.currentTheme.isDark() != params.darkTheme) {
                            web.webViewContainer.onThemeChanged();
                        }
                    } else {
                        // With no live web view, the stored query and query id on props are reset
                        // to null and 0.
                        params.props.lastQuery = null;
                        params.props.lastQueryId = 0L;
                    }
                    // The parent fragment and props are attached after the web view has been
                    // restored and before the header and extras.
                    web.setParentFragment(locFragment, params.props);
                    web.openSource = params.openSource;
                    // The peer header uses the bot colours when the sheet has them, and otherwise
                    // the colour of the bot user; the saved header mode is stored on the sheet in
                    // the same call.
                    if (params.showPeerHeader) {
                        web.peerHeaderShown = true;
                        web.createPeerHeader();
                        web.peerHeader.setColors(
                                (web.hasBotColors()) ? web.botColors.color
                                        : PeerColors.getColor(MessagesController.getInstance(web.currentAccount)
                                        .getUser(Long.valueOf(web.botId))),
                                web.peerHeaderMode = params.peerHeaderMode
                        );
                        PeerHeaderView modeView = web.peerHeader;
                        Paint paint = web.backgroundPaint;
                        // The header counts as dark unless the sheet background luminance is above
                        // 0.721; for example, a luminance of 0.5 gives dark set to true, and 0.9
                        // gives false.
                        boolean dark = !(AndroidUtilities.luminance(paint.getColor()) > 0.721f);
                        modeView.setDark(dark, false);
                        web.peerHeader.setBackgroundColor(paint.getColor());
                        web.peerHeader.setVisibility(View.VISIBLE);
                        web.peerHeader.setAlpha(1f);
                    }
                    // Any extra saved fields are restored last, after all the standard settings.
                    web.restoreExtras(params.extras);
                    // The saved state is removed from the manager's list before show, so the same
                    // state is not restored a second time.
                    getter.remove(getter.states, params, false);
                    web.show();
                }
                break;
            }
            // Stores the captured preview bitmap, which may be null, on the sheet state, then
            // stops the overlay's view drawing from the overlay and releases the overlay.
            case 6: {
                SheetState params = (SheetState) first;
                SheetOverlay coverContainer = (SheetOverlay) second;
                params.preview = (Bitmap) arg;
                coverContainer.getView().setDrawingFromOverlay(false);
                coverContainer.release();
                break;
            }
            // Sets the tabs panel to fully shown or hidden. arg must be a non-null Boolean,
            // because it is unboxed.
            case 7: {
                TabsCallback spring = (TabsCallback) first;
                TabsPanel layout = (TabsPanel) second;
                Boolean show = (Boolean) arg;
                TabsController player = (TabsController) spring.controller;
                // When shown with no tabs at all, the controller hides itself, even though the
                // panel progress was just set to 1.
                if (show) {
                    layout.setProgress(1f);
                    if (player.tabsView.getTabs().isEmpty()) {
                        player.setVisible(false);
                    }
                } else {
                    layout.setProgress(0f);
                }
                break;
            }
            case 8: {
                // Article viewer menu item selected
                BlockUtils self = (BlockUtils) first;
                Activity parentActivity = (Activity) second;
                Integer menuType = (Integer) arg;
                MenuButton menuItem = self.menuButton;
                FontCell[] cachedRadioButtons = self.fontCells;
                // Menu actions run only for a non-article page or for an article whose adapter
                // holds a web page; otherwise the whole selection is ignored.
                if (!self.pages[0].isArticle() || self.pages[0].articleAdapter.webPage != null) {
                    // Each menu action needs the viewer's activity, so a null activity ends the
                    // call here.
                    if (self.activity == null) {
                        break;
                    }
                    // Type 1 restores the action bar to its full 56dp height and expands it.
                    if (menuType == 1) {
                        self.actionBar.setHeight(self.actionBarHeight = AndroidUtilities.dp(56.0F));
                        self.actionBar.setExpanded(true);
                    } else if (menuType == 2) {
                        // Type 2 shares the current page: web pages use the web view's URL, and
                        // articles use the web page's url. Either source missing ends the call.
                        String link;
                        if (self.pages[0].isWeb()) {
                            if (self.pages[0].getWebView() == null) {
                                break;
                            }
                            link = self.pages[0].getWebView().getUrl();
                        } else {
                            TLRPC.WebPage webPage = self.pages[0].articleAdapter.webPage;
                            if (webPage == null) {
                                break;
                            }
                            link = webPage.url;
                        }
                        // The link is passed through shareUrl before the share sheet gets it.
                        final String url = WebViewContainer.shareUrl(link);
                        // A dark action bar, meaning luminance below 0.721, gives the share sheet
                        // a dark theme provider; otherwise the provider is null.
                        final boolean isDark = AndroidUtilities.luminance(self.actionBar.getBackgroundColor()) < 0.721f;
                        final DarkThemeProvider resourcesProvider = isDark ? new DarkThemeProvider() : null;
                        ShareSheet bottomSheet = new ShareSheet(
                                self.activity, null, url, false, url,
                                false, resourcesProvider
                        );
                        self.showDialog(bottomSheet);
                    } else if (menuType == 6) {
                        // Type 6 shows the link menu anchored to the page's container. Web pages
                        // use the web container, and articles use the page view itself.
                        String link;
                        FrameLayout frameLayout;
                        if (self.pages[0].isWeb()) {
                            if (self.pages[0].getWebView() == null) {
                                break;
                            }
                            link = self.pages[0].getWebView().getUrl();
                            frameLayout = self.pages[0].webContainer;
                        } else {
                            // For articles the container is chosen before the web page check, but
                            // the call still ends if the web page is missing.
                            frameLayout = self.pages[0];
                            TLRPC.WebPage webPage = self.pages[0].articleAdapter.webPage;
                            if (webPage == null) {
                                break;
                            }
                            link = webPage.url;
                        }
                        // The link menu is anchored to the menu button, which may be null.
                        BlockUtils.showLinkMenu(
                                link,
                                self.currentAccount,
                                frameLayout,
                                menuItem,
                                null
                        );
                    } else if (menuType == 7) {
                        // Type 7 opens the bookmarks sheet in full screen on top of the fragment
                        // returned by LaunchActivity.T(), if that is non-null.
                        SheetParams sheetParams = new SheetParams();
                        sheetParams.fullscreen = true;
                        BaseFragment lastFragment = LaunchActivity.T();
                        if (lastFragment != null) {
                            ArticleAction callback;
                            // The first sheet callback is built only when a menu button exists;
                            // otherwise null is passed.
                            if (menuItem != null) {
                                callback = new ArticleAction(self, 5);
                            } else {
                                callback = null;
                            }
                            lastFragment.showAsSheet(
                                    new BookmarksSheet(
                                            callback,
                                            new ArticleCallback(self, 2)
                                    ),
                                    sheetParams
                            );
                        }
                    } else if (menuType == 8) {
                        // Type 8 is the history variant of type 7: full screen, ArticleAction kind
                        // 6 when a menu button exists, and ArticleCallback kind 3.
                        SheetParams sheetParams = new SheetParams();
                        sheetParams.fullscreen = true;
                        BaseFragment lastFragment = LaunchActivity.T();
                        if (lastFragment != null) {
                            ArticleAction callback;
                            if (menuItem != null) {
                                callback = new ArticleAction(self, 6);
                            } else {
                                callback = null;
                            }
                            lastFragment.showAsSheet(
                                    new HistorySheet(
                                            callback,
                                            new ArticleCallback(self, 3)
                                    ),
                                    sheetParams
                            );
                        }
                    } else if (menuType == 9) {
                        // Type 9 moves the web view forward, when one exists.
                        if (self.pages[0].getWebView() != null) {
                            self.pages[0].getWebView().goForward();
                        }
                    } else if (menuType == 3) {
                        // Type 3 opens the page outside the viewer. Web pages also carry the web
                        // view's open URL as an alternate link, while articles may carry a locally
                        // cached file.
                        String link;
                        String alternateUrl;
                        File localCache;
                        if (self.pages[0].isWeb()) {
                            if (self.pages[0].getWebView() == null) {
                                break;
                            }
                            link = self.pages[0].getWebView().getUrl();
                            alternateUrl = self.pages[0].getWebView().getOpenURL();
                            // Web pages never have a local cache file in this branch.
                            localCache = null;
                        } else {
                            TLRPC.WebPage webPage = self.pages[0].articleAdapter.webPage;
                            if (webPage == null) {
                                break;
                            }
                            link = webPage.url;
                            alternateUrl = null;
                            // An article with no cached page has no local cache file.
                            if (webPage.cached_page != null) {
                                localCache = webPage.cached_page.local;
                            } else {
                                localCache = null;
                            }
                        }
                        // A finishing activity cannot start anything new, so the call stops here.
                        Activity hostActivity = self.activity;
                        if (hostActivity == null || hostActivity.isFinishing()) {
                            break;
                        }
                        // A cached file is opened directly, with its type chosen by extension:
                        // diff or patch in any case, such as PATCH, gives text/x-diff, and any
                        // other extension, or none, gives text/markdown.
                        if (localCache != null) {
                            String ext = FileLoader.getExtension(localCache);
                            String mime;
                            if ("diff".equalsIgnoreCase(ext) || "patch".equalsIgnoreCase(ext)) {
                                mime = "text/x-diff";
                            } else {
                                mime = "text/markdown";
                            }
                            AndroidUtilities.openFile(localCache, null, mime, self.activity, null, true);
                            // Opening the cached file is the whole action, so the link checks
                            // below are skipped.
                            return;
                        }
                        if (link == null) {
                            return;
                        }
                        // Both links are normalised before being handed to the external-open
                        // action, which receives both; the open-URL action keeps the raw link.
                        String alternateLink = AndroidUtilities.normalizeUrl(alternateUrl, true);
                        String originalLink = AndroidUtilities.normalizeUrl(link, true);
                        // The default action opens the raw link. The external action gets the
                        // normalised original and alternate links.
                        OpenUrlAction setAsDefault = new OpenUrlAction(self, link, 1);
                        OpenExternalAction openIn = new OpenExternalAction(
                                self, originalLink, alternateLink, 1
                        );
                        // Articles always open directly. Web pages open directly when the
                        // controller does not ask before opening this link or a default choice is
                        // already stored; only otherwise is the user asked.
                        if (!self.pages[0].isWeb()
                                || !MessagesController.getInstance(self.currentAccount).shouldAskToOpen(originalLink)
                                || MessagesController.getInstance(self.currentAccount).hasDefaultChoice(true)) {
                            setAsDefault.run();
                        } else {
                            // The alert gets an EmulateSendCallback of kind 9 built from the
                            // external-open action and the default action, and the user's choice
                            // is handled there.
                            AlertsHelper.showOpenLinkAlert(
                                    parentActivity,
                                    null,
                                    link,
                                    true,
                                    new EmulateSendCallback(
                                            9,
                                            openIn,
                                            setAsDefault
                                    )
                            );
                        }
                    } else if (menuType == 4) {
                        // Type 4 on a web page opens the full-screen text size sheet. On an
                        // article it builds a font dialog by hand instead.
                        if (self.pages[0].isWeb()) {
                            BaseFragment lastFragment = LaunchActivity.T();
                            if (lastFragment != null) {
                                SheetParams sheetParams = new SheetParams();
                                sheetParams.fullscreen = true;
                                lastFragment.showAsSheet(
                                        new TextSizeSheet(
                                                new ArticleCallback(self, 3)
                                        ),
                                        sheetParams
                                );
                            }
                        } else {
                            // The dialog is built from the viewer's activity, made full width and
                            // shown without top padding.
                            Activity hostActivity = self.activity;
                            final ActionBarDialog dialog = new ActionBarDialog(1, hostActivity, null, false);
                            dialog.setFullWidth();
                            dialog.applyTopPadding = false;

                            LinearLayout layout = new LinearLayout(self.activity);
                            layout.setPadding(0, 0, 0, AndroidUtilities.dp(4.0F));
                            layout.setOrientation(LinearLayout.VERTICAL);

                            // The first header labels the font size control; its text comes from a
                            // string resource.
                            HeaderCell headerCell = new HeaderCell(
                                    self.activity,
                                    null
                            );
                            headerCell.setText(
                                    LocaleController.getString(2131750609, null)
                            );
                            layout.addView(
                                    headerCell,
                                    LayoutHelper.createLinear(
                                            -2,
                                            -2,
                                            Gravity.TOP | Gravity.LEFT,
                                            3, 1, 3, 0
                                    )
                            );

                            // The size control receives the viewer itself, so it can change the
                            // viewer's settings directly.
                            layout.addView(
                                    new FontSizeCell(
                                            self,
                                            self.activity
                                    ),
                                    LayoutHelper.createLinear(
                                            -1,
                                            -2,
                                            Gravity.TOP | Gravity.LEFT,
                                            3, 0, 3, 0
                                    )
                            );

                            headerCell = new HeaderCell(
                                    self.activity,
                                    null
                            );
                            headerCell.setText(
                                    LocaleController.getString(2131750604, null)
                            );
                            layout.addView(
                                    headerCell,
                                    LayoutHelper.createLinear(
                                            -2,
                                            -2,
                                            Gravity.TOP | Gravity.LEFT,
                                            3, 4, 3, 2
                                    )
                            );

                            // Builds exactly two font rows, index 0 and index 1, into the viewer's
                            // fontCells array, which therefore needs at least two slots.
                            for (int a = 0; a < 2; a++) {
                                Activity cellActivity = self.activity;
                                FontCell cell = new FontCell(
                                        cellActivity,
                                        1
                                );
                                ChatBubbleDrawable drawable = Theme.createSelectorDrawable(
                                        Theme.resolveColor(
                                                null,
                                                Theme.keySelector,
                                                false
                                        ),
                                        2,
                                        Color.WHITE
                                );
                                ThemeKey key = ThemeDescriptions.keyFor(
                                        Theme.keySelector
                                );
                                cell.setBackground(drawable);
                                ThemeDescriptions.bindBackground(cell, drawable, null, key, null);

                                RadioButton radioButton = new RadioButton(
                                        cellActivity
                                );
                                cell.radioButton = radioButton;
                                radioButton.setSize(AndroidUtilities.dp(20.0F));
                                ThemeDescriptions.bindRadio(
                                        radioButton,
                                        Theme.keyRadioBackground,
                                        Theme.keyRadioChecked,
                                        null
                                );
                                // The radio button sits on the start side: in left-to-right
                                // layouts it is placed on the left with a 22 left margin, and in
                                // right-to-left layouts on the right with a 22 right margin; the
                                // top margin is 13 in both.
                                cell.addView(
                                        radioButton,
                                        LayoutHelper.createFrame(
                                                22,
                                                22,
                                                Gravity.TOP | ((LocaleController.isRTL) ? Gravity.RIGHT : Gravity.LEFT),
                                                (LocaleController.isRTL) ? 0 : 22,
                                                13,
                                                (LocaleController.isRTL) ? 22 : 0,
                                                0
                                        )
                                );

                                TextView textView = new TextView(
                                        cellActivity
                                );
                                ThemeDescriptions.bindText(
                                        textView,
                                        Theme.keyText,
                                        null
                                );
                                ViewStyles.applyText(
                                        textView,
                                        1,
                                        16,
                                        1,
                                        1
                                );
                                textView.setSingleLine(true);
                                textView.setGravity(((LocaleController.isRTL) ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
                                // The label uses an inset of 62 on the radio side and 17 on the
                                // other side, so in left-to-right layouts it starts to the right
                                // of the radio.
                                cell.addView(
                                        textView,
                                        LayoutHelper.createFrame(
                                                -1,
                                                -1,
                                                Gravity.TOP | ((LocaleController.isRTL) ? Gravity.RIGHT : Gravity.LEFT),
                                                (LocaleController.isRTL) ? 17 : 62,
                                                0,
                                                (LocaleController.isRTL) ? 62 : 17,
                                                0
                                        )
                                );
                                // The row is stored in the shared array, so the viewer's click
                                // handler can reach the row later through its index.
                                cachedRadioButtons[a] = cell;

                                String text;
                                // Row 0 uses the default typeface and a localized label, and row 1
                                // uses the serif typeface with a fixed label; each label doubles
                                // as the row's content description.
                                if (a == 0) {
                                    text = LocaleController.getString(2131751600, null);
                                    textView.setText(text);
                                    textView.setTypeface(
                                            Typeface.DEFAULT
                                    );
                                    cell.setContentDescription(
                                            text
                                    );
                                    cell.invalidate();
                                } else if (a == 1) {
                                    textView.setText("Serif");
                                    textView.setTypeface(
                                            Typeface.SERIF
                                    );
                                    cell.setContentDescription("Serif");
                                    cell.invalidate();
                                }

                                // Only the row whose index equals the viewer's selected font is
                                // checked, without animation.
                                boolean check = (a == self.selectedFont);
                                ((RadioButton) cachedRadioButtons[a].radioButton).setChecked(
                                        check,
                                        false
                                );

                                // The row index is stored as its tag, and one shared
                                // ArticleClickListener kind 4 reads it to tell the rows apart.
                                cachedRadioButtons[a].setTag(Integer.valueOf(a));
                                cachedRadioButtons[a].setOnClickListener(
                                        new ArticleClickListener(
                                                self,
                                                4
                                        )
                                );

                                layout.addView(
                                        cachedRadioButtons[a],
                                        LayoutHelper.createLinearSize(
                                                -1,
                                                50
                                        )
                                );
                            }
                            // The dialog is also kept in the viewer's fontDialog field before it
                            // is shown.
                            dialog.customView = layout;
                            self.fontDialog = dialog;
                            self.showDialog(dialog);
                        }
                    } else if (menuType == 5) {
                        // Type 5 reloads the web view, but only on a web page that has one.
                        if (self.pages[0].isWeb()) {
                            if (self.pages[0].getWebView() != null) {
                                self.pages[0].getWebView().reload();
                            }
                        }
                    } else if (menuType == 10) {
                        // Type 10 opens the page meta's share URL through the viewer, only when
                        // the meta and its URL exist.
                        PageMeta metaContainer = self.pages[0].pageMeta;
                        if (metaContainer != null && metaContainer.getShareUrl() != null) {
                            String share = metaContainer.getShareUrl();
                            self.openUrl(share, null, 1);
                        }
                    }
                }
                break;
            }
            // Handles text typed into the web page address bar. Input that looks like a link is
            // loaded directly, javascript URIs are ignored, and anything else becomes a search.
            case 9: {
                ArticlePage target = (ArticlePage) first;
                Activity parentActivity = (Activity) second;
                String text = (String) arg;
                // Empty input, or a page with no web view, does nothing.
                if (!TextUtils.isEmpty(text) && target.getWebView() != null) {
                    // Link detection runs on a trimmed copy, while the original text is what gets
                    // parsed and loaded.
                    SpannableStringBuilder string = new SpannableStringBuilder(text.trim());
                    AndroidUtilities.addLinks(
                            string,
                            1,
                            false,
                            true
                    );
                    URLSpan[] spans = string.getSpans(
                            0, string.length(),
                            URLSpan.class
                    );
                    // The start and end begin at length and 0 and become the smallest start and
                    // largest end over all detected spans; with no spans they keep those values
                    // and the link test below fails.
                    int textStart = string.length();
                    int textEnd = 0;
                    for (int a = 0; a < spans.length; a++) {
                        textStart = Math.min(string.getSpanStart(spans[a]), textStart);
                        textEnd = Math.max(string.getSpanEnd(spans[a]), textEnd);
                    }
                    // A parse exception is swallowed and leaves linkUri null, and the input is
                    // then handled like text without a scheme.
                    Uri linkUri = null;
                    try {
                        linkUri = Uri.parse(
                                text
                        );
                    } catch (Exception ignored) {
                    }
                    // Input with the javascript scheme matches neither branch, so nothing is
                    // loaded.
                    if (linkUri == null || !TextUtils.equals(linkUri.getScheme(), "javascript")) {
                        // The text loads as a link when a detected span begins at index 0, or when
                        // the parsed URI has a scheme; for example, hello world has neither and
                        // becomes a search.
                        if ((spans.length > 0 && textStart == 0 && textEnd > 0) || linkUri != null && linkUri.getScheme() != null) {
                            // Text with no scheme and no host but a path, such as a bare domain
                            // followed by a path, is rebuilt with the https scheme before being
                            // loaded.
                            if (linkUri != null && linkUri.getScheme() == null && linkUri.getHost() == null && linkUri.getPath() != null) {
                                text = ToastHelper.rebuild(linkUri, "https", null, linkUri.getEncodedPath(), "/");
                            }
                            target.getWebView().loadUrl(text);
                        } else {
                            // Search input is recorded in the search history before the search
                            // page is loaded.
                            SearchHistory.add(
                                    parentActivity,
                                    text
                            );
                            // The current search engine's URL is the prefix, and the URL-encoded
                            // query is appended to the builder made from it.
                            String url = SearchEngine.getCurrent().searchUrl;
                            String searchUrl = null;
                            if (url != null) {
                                searchUrl = com.google.android.gms.internal.vision.r0_2.m(url)
                                        .append(
                                                URLEncoder.encode(text)
                                        ).toString();
                            }
                            target.getWebView().loadUrl(searchUrl);
                        }
                    }
                }
                break;
            }
            // Applies a loaded boost status, which may be null, to the boosts screen and to the
            // chat.
            case 10: {
                BoostsFragment cell = (BoostsFragment) first;
                TLRPC.Chat chat = (TLRPC.Chat) second;
                TL_stories.TL_premium_boostsStatus status = (TL_stories.TL_premium_boostsStatus) arg;
                cell.boostsStatus = status;
                // Only a non-null status updates the level. The chat, when given, also receives
                // the same level and has the 0x400 bit set in its flags.
                if (cell.boostsStatus != null) {
                    cell.level = cell.boostsStatus.level;
                    if (chat != null) {
                        chat.flags |= 0x400;
                        chat.level = cell.level;
                    }
                }
                // The rows are rebuilt and the boost button's loading state is cleared whether or
                // not a status arrived.
                cell.updateRows(true);
                if (cell.boostButton != null) {
                    cell.boostButton.setLoading(false);
                }
                break;
            }
            // Rebinds a dialog list cell. Views that are not DialogCell are ignored.
            case 11: {
                DialogsAdapter adapter = (DialogsAdapter) first;
                DialogList dialogs = (DialogList) second;
                View cell = (View) arg;
                if (cell instanceof DialogCell) {
                    DialogCell dialogCell = (DialogCell) cell;
                    dialogCell.setBackgroundColor(Theme.getColor(Theme.keyWindowBackground, adapter.resourcesProvider));
                    // The cell must be attached to a RecyclerView, because its parent is cast to
                    // one to find its adapter position.
                    int position = ((RecyclerView) cell.getParent()).getChildAdapterPosition(cell);
                    if (dialogs != null) {
                        ArrayList items = dialogs.dialogs;
                        // The position is bound only when the dialog list is non-null and it falls
                        // inside its bounds; for example, -1 for a detached holder or a stale
                        // index past the end leaves the cell's old dialog in place.
                        if (position >= 0 && position < items.size()) {
                            dialogCell.setDialog((DialogEntry) items.get(position));
                        }
                    }
                    cell.invalidate();
                }
                break;
            }
            // Hands the loaded user to the chat screen and then shows it through the profile's
            // host fragment; the user is set first, so the screen has it when shown.
            case 12: {
                ProfileScreen parentFragment = (ProfileScreen) first;
                ChatScreen bulletinsFragment = (ChatScreen) second;
                UserData currentUser = (UserData) arg;
                bulletinsFragment.setUser(currentUser);
                parentFragment.hostFragment.showDialog(bulletinsFragment);
                break;
            }
            // Sends the messages of a saved quick reply to the current chat by id.
            case 13: {
                ChatActivity chatActivity = (ChatActivity) first;
                QuickReply quickReply = (QuickReply) second;
                Long sendMessageScheduledDate = (Long) arg;
                // The peer is resolved from the chat's dialog id through its messages controller.
                TLRPC.TL_messages_sendQuickReplyMessages req = new TLRPC.TL_messages_sendQuickReplyMessages();
                req.peer = chatActivity.getMessagesController().getInputPeer(chatActivity.dialogId);
                req.shortcut_id = quickReply.id;
                // The request is sent with a null callback, so its response is not handled here.
                chatActivity.getConnectionsManager().sendRequest(req, null);
                if (chatActivity.chatActivityEnterView != null) {
                    chatActivity.chatActivityEnterView.setFieldText(null);
                }
                break;
            }
            // Sends the given text to the current chat, replying and threading as the chat screen
            // is set up.
            case 14: {
                ChatActivity chatActivity = (ChatActivity) first;
                String message = (String) second;
                Long sendMessageScheduledDate = (Long) arg;
                // The positional arguments to of follow the same layout as kinds 21 and 26, which
                // build their messages the same way.
                SendMessageParams newMsg = SendMessageParams.of(
                        message,
                        chatActivity.dialogId, chatActivity.replyingMessageObject,
                        chatActivity.threadMessageObject, null, false, null,
                        null, null, true, 0, 0,
                        null, false
                );
                newMsg.replyQuote = chatActivity.getReplyQuote();
                // The delivered Long is stored in the stars field of the message.
                newMsg.stars = sendMessageScheduledDate;
                newMsg.monoForumPeerId = chatActivity.getSendMonoForumPeerId();
                newMsg.suggestionParams = chatActivity.suggestionParams;
                chatActivity.getSendMessagesHelper().sendMessage(newMsg);
                // The input field is cleared and the field panel hidden only after the send call
                // returns.
                chatActivity.chatActivityEnterView.setFieldText("");
                chatActivity.showFieldPanel(false);
                break;
            }
            // Sends an inline bot result; in chat mode 1 the user is first asked to pick a
            // schedule time.
            case 15: {
                ChatActivity chatActivity = (ChatActivity) first;
                final TLRPC.BotInlineResult result = (TLRPC.BotInlineResult) second;
                Long sendMessageScheduledDate = (Long) arg;
                // In mode 1 the result and the delivered value go to a ChatAction of kind 2, which
                // runs once the schedule alert is confirmed.
                if (chatActivity.chatMode == 1) {
                    AlertsHelper.showScheduleAlert(chatActivity.getParentActivity(), chatActivity.dialogId, new ChatAction(
                                    chatActivity, result,
                                    sendMessageScheduledDate, 2
                            ),
                            chatActivity.themeDelegate);
                } else {
                    chatActivity.sendBotInlineResult(
                            result,
                            true,
                            0,
                            sendMessageScheduledDate
                    );
                }
                break;
            }
            // Runs an action that was held back until the user confirmed sending.
            case 16: {
                ChatActivity chatActivity = (ChatActivity) first;
                PendingAction runnable = (PendingAction) second;
                Boolean notify = (Boolean) arg;
                // The confirmed flag is set before the action runs, so the action already sees it
                // as true.
                chatActivity.confirmedSend = true;
                runnable.run();
                break;
            }
            // Passes the chosen option and the options holders to the static option handler on
            // ChatActivity.
            case 17: {
                ChatActivity chatActivity = (ChatActivity) first;
                OptionsHolder[] smsJobsSheet = (OptionsHolder[]) second;
                ChatOption smsjob = (ChatOption) arg;
                ChatActivity.handleOption(chatActivity,
                        smsJobsSheet, smsjob);
                break;
            }
            // Closes the progress dialog and shows poll statistics, or an error notice when the
            // vote graph failed.
            case 18: {
                ChatActivity chatActivity = (ChatActivity) first;
                ProgressDialog[] progress = (ProgressDialog[]) second;
                TL_stats.TL_statsPollStats stats = (TL_stats.TL_statsPollStats) arg;
                // Any throwable from dismiss is swallowed, so the steps below still run.
                try {
                    progress[0].dismiss();
                } catch (Throwable ignored) {
                }
                // The slot in the shared one-element array is cleared, so the code that made the
                // array sees that no progress dialog is open.
                progress[0] = null;
                if (stats != null) {
                    // A null result shows nothing further. A graph-error result shows a styled
                    // notice, and any other result opens the statistics sheet.
                    if (stats.votes_graph instanceof TL_stats.TL_statsGraphError) {
                        DorveNoViewUtils.showStyledDialog(null,
                                2131747153,
                                BulletinBuilder.of(chatActivity),
                                R.raw.timer_toast,
                                24);
                    } else {
                        new PollStatsSheet(chatActivity.getContext(), chatActivity.themeDelegate, stats).show();
                    }
                }
                break;
            }
            // Builds a suggested post from the chosen parameters and submits it for the message.
            case 19: {
                ChatActivity chatActivity = (ChatActivity) first;
                MessageObject messageObject = (MessageObject) second;
                SuggestionParams rule = (SuggestionParams) arg;
                TLRPC.SuggestedPost post = rule.toSuggestedPost();
                // Nothing is submitted when the message or its underlying message is missing.
                if (messageObject == null || messageObject.messageOwner == null)
                    break;
                chatActivity.getMessagesController().suggestPost(messageObject, post);
                break;
            }
            // Applies a new quick reply name to the chat screen reached through the name callback.
            case 20: {
                QuickReplyNameCallback fragment = (QuickReplyNameCallback) first;
                QuickReply quickReply = (QuickReply) second;
                String name = (String) arg;
                ChatActivity chatActivity = fragment.chatActivity;
                // Only an existing quick reply is renamed on the server side; a null one just
                // updates the screen.
                if (quickReply != null) {
                    QuickReplies.getInstance(ChatActivity.getAccount(chatActivity))
                            .rename(
                                    quickReply.id, name);
                }
                // The screen's stored name and action bar title are always updated.
                chatActivity.quickReplyName = name;
                chatActivity.actionBar.setTitle(name);
                break;
            }
            // Sends a copy of the message's text to the current chat, carrying the delivered value
            // as paid stars.
            case 21: {
                ChatDelegate chatActivity = (ChatDelegate) first;
                MessageObject messageObject = (MessageObject) second;
                Long scheduleDate = (Long) arg;
                ChatActivity b = chatActivity.chatActivity;
                // If the chat cannot send messages, nothing is sent.
                if (!b.canSendMessages())
                    break;
                SendMessageParams newMsg = SendMessageParams.of(
                        messageObject.getMessageText(),
                        b.dialogId, b.replyingMessageObject,
                        b.threadMessageObject, null, false, null,
                        null, null, true, 0, 0,
                        null, false
                );
                newMsg.replyQuote = b.getReplyQuote();
                // The delivered Long goes into paidStars here, whereas kinds 14 and 26 put their
                // value into stars.
                newMsg.paidStars = scheduleDate;
                b.getSendMessagesHelper().sendMessage(newMsg);
                break;
            }
            // Updates translated messages after a translation attempt; arg must be a non-null
            // Boolean.
            case 22: {
                ChatDelegate chatActivity = (ChatDelegate) first;
                ChatCell cell = (ChatCell) second;
                ChatActivity a = chatActivity.chatActivity;
                Boolean success = (Boolean) arg;
                // On success, every visible chat cell whose message is marked translated is
                // refreshed, not just the cell that asked.
                if (success) {
                    for (int a2 = 0; a2 < a.chatListView.getChildCount(); a2++) {
                        View view = a.chatListView.getChildAt(a2);
                        if (view instanceof ChatCell) {
                            ChatCell cell2 = (ChatCell) view;
                            if (cell2.getMessageObject() != null && cell2.getMessageObject().isTranslated()) {
                                cell2.refresh();
                            }
                        }
                    }
                } else {
                    // On failure, only the requesting cell is touched: its translation flag is
                    // cleared and it is refreshed.
                    if (cell.getMessageObject() != null) {
                        cell.getMessageObject().showTranslation = false;
                    }
                    cell.refresh();
                }
                break;
            }
            // Reports the result of turning a feature on, then on success continues with the
            // nested callback.
            case 23: {
                ChatDelegate chatActivity = (ChatDelegate) first;
                DispatchCallback callback = (DispatchCallback) second;
                Boolean success = (Boolean) arg;
                BaseFragment fragment = chatActivity.chatActivity;
                // A failed attempt shows an error bulletin, and the nested callback is not called.
                if (!success) {
                    BulletinBuilder.of(fragment)
                            .createSimple(R.raw.error,
                                    LocaleController.getString(2131754311, null),
                                    LocaleController.getString(2131754312, null))
                            .show();
                } else {
                    // On success the feature is first enabled in the messages controller, then a
                    // tip is shown whose linked text runs ChatRunnable kind 8.
                    fragment.getMessagesController().setFeatureEnabled(true);
                    BulletinBuilder.of(fragment)
                            .createWithText(R.raw.chats_infotip,
                                    AndroidUtilities.withArrow(AndroidUtilities.linkify(
                                            LocaleController.getString(2131745444, null),
                                            new ChatRunnable(chatActivity, 8)
                                    ), true))
                            .display(true);
                    // The nested callback receives true as its arg, so its kind must accept a
                    // Boolean value.
                    callback.onResult(true);
                }
                break;
            }
            // Replaces a message's text with the translated string, using the message id and the
            // peer id taken from the message.
            case 24: {
                ChatDelegate chatActivity = (ChatDelegate) first;
                TLRPC.Message msg = (TLRPC.Message) second;
                String translated = (String) arg;
                MessagesController controller = chatActivity.chatActivity.getMessagesController();
                controller.editMessageText(
                        msg.id,
                        -1, PeerUtils.getPeerId(msg.peer_id),
                        translated, true
                );
                break;
            }
            // Applies a loaded wallpaper pattern to the cell's background drawable.
            case 25: {
                WallpaperCell cell = (WallpaperCell) first;
                TLRPC.WallPaper wallpaper = (TLRPC.WallPaper) second;
                BitmapWithFrames bitmapFrames = (BitmapWithFrames) arg;
                // The wallpaper settings intensity is passed as the pattern's alpha, so the
                // wallpaper must carry settings.
                int alpha = wallpaper.settings.intensity;
                BackgroundDrawable background = cell.background;
                background.setPattern(bitmapFrames.bitmap, alpha);
                // The preview is redrawn only if the cell has one.
                if (cell.previewView != null) {
                    cell.previewView.invalidate();
                }
                break;
            }
            // Sends the typed text from the enter view, carrying the delivered value as stars,
            // then resets the input.
            case 26: {
                ScheduleCallback scheduledButton = (ScheduleCallback) first;
                String text = (String) second;
                Long scheduleDate = (Long) arg;
                ChatActivityEnterView enterView = scheduledButton.enterView;
                SendMessageParams newMsg = SendMessageParams.of(
                        text,
                        enterView.dialogId, enterView.replyingMessageObject,
                        ChatActivityEnterView.getThreadMessage(enterView), null, false, null,
                        null, null, true, 0, 0,
                        null, false
                );
                // The reply quote is taken only when enterView.Q2 is non-null; otherwise the
                // message has no quote.
                newMsg.replyQuote = enterView.Q2 != null ? enterView.Q2.getReplyQuote() : null;
                newMsg.effectId = enterView.effectId;
                newMsg.stars = scheduleDate;
                newMsg.monoForumPeerId = enterView.getSendMonoForumPeerId();
                newMsg.suggestionParams = enterView.getSendMessageSuggestionParams();

                // The message is sent through the helper for the enter view's own account, not the
                // globally selected one.
                SendMessagesHelper.getInstance(enterView.currentAccount).sendMessage(newMsg);
                enterView.setFieldText("");
                enterView.panelView.clear();

                // The effect is reset to 0 both in the view's effectId field and on the effect
                // button, so the next message starts with no effect.
                EffectButton effectSelector = enterView.effectButton;
                enterView.effectId = 0L;
                effectSelector.setEffect(0L);
                break;
            }
            // Adds the bot shown in the attach-menu button to the attach menu; arg must be a
            // non-null Boolean.
            case 27: {
                AttachAlert holder = (AttachAlert) first;
                AttachBotButton container = (AttachBotButton) second;
                Boolean show = (Boolean) arg;
                TLRPC.TL_messages_toggleBotInAttachMenu request = new TLRPC.TL_messages_toggleBotInAttachMenu();
                int account = holder.currentAccount;
                request.bot = MessagesController.getInstance(account).getInputUser(container.attachMenuBot.bot_id);
                // The request always enables the bot and allows writing only when the user agreed.
                // Its result is handled by the toggle callback.
                request.enabled = true;
                // The delivered Boolean becomes the write permission.
                request.write_allowed = show;
                // The request is sent with the flag value 66, and its response goes to
                // ToggleBotCallback kind 14 together with the alert and the button.
                ConnectionsManager.getInstance(account).sendRequest(
                        request,
                        new ToggleBotCallback(14, holder, container), 66
                );
                break;
            }
            // Stores the chosen suggestion parameters on the chat and then sends the pending
            // attachment.
            case 28: {
                AttachAlert fragment = (AttachAlert) first;
                ChatActivity chatActivity = (ChatActivity) second;
                SuggestionParams note = (SuggestionParams) arg;
                chatActivity.suggestionParams = note;
                // The suggestion parameters are set before send runs, so the send uses them.
                boolean result = fragment.send(
                        true, 0, 0, fragment.pendingText, fragment.getPendingPeer()
                );
                SendResultCallback delegate = fragment.sendCallback;
                // The send callback receives the negated send result and is then cleared, so it
                // fires at most once.
                if (delegate != null) {
                    delegate.onResult(!result);
                    fragment.sendCallback = null;
                }
                break;
            }
            // Every kind not matched above comes here and reports a web-app permission result,
            // passing the permission, the URL and false to the web view container.
            default: {
                WebAppFragment fragment = (WebAppFragment) first;
                String permission = (String) second;
                String url = (String) arg;
                fragment.getWebViewContainer().onPermissionResult(permission, url, false);
                break;
            }
        }
    }
}
