package app.giveaway;

import android.view.View;

/** A page of the giveaway screen: the view it shows. */
public class GiveawayPage {
    public View contentView;
}
