/*
 * Forwards callbacks from many unrelated interfaces to one wrapped target, using the integer kind
 * to choose the cast and the call wherever one interface serves several target types. Target and
 * kind are fixed at construction, and each method casts target (and often its arguments) to the
 * type its branch expects, so a mismatched pairing fails with ClassCastException only when the
 * callback fires. Some methods ignore kind entirely: release, onProgressChanged, onUpdate,
 * onApplyInsets and create always use the same cast. Any kind not tested explicitly falls through
 * to the last branch of the method that receives it.
 */
package app.credentials.callbacks;

import trackselection.SelectionParameters;
import trackselection.TrackInfoFactory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import app.callbacks.StarGiftUniqueSheet;
import app.callbacks.DelayedRunnable;
import app.callbacks.ArgsResultCallback;

import text.CueCollector;

import messaging.TokenFetcher;
import messaging.CodecConfig;

import app.callbacks2.WalletState;
import app.callbacks2.ResultHolder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.animation.FirstComponent;
import app.animation.AnimatedViewHolder;
import app.animation.TransactionSheet;
import app.animation.RefreshTask;
import app.animation.StarsListView;
import app.animation.AmountPicker;
import app.animation.TransactionsLoader;
import app.animation.GlowRenderer;

import source.Callback;

import consumers.ResultConsumer;

import collect.ListBuilder;
import collect.ParcelUtil;
import collect.ParcelInput;

import installations.InstallationsImpl;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import decoder.BufferReleaser;
import decoder.OutputBuffer;

import org.telegram.messenger.SendCallback;
import org.telegram.messenger.StatusCallback;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionListener;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.Cells.AnimatedCell;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.Callback5;
import org.telegram.ui.Wallet.WithdrawalCallback;
import org.telegram.ui.SeekListener;

import insets.ViewInsets;
import insets.InsetsListener;

import motion.MotionListener;
import motion.MotionState;

