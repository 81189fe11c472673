package org.telegram.messenger;

/** A photo the user picked from the gallery: the path of its file. */
public class PickedPhoto {
    public String path;
}
