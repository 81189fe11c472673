/*
 * Maps each WalletEngine2.SendPhase to a fixed case number from 1 to 7 by ordinal, so a switch on
 * these numbers does not depend on the order in which the enum declares its constants; any phase
 * not listed stays 0.
 */
package org.telegram.ui.Wallet;

public abstract class SendPhaseSwitchMap {
    /**
     * Sized to the number of constants; the index is the ordinal, the value is the case number,
     * and 0 means no case.
     */
    public static final int[] $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase = new int[WalletEngine2.SendPhase.values().length];

    static {
        // Each entry is set in its own try, so a constant that no longer exists (NoSuchFieldError)
        // skips only its own entry and the rest are still filled.
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.CONFIRMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.REPLACED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.SEQUENCE_NUMBER_CONSUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.SUPERSEDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[WalletEngine2.SendPhase.CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
