/*
 * Single callback class that routes one asynchronous result by an integer action, with the meaning
 * of both target and result depending on that action. Action 0 passes a loaded country list to the
 * picker, 1 shows a giveaway info bulletin for a message, 2 reports an error on a giveaway sheet,
 * 3 finishes a pattern drawable's shader once its bitmap arrives, 5 forwards a response to a
 * ResponseView, and 4 and any other action replace a view's map with the result. A target of the
 * wrong type for its action fails at its cast.
 */
package app.countrypicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Pair;

import app.pelnerio.android.R;

import collections.EntriesView;
import collections.ResponseView;
import collections.ResultsView;

import giveaway.GiveawayHelper;
import giveaway.GiveawaySheet;

import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatUtils;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.BulletinButton;
import org.telegram.ui.Components.BulletinLayout;
import org.telegram.ui.LaunchActivity;

import patterns.PatternDrawable;

import widgets.GiveawayInfoAction;

public final class ResultDispatcher implements ResultCallback2 {
    public final int action;
    public final Object target;

    public ResultDispatcher(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                CountryPickerFragment.onCountriesLoaded((CountryPickerFragment) target, (Pair) obj);
                return;
            case 1: {
                MessageObject messageObject = (MessageObject) target;
                TLRPC.payments_GiveawayInfo payments_giveawayinfo = (TLRPC.payments_GiveawayInfo) obj;
                TLRPC.MessageMedia messageMedia = messageObject.messageOwner.media;
                TLRPC.TL_messageMediaGiveaway tL_messageMediaGiveaway;
                // A results message is turned into a plain giveaway object so the bulletin action
                // receives one type; its quantity counts winners plus unclaimed prizes, for
                // example 7 + 3 = 10.
                if (messageMedia instanceof TLRPC.TL_messageMediaGiveawayResults) {
                    TLRPC.TL_messageMediaGiveawayResults tL_messageMediaGiveawayResults = (TLRPC.TL_messageMediaGiveawayResults) messageMedia;
                    tL_messageMediaGiveaway = new TLRPC.TL_messageMediaGiveaway();
                    tL_messageMediaGiveaway.prize_description = tL_messageMediaGiveawayResults.prize_description;
                    tL_messageMediaGiveaway.months = tL_messageMediaGiveawayResults.months;
                    tL_messageMediaGiveaway.quantity = tL_messageMediaGiveawayResults.winners_count + tL_messageMediaGiveawayResults.unclaimed_count;
                    tL_messageMediaGiveaway.only_new_subscribers = tL_messageMediaGiveawayResults.only_new_subscribers;
                    tL_messageMediaGiveaway.until_date = tL_messageMediaGiveawayResults.until_date;
                    // Bit 32 marks a stars giveaway, and only then are the flag and the stars
                    // count copied over.
                    if ((tL_messageMediaGiveawayResults.flags & 32) != 0) {
                        tL_messageMediaGiveaway.flags |= 32;
                        tL_messageMediaGiveaway.stars = tL_messageMediaGiveawayResults.stars;
                    }
                } else {
                    tL_messageMediaGiveaway = (TLRPC.TL_messageMediaGiveaway) messageMedia;
                }
                // The message date is in seconds and becomes milliseconds here.
                long dateMillis = 1000L * messageObject.messageOwner.date;
                BaseFragment fragment = LaunchActivity.T();
                // When no fragment is returned, no bulletin is shown and the result is dropped.
                if (fragment != null) {
                    String title = GiveawayHelper.getGiveawayTitle(messageObject);
                    long dialogId = messageObject.getDialogId();
                    TLRPC.Chat chat = MessagesController.getInstance(UserConfig.selectedAccount).getChat(-dialogId);
                    // isChannel is false when the chat for the negated dialog id is not loaded.
                    boolean isChannel = chat != null && ChatUtils.isChannel(chat);
                    BulletinLayout bulletinLayout = new BulletinLayout(fragment.getParentActivity(), fragment.getResourceProvider());
                    // The animation and text depend on the info subtype; a subtype matching
                    // neither check keeps the layout's default text.
                    if (payments_giveawayinfo instanceof TLRPC.TL_payments_giveawayInfoResults) {
                        bulletinLayout.setAnimation(R.raw.chats_infotip, 30, 30);
                        bulletinLayout.textView.setText(LocaleController.getString(R.string.BoostingViewResults, null));
                    } else if (payments_giveawayinfo instanceof TLRPC.TL_payments_giveawayInfo) {
                        if (((TLRPC.TL_payments_giveawayInfo) payments_giveawayinfo).participating) {
                            bulletinLayout.setAnimation(R.raw.forward, 30, 30);
                            bulletinLayout.textView.setText(LocaleController.getString(R.string.BoostingParticipantViewOtherGiveaways, null));
                        } else {
                            bulletinLayout.setAnimation(R.raw.chats_infotip, 30, 30);
                            bulletinLayout.textView.setText(LocaleController.getString(R.string.BoostingViewOtherGiveaways, null));
                        }
                    }
                    // The text may wrap to two lines, since these strings can exceed one line.
                    bulletinLayout.textView.setSingleLine(false);
                    bulletinLayout.textView.setMaxLines(2);
                    BulletinButton bulletinButton = new BulletinButton(fragment.getParentActivity(), fragment.getResourceProvider(), true);
                    bulletinButton.setLabel(LocaleController.getString(R.string.ViewOther, null));
                    bulletinButton.action = new GiveawayInfoAction(payments_giveawayinfo, isChannel, title, dateMillis, tL_messageMediaGiveaway, fragment);
                    bulletinLayout.setButton(bulletinButton);
                    Bulletin.make(fragment, bulletinLayout, 2750).show();
                }
                return;
            }
            case 2: {
                GiveawaySheet giveawaySheet = (GiveawaySheet) target;
                TLRPC.TL_error error = (TLRPC.TL_error) obj;
                // Loading stops before the error is shown, so the button is usable again when the
                // user dismisses it.
                giveawaySheet.actionButton.setLoading(false);
                GiveawayHelper.showError(giveawaySheet.getContext(), error);
                return;
            }
            case 3: {
                PatternDrawable pattern = (PatternDrawable) target;
                Bitmap bitmap = (Bitmap) obj;
                Matrix matrix = pattern.matrix;
                // A drawable recycled before the load ended gets no bitmap; the bitmap is recycled
                // at once so its memory is not held.
                if (pattern.recycled) {
                    bitmap.recycle();
                    return;
                }
                pattern.bitmap = bitmap;
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                pattern.shader = new BitmapShader(pattern.bitmap, tileMode, tileMode);
                // Flag 2 is Paint.FILTER_BITMAP_FLAG, so the scaled pattern is drawn with bitmap
                // filtering.
                Paint paint = new Paint(2);
                pattern.paint = paint;
                paint.setShader(pattern.shader);
                ColorMatrix colorMatrix = new ColorMatrix();
                // Dark themes get a slightly saturated and brightened pattern, light themes a more
                // saturated and darkened one.
                AndroidUtilities.adjustSaturation(colorMatrix, Theme.currentTheme.isDark() ? 0.08f : 1.25f);
                AndroidUtilities.adjustBrightness(colorMatrix, Theme.currentTheme.isDark() ? 0.02f : -0.15f);
                pattern.paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                matrix.reset();
                // The shader matrix scales the bitmap 15 times, so a 20px bitmap covers 300px;
                // CLAMP repeats edge pixels beyond that.
                matrix.setScale(15.0f, 15.0f);
                pattern.shader.setLocalMatrix(matrix);
                return;
            }
            case 4: {
                EntriesView entriesView = (EntriesView) target;
                HashMap hashMap = (HashMap) obj;
                HashMap entries = entriesView.entries;
                // Clearing first replaces the contents instead of merging, so keys missing from
                // the new result disappear.
                entries.clear();
                entries.putAll(hashMap);
                return;
            }
            case 5:
                ((ResponseView) target).onResponse((TLObject) obj);
                return;
            default: {
                ResultsView resultsView = (ResultsView) target;
                HashMap hashMap = (HashMap) obj;
                HashMap results = resultsView.results;
                // Like action 4, the map is replaced, not merged.
                results.clear();
                results.putAll(hashMap);
                return;
            }
        }
    }
}
