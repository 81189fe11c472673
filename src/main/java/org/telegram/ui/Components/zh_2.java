package org.telegram.ui.Components;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.PhotoEntry;
import org.telegram.messenger.cj;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ChatActivity;

/**
 * The attach sheet of a dialog screen, under its obfuscated name: {@code X1} is the screen it
 * opened over, {@code E3} the account, {@code b1} the dialog's id. Its pages: the device's images
 * ({@link ChatAttachAlertPhotoLayout}), the device's last known place over a plain placeholder
 * map (a map renderer can't be had here) and the device's audio files; Add hands the page's pick
 * to {@link #delegate} or {@link #locationDelegate}.
 */
public class zh_2 extends BottomSheet {
    /** Read by the touch listener of the sheet's views (StaticFieldTouchListener case 14). */
    public static int F4;

    /** Whether the sheet picks photos for the caller instead of sending them. */
    public boolean x1;
    /** Whether the pick is a sticker made of a photo. */
    public boolean y1;
    /** Whether the pick is media for a story. */
    public boolean z1;
    /** How many photos may be picked at most (0: no limit). */
    public int I1;
    /** Whether the pick is a profile photo (0: not). */
    public int L2;
    /** Whose profile photo is picked, when not the user's own; null for the own. */
    public Object M2;
    /** Told of the sticker made of the picked photo. */
    public Object B1;
    /** The caption field under the picked media. */
    public final EditText commentView = new EditText(getContext());

    public final BaseFragment X1;
    public final int E3;
    /** Told of the photos picked, and of the place picked. */
    public hi_2 delegate;
    public rk locationDelegate;
    /** The photo page's holder, and the location page. */
    public final AttachAlert alert;
    public final TextView locationView;
    /** The place the location page shows, or null when the device knows none. */
    public Location location;
    /** The audio page: a row per audio file of the device (MediaStore's); a tap picks it. */
    public final LinearLayout audioView;
    /** The audio file picked on the audio page, as a message of its file and document; null while none. */
    public cj pickedAudio;

    public zh_2(Context context, BaseFragment parentFragment, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        X1 = parentFragment;
        E3 = parentFragment.getCurrentAccount();
        alert = new AttachAlert(context);
        alert.baseFragment = parentFragment;
        alert.currentAccount = E3;
        ((ChatAttachAlertPhotoLayout) alert.photoLayout).b = this;
        locationView = new TextView(context);
        locationView.setGravity(Gravity.CENTER);
        locationView.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(6), 0xffc9dcc0));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(alert, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(320)));
        layout.addView(locationView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(320)));
        audioView = new LinearLayout(context);
        audioView.setOrientation(LinearLayout.VERTICAL);
        layout.addView(audioView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(320)));
        LinearLayout buttons = new LinearLayout(context);
        int[] names = {R.string.AttachGallery, R.string.AttachLocation, R.string.AttachAudio, R.string.AttachPick};
        for (int i = 0; i < names.length; i++) {
            Button button = new Button(context);
            button.setText(names[i]);
            int index = i;
            button.setOnClickListener(v -> {
                if (index == 3) {
                    pick();
                } else if (index == 2) {
                    showAudioPage();
                } else {
                    showPage(index == 1);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        layout.addView(buttons);
        customView = layout;
    }

    /** Shows the location page with the device's last known place or, with false, the photo page with its images. */
    public void showPage(boolean locationPage) {
        alert.setVisibility(locationPage ? View.GONE : View.VISIBLE);
        locationView.setVisibility(locationPage ? View.VISIBLE : View.GONE);
        audioView.setVisibility(View.GONE);
        if (!locationPage) {
            ((ChatAttachAlertPhotoLayout) alert.photoLayout).loadGallery();
            return;
        }
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        location = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (location == null || known.getTime() > location.getTime())) {
                    location = known;
                }
            } catch (SecurityException e) {
                // Without the location permission the device tells no place.
            }
        }
        locationView.setText(location == null ? getContext().getString(R.string.AttachLocationUnknown)
                : String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude()));
    }

    /**
     * Shows the audio page: the device's audio files, each a row with its title; a tap picks the
     * file as a message of its path and of a document with its type, title, length and name.
     */
    public void showAudioPage() {
        alert.setVisibility(View.GONE);
        locationView.setVisibility(View.GONE);
        audioView.setVisibility(View.VISIBLE);
        audioView.removeAllViews();
        pickedAudio = null;
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE}, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                TLRPC.TL_documentAttributeAudio audio = new TLRPC.TL_documentAttributeAudio();
                audio.title = cursor.getString(1);
                audio.duration = cursor.getLong(2) / 1000.0;
                TLRPC.TL_documentAttributeFilename name = new TLRPC.TL_documentAttributeFilename();
                name.file_name = new File(cursor.getString(0)).getName();
                TLRPC.TL_document document = new TLRPC.TL_document();
                document.mime_type = cursor.getString(3);
                document.attributes.add(audio);
                document.attributes.add(name);
                TLRPC.TL_message message = new TLRPC.TL_message();
                message.attachPath = cursor.getString(0);
                message.media = new TLRPC.TL_messageMediaDocument();
                message.media.document = document;
                cj picked = new cj(E3, message);
                TextView row = new TextView(getContext());
                row.setText(audio.title);
                row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
                row.setOnClickListener(v -> {
                    pickedAudio = picked;
                    for (int i = 0; i < audioView.getChildCount(); i++) {
                        audioView.getChildAt(i).setBackground(audioView.getChildAt(i) == v ? Theme.createRoundRectDrawable(AndroidUtilities.dp(6), 0xffc9dcc0) : null);
                    }
                });
                audioView.addView(row);
            }
        }
    }

    /** Hands the shown page's pick on: the place as a MessageMedia with its geo, the picked audio file, or the picked photos as messages of their files. */
    private void pick() {
        if (locationView.getVisibility() == View.VISIBLE) {
            if (location != null && locationDelegate != null) {
                TLRPC.TL_geoPoint point = new TLRPC.TL_geoPoint();
                point.lat = location.getLatitude();
                point._long = location.getLongitude();
                TLRPC.TL_messageMediaGeo media = new TLRPC.TL_messageMediaGeo();
                media.geo = point;
                locationDelegate.b(media, 0, true, 0, 0);
            }
            return;
        }
        ArrayList<Object> picked = new ArrayList<>();
        if (audioView.getVisibility() == View.VISIBLE) {
            if (pickedAudio != null) {
                picked.add(pickedAudio);
            }
        } else {
            for (Object id : ChatAttachAlertPhotoLayout.selectedPhotosOrder) {
                TLRPC.TL_message message = new TLRPC.TL_message();
                message.attachPath = ((PhotoEntry) ChatAttachAlertPhotoLayout.selectedPhotos.get(id)).path;
                picked.add(new cj(E3, message));
            }
        }
        if (!picked.isEmpty() && delegate != null) {
            delegate.f(picked, commentView.getText(), true, 0, 0, 0, false, 0);
        }
    }

    /** The caption field under the picked media. */
    public EditText getCommentView() {
        return commentView;
    }

    public EditText a1() {
        return getCommentView();
    }

    /** Closes the sheet once a pick is taken; {@code passConfirmation} skips asking to drop a pick. */
    public void a(boolean passConfirmation) {
        dismiss();
    }

    /** The id of the dialog the sheet attaches to; 0 over a screen that is no dialog. */
    public long b1() {
        return X1 instanceof ChatActivity ? ((ChatActivity) X1).dialogId : 0;
    }
}
