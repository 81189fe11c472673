package app.adapters;

/**
 * Stands for the phone number verification service's client (a library the build can't have)
 * under its renamed name: a Play Services client bound to the service, whose interface
 * {@code n()} gives once connected.
 */
public class p_2 extends t6.d {
}
