package io.sentry;

import bridge.SessionRecord;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Stands for Sentry's IScope under the renamed name and member names that the app's combined
 * scope view (ObjectHolder type 7) implements: a scope's state read and written through a global,
 * an isolation and a current scope.
 */
public interface c1_2 {
    /** The event processors with their order (comparable entries). */
    List<Object> A();

    /** The attachments. */
    List<Object> D();

    /** Sets the propagation context. */
    void F(SessionRecord propagationContext);

    /** Copies the scope's trace context into an event. */
    void G(y4_2 event);

    /** The contexts. */
    io.sentry.protocol.e_2 H();

    /** Runs the callback with the propagation context and returns it. */
    SessionRecord I(y3_2 callback);

    /** The transaction name. */
    String J();

    /** Adds an event processor. */
    void K(a4_2 processor);

    /** Sets the id of the last event sent. */
    void L(io.sentry.protocol.x_2 eventId);

    /** Sets the active span. */
    void M(o1_2 span);

    /** The fingerprint. */
    List<Object> N();

    /** The request. */
    io.sentry.protocol.s_2 R();

    /** The event processors. */
    List<Object> T();

    /** The screen. */
    String U();

    /** Adds a breadcrumb with its hint. */
    void e(e_2 breadcrumb, i0_2 hint);

    /** The feature flags. */
    io.sentry.protocol.k_2 f();

    /** The replay id. */
    io.sentry.protocol.x_2 g();

    Map<Object, Object> getExtras();

    io.sentry.protocol.j0_2 getUser();

    /** The options. */
    SentryOptions h();

    /** The span. */
    o1_2 i();

    /** Ends the session and returns it. */
    o6_2 j();

    /** Starts a session: the ended one and the new one. */
    io.sentry.internal.debugmeta.c_2 k();

    /** Clears the breadcrumbs. */
    void l();

    /** Clears the transaction. */
    void m();

    /** The feature flag buffer. */
    io.sentry.featureflags.b_2 n();

    /** The transaction. */
    m1_2 p();

    /** The session. */
    o6_2 r();

    /** The breadcrumbs. */
    Queue<Object> s();

    /** The level. */
    g5 t();

    /** The propagation context. */
    SessionRecord u();

    /** Runs the callback with the session and returns it. */
    o6_2 w(z3_2 callback);

    /** Sets the transaction name. */
    void x(String transaction);

    /** The client. */
    h1_2 y();

    /** The tags. */
    Map<Object, Object> z();

    c1_2 clone();

    void clear();
}
