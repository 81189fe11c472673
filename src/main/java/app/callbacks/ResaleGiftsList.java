package app.callbacks;

/** The list of unique gifts of one kind on resale; filled from getResaleStarGifts. */
public class ResaleGiftsList {
}
