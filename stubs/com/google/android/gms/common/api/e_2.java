package com.google.android.gms.common.api;

/** Stands for Play Services' Api (a final class) where the client state code names it: the API it wraps. */
public final class e_2 {
    public final Api<?> api;

    public e_2(Api<?> api) {
        this.api = api;
    }

    /** The builder of the API's clients ({@code a}). */
    public clientbuilder.ClientBuilderBase getA() {
        return new clientbuilder.ClientBuilderBase(api.zaa());
    }

    /** The key that the API's client is kept under ({@code b}). */
    public Api.AnyClientKey<?> getB() {
        return api.zab();
    }

    /** The API's name ({@code c}). */
    public String getC() {
        return api.zad();
    }
}
