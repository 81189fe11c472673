package app.views;

/** A view that loads something of the account. */
public class AccountViewHost {
}
