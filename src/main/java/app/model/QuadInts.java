/*
 * Holds four Integer values read from a StateHolder once, at construction.
 */
package app.model;

import app.callbacks2.StateHolder;

public final class QuadInts {
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;

    /**
     * Each getter's result is cast to Integer, so a value of another type throws
     * ClassCastException here.
     */
    public QuadInts(StateHolder builder) {
        this.first = (Integer) builder.getPrimary();
        this.second = (Integer) builder.getSecondary();
        this.third = (Integer) builder.getTertiary();
        this.fourth = (Integer) builder.getExtra();
    }
}
