/*
 * A bottom sheet that asks the user to top up a wallet until its balance covers a target amount.
 * The header shows the shortfall, which is the target minus the current balance in Currency.TON,
 * and that text also becomes the sheet's title. show skips the sheet entirely if the balance
 * already suffices. Otherwise show registers for balance and state notifications, which refresh
 * the list and recompute the shortfall, and once the target is met they run the success callback
 * once and dismiss the sheet. onClosed unregisters both observers, pairing with show.
 */
package ui.chat;

import app.chatjoin.ViewClickDispatcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import money.Amount;
import money.Currency;

import app.animation.CardLayout;
import wallet.Balances;

import widget.LoadingButton;
import widgets.TextMeasure;
import widgets.WalletCallback;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationObserver;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Tracker;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.ComponentView;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.BottomSheet;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Wallet.WalletView;
import org.telegram.ui.ChatActivity;

public final class WalletSheet extends BottomSheet
        implements NotificationObserver
{
    public int                themeValue;
    public ListBuilder        balanceCell;
    public Runnable           onSuccess;
    public final Amount       targetAmount;
    public final CardLayout   header;
    public final FrameLayout  container;

    public WalletSheet
    (
            Context       context,
            ThemeDelegate theme,
            final Amount  amount,
            boolean       hasWallet,
            Runnable      callback
    )
    {
        super(context, null, false, false, theme);

        topPadding = 0.2f;
        onSuccess = callback;
        setupListView();
        listView.setPadding(backgroundPaddingLeft, 0, backgroundPaddingLeft, 0);
        listView.setOnItemClickListener(new ViewClickDispatcher(this, 15));
        {
            // Start delays and change animations are turned off, and every animation phase uses
            // the ease-out interpolator and the same 350 duration.
            final long ANIMATION_DURATION = 350L;
            final v4.FadeItemAnimator animator = new v4.FadeItemAnimator();
            animator.delayAnimations = false;
            animator.supportsChangeAnimations = false;
            animator.setInterpolator(Interpolators.easeOut);
            animator.setDurations(ANIMATION_DURATION);
            listView.setItemAnimator(animator);
        }

        setSheetBackgroundColor(Theme.getColor(Theme.keySheetBackground, theme));

        targetAmount = amount;
        header = new CardLayout(2, context, theme);

        final Amount
                balance = Balances.getInstance(currentAccount, true).getBalance();
        // This is the shortfall shown in the header: a target of 5 with a balance of 3 gives 2. If
        // the balance already exceeds the target, the difference is negative.
        final Amount r = Amount.of(amount.value - balance.value, Currency.TON);
        final CharSequence note = LocaleController.formatString(null, null, 2131743848, r.format());
        ((TextView) header.secondaryView).setText(note);

        {
            final CharSequence abyss = AndroidUtilities.formatMarkup(LocaleController.getString(2131750518, null));

            final TextView secondaryView = (TextView) header.source;
            secondaryView.setText(abyss);
            // The max width is set to the measured width of the text the view already holds.
            secondaryView.setMaxWidth(TextMeasure.measureWidth(secondaryView.getText(), secondaryView.getPaint()));
        }

        // getTitle reads the header text set just above, so this call must come after that text is
        // set.
        actionBar.setTitle(getTitle());

        container = new FrameLayout(context);

        final LoadingButton button = new LoadingButton(getContext(), resourcesProvider, true);
        container.addView(button, LayoutHelper.createFrame(-1, 48, Gravity.CENTER, 20, 10, 20, 20));

        // Tracker.report is called only when the user has no wallet.
        if (!hasWallet)
            Tracker.report();

        button.setLabel(LocaleController.getString(2131743833, null), false, true);
        button.setOnClickListener(new androidx.mediarouter.app.c_2(this, 29));

        // balanceCell is assigned by createAdapter, so if that has not run yet the field is still
        // null and the refresh is skipped.
        if (balanceCell != null)
            balanceCell.refresh(false);
    }

    @Override
    public final ComponentView createAdapter(ComponentContext context)
    {
        // The created adapter is kept in balanceCell so that the constructor and the notification
        // handler can refresh it later.
        return balanceCell = new ListBuilder
        (
                listView,
                getContext(),
                currentAccount,
                0,
                true,
                new WalletCallback(this, 5),
                resourcesProvider
        );
    }

    @Override
    public final CharSequence getTitle()
    {
        // header stays null until the constructor assigns it, so any call made earlier in
        // construction gets a null title.
        return header == null
                ? null
                : ((TextView) header.secondaryView).getText();
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args)
    {
        // Both wallet notifications trigger the same full refresh, and the list refresh here
        // passes true where the constructor passes false.
        if (id == NotificationCenter.walletBalanceUpdated ||
            id == NotificationCenter.walletStateUpdated)
        {
           if (balanceCell != null)
               balanceCell.refresh(true);

            final Amount
                      balance = Balances.getInstance(currentAccount, true).getBalance();
            final CharSequence
                     fragment = LocaleController.formatString
                     (
                             null,
                             null,
                             2131743848,
                             Amount.of(targetAmount.value - balance.value, Currency.TON).format()
                     );
            ((TextView) header.secondaryView).setText(fragment);

            if (actionBar != null)
                actionBar.setTitle(getTitle());

            // The callback fires only once because it is nulled right after running, so a later
            // notification with enough balance neither reruns it nor dismisses the sheet again.
            if (balance.value >= targetAmount.value)
            {
                if (onSuccess != null)
                {
                    onSuccess.run();
                    onSuccess = null;
                    dismiss();
                }
            }
        }
    }

    @Override
    public final void show()
    {
        // If the balance already covers the target, for example a balance of 7 for a target of 5,
        // the callback runs and the sheet is never shown or registered, so no observer is left to
        // remove.
        final Amount balance = Balances.getInstance(currentAccount, true).getBalance();
        if (balance.value >= targetAmount.value)
        {
            if (onSuccess != null)
            {
                onSuccess.run();
                onSuccess = null;
            }
            return;
        }

        // If the current fragment is a chat with the keyboard open, the keyboard is closed before
        // the sheet appears.
        BaseFragment _fragment = LaunchActivity.T();
        if (_fragment instanceof ChatActivity)
        {
            ChatActivity _chatActivity = (ChatActivity) _fragment;

            final boolean shown = _chatActivity.isKeyboardVisible();
            if (shown && _chatActivity.chatActivityEnterView != null)
                _chatActivity.chatActivityEnterView.closeKeyboard();
        }

        super.show();

        // Observers are added only on the path that actually shows the sheet, and they are removed
        // in onClosed.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.walletBalanceUpdated);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.walletStateUpdated);
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();
        // Pauses the wallet view held in the header, and the null check covers a dismissal before
        // the header exists.
        if (header != null)
            ((WalletView) header.primaryView).setPaused(true);
    }

    @Override
    public final void refreshValue()
    {
        super.refreshValue();
        try {
            // The background is reapplied only when the theme color differs from the cached
            // themeValue, and any exception is logged instead of propagating.
            final int color = Theme.getColor(Theme.keySheetBackground, resourcesProvider);
            if (color != themeValue) {
                themeValue = color;
                setSheetBackgroundColor(themeValue);
            }
        }
        catch (Exception e2) {
            FileLog.error(e2);
        }
    }

    @Override
    public final void onClosed()
    {
        super.onClosed();

        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.walletBalanceUpdated);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.walletStateUpdated);
    }
}
