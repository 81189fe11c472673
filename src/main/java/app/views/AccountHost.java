package app.views;

/** Loads something of the account. */
public class AccountHost {
}