public final class CallbackAdapter implements OnSuccessListener,
        TrackInfoFactory, app.ephemeral.TimeListener,
        ActionListener, InsetsListener, ResultConsumer, Continuation,
        OnCompleteListener,
        BufferReleaser, StatusCallback, Callback5, MotionListener,
        SeekListener
{
   /**
    * Picks the branch inside the methods that test it; values none of them names reach the final
    * else or default branch.
    */
   public final int kind;
   /**
    * Receiver of every forwarded call; its required runtime type depends on which interface method
    * fires and on kind.
    */
   public final Object target;

   public CallbackAdapter(Object target, int kind) {
       this.target = target;
       this.kind = kind;
   }

    /**
     * Kind 2 seeks the target to the given time with the flag set to true; any other kind calls
     * refresh and the time value is discarded.
     */
    @Override
    public void onTime(long time) {
        if (kind == 2)
            ((app.callbacks.SeekHandler) target).seek(time, true);
        else
         ((RefreshTask) target).refresh();
    }

    /**
     * Recycles a decoder output buffer into the decoder's own pool, so the target must be the
     * decoder that owns the buffer.
     */
    @Override
    public void release(OutputBuffer listing) {
        subtitle.SubtitleDecoder prevListing = (subtitle.SubtitleDecoder) target;
        text.CueBuffer buffer = (subtitle.SubtitleOutputBuffer) listing;
        // Cleared before pooling so the next user of this buffer does not receive its previous
        // contents.
        buffer.clear();
        prevListing.availableOutputBuffers.add(buffer);
        }

    /**
     * The task's own result is never read. Kind 12 uses trySetResult, which leaves an already
     * completed source unchanged instead of throwing. Any kind other than 11 or 12 cancels the
     * future with false, so a run already in progress is not interrupted.
     */
    @Override
    public void onComplete(Task exec) {
        if (kind == 11)
            WalletState.handle((Intent) target);
        else if (kind == 12)
          ((ResultHolder) target).taskSource.trySetResult(null);
        else
          ((ScheduledFuture) target).cancel(false);
    }

    /**
     * Acts only when flag is true; the second parameter is unused. updateState(true) runs on every
     * flagged call, even when the value did not change: progress 5 with selectedValue already 5
     * skips the text update but still refreshes state.
     */
    @Override
    public void onProgressChanged(int progress, int proper, boolean flag) {
        AmountPicker prevListing = (AmountPicker) target;
        if (flag) {
            long seek = progress;
            if (prevListing.selectedValue != seek) {
                prevListing.selectedValue = seek;
                prevListing.valueText.setText(AmountPicker.formatValue(seek));
            }
            prevListing.updateState(true);
        }
    }

    /**
     * Kind 0 hands the target and the result to a static helper on
     * CredentialProviderPlayServicesImpl, kinds 5 and 14 call a SuccessHandler, and kind 28 and
     * every other kind call a ResultHandler.
     */
    @Override
    public void onSuccess(Object object) {
         if (kind == 0)
             CredentialProviderPlayServicesImpl.$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU((CancelSignalFunction) target, object);
         else if (kind == 5)
            (( handlers.SuccessHandler) target).invoke(object);
         else if (kind == 14)
             (( handlers.SuccessHandler) target).invoke(object);
         else if (kind == 28)
             (( results.ResultHandler) target).invoke(object);
         else (( results.ResultHandler) target).invoke(object);
    }

    /**
     * Kind 6 stores every chunk as a CueEntry but emits it only if no output start is set or the
     * chunk ends at or after that start. For example, outputStartTime 1000 with endTime 900 keeps
     * the entry in cues without calling output. Other kinds append the chunk to a ListBuilder.
     */
    @Override
    public void accept(Object object) {
        if (kind == 6) {
            text.TimedCues chunk = (text.TimedCues) object;
            CueCollector prevListing = (CueCollector) target;
            text.CueEntry c = new text.CueEntry(chunk.startTime, io.sentry.hints.j_2.C(chunk.cues, chunk.durationUs));
            prevListing.cues.add(c);
            long j = prevListing.outputStartTime;
            if (j == -9223372036854775807L || chunk.endTime >= j) {
                prevListing.output(c);
            }
        } else {
            ((ListBuilder) target).add((text.TimedCues) object);
        }
    }

    /**
     * Called on each motion update; AnimatedCell views take their own redraw path, while any other
     * view is simply invalidated.
     */
    @Override
    public void onUpdate(int i, float f, float f1, MotionState state) {
        View view = ((AnimatedViewHolder) target).view;
        if (view instanceof AnimatedCell) {
            ((AnimatedCell) view).redraw();
        } else {
            view.invalidate();
        }
    }

    /**
     * Nothing needs doing when the motion ends.
     */
    @Override
    public void onEnd(float f, int i) {

    }

    /**
     * Kind 8 releases one latch waiter and returns null whatever the task outcome. Kind 9 retries
     * token fetching after one specific failure. Kind 10 turns a result bundle into a string or an
     * IOException. All other kinds return the task produced by the target's call().
     */
    @Override
    public Object then(Task task) throws Exception {
        if (kind == 8) {
            ((CountDownLatch) target).countDown();
            return null;
        }
        else if (kind == 9) {
                    TokenFetcher fetcher = (TokenFetcher) target;
                    // Throws NullPointerException at once if the target is null, before the task
                    // is examined.
                    fetcher.getClass();
                    if (!task.isSuccessful()) {
                        Exception exception = task.getException();
                        if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                            Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                            ((InstallationsImpl) fetcher.installations).store.getFile().delete();
                            return fetcher.requestToken();
                        }
                    }
                    return task;
        }
        else if (kind == 10) {
            CodecConfig c = (CodecConfig) target;
            c.getClass();
                    // getResult(IOException.class) rethrows an IOException failure of the task
                    // directly to the caller.
                    Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                    if (bundle != null) {
                        // Resolution order: registration_id is returned if present, else
                        // unregistered is returned, else the error value decides. "RST" becomes
                        // INSTANCE_ID_RESET, a missing error is logged and becomes
                        // SERVICE_NOT_AVAILABLE, and any other value becomes the message, so
                        // {error: "X"} throws IOException("X").
                        String string = bundle.getString("registration_id");
                        if (string == null) {
                            String string2 = bundle.getString("unregistered");
                            if (string2 != null) {
                                return string2;
                            }
                            String string3 = bundle.getString("error");
                            if ("RST".equals(string3)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (string3 == null) {
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            } else {
                                throw new IOException(string3);
                            }
                        }
                        return string;
                    }
                    // A null bundle is reported as the same service-unavailable failure as a
                    // bundle that has no recognised key.
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        else
        return (Task) ((app.profiling.TaskCall) target).call();
    }

    /**
     * The five untyped arguments are cast per kind. Kind 18 opens a transaction sheet using the
     * glow renderer's owner, target and callback, and otherwise performs one pending close. Kind
     * 23 passes the arguments straight to TransactionsLoader.onLoaded. Any other kind opens a
     * sheet only for transaction items, with owner 0.
     */
    @Override
    public void run(Object first, Object second, Number third, Serializable fourth, Serializable fifth) {
        if (kind == 18) {
            StarsListView alert2 = (StarsListView) target;
            ListItem listItem3 = (ListItem) first;
            View itemView = (View) second;
            Integer position = (Integer) third;
            Float x = (Float) fourth;
            Float y = (Float) fifth;
            GlowRenderer cellFlickerDrawable3 = alert2.glow;
            if (listItem3.object instanceof TL_stars.StarsTransaction) {
                TransactionSheet.show(
                        alert2.getContext(),
                        true,
                        cellFlickerDrawable3.ownerId,
                        GlowRenderer.getTarget(cellFlickerDrawable3),
                        (TL_stars.StarsTransaction)listItem3.object,
                        GlowRenderer.getCallback(cellFlickerDrawable3));
            }
            else if (alert2.closeRequested) {
                // Clearing the flag before close() means one request yields only one close, even
                // if another click arrives.
                alert2.closeRequested = false;
                alert2.close();
            }
        }
        else if (kind == 23) {
            TransactionsLoader.onLoaded((TransactionsLoader) target, (ArrayList) first, (Integer) second, (Long) third,
                    (ArrayList) fourth, (ArrayList) fifth);
        }
        else {
            FirstComponent alert3 = (FirstComponent) target;
            ListItem listItem2 = (ListItem) first;
            View itemView = (View) second;
            Integer position = (Integer) third;
            Float x = (Float) fourth;
            Float y = (Float) fifth;
            if (listItem2.object instanceof TL_stars.StarsTransaction) {
                TransactionSheet.show(
                        alert3.getContext(),
                        false,
                        0L,
                        alert3.target,
                        (TL_stars.StarsTransaction)listItem2.object,
                        alert3.callback);
            }
        }
    }

    /**
     * Passes the insets to the sheet's handler and always returns ViewInsets.CONSUMED, whatever
     * insets arrived.
     */
    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets windowInsets) {
        StarGiftUniqueSheet alert = (StarGiftUniqueSheet) target;

        alert.insetsHandler.update(windowInsets);

        return ViewInsets.CONSUMED;
    }

    /**
     * Builds one TrackInfo per position in callbacks, each carrying group i, its position and
     * values at that position; values must be at least callbacks.length long, and a length of zero
     * yields an empty list.
     */
    @Override
    public ParcelInput create(int i, Callback callbacks, int[] values) {
        SelectionParameters parameters = (SelectionParameters) target;

        ListBuilder builder = ParcelUtil.builder();
        for (int i6 = 0; i6 < callbacks.length; i6++) {
            builder.add(new trackselection.TrackInfo(i, callbacks, i6, parameters, values[i6]));
        }
        return builder.build();
    }

    /**
     * Kind 3 runs the target and ignores both the dialog and the button index; every other kind
     * reports the dialog's button at index i.
     */
    @Override
    public void onAction(ActionDialog dialog, int i) {
        if (kind == 3)
            ((DelayedRunnable) target).run();
        else
            ((ResultCallback2) target).onResult(dialog.getButton(i, true, true));
    }

    /**
     * All three kinds use the same mapping: status 1 reports TRUE, status 3 reports nothing, and
     * any other status reports FALSE, so status 2 gives onResult(FALSE, null). Kind only selects
     * which callback type receives the result.
     */
    @Override
    public void onStatus(int i) {
        switch (kind) {
            case 24:

                WithdrawalCallback revenueWithdrawalCallback2 = (WithdrawalCallback) target;
                if (i == 1) {
                    Boolean isSuccess = Boolean.TRUE;
                    revenueWithdrawalCallback2.onResult(isSuccess, null);
                }
                else if (i != 3) {
                    Boolean isSuccess2 = Boolean.FALSE;
                    revenueWithdrawalCallback2.onResult(isSuccess2, null);
                }
                return;

            case 25:

                ArgsResultCallback adArgsResultCallback2 = (ArgsResultCallback) target;
                if (i == 1) {
                    Boolean isSuccess = Boolean.TRUE;
                    adArgsResultCallback2.onResult(isSuccess, null);
                }
                else if (i != 3) {
                    Boolean isSuccess2 = Boolean.FALSE;
                    adArgsResultCallback2.onResult(isSuccess2, null);
                }
                return;

            default:

            SendCallback pollAnswerSendCallback = (SendCallback) target;
            if (i == 1) {
                Boolean isSuccess = Boolean.TRUE;
                pollAnswerSendCallback.onResult(isSuccess, null);
            }
            else if (i != 3) {
            Boolean isSuccess2 = Boolean.FALSE;
            pollAnswerSendCallback.onResult(isSuccess2, null);
            }
        }
    }
}
