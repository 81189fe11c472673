package org.telegram.messenger;

import java.util.ArrayList;

/** The fiat currencies the server configuration suggests for the wallet, by ISO code. */
public class CurrencyConfig {
    public final ArrayList<String> currencies = new ArrayList<>();
}
