/*
 * Copies the seven slots of a ComponentBuilder into typed final fields, so the builder's untyped
 * values become a fixed, typed holder.
 */
package app.model;

import builders.ComponentBuilder;

public final class ComponentHolder {
    public final AlphaComponent first;
    public final BetaComponent second;
    public final GammaComponent third;
    public final DeltaComponent fourth;
    public final EpsilonComponent fifth;
    public final ZetaComponent sixth;
    public final TaggedRecord seventh;
    /**
     * Each cast throws ClassCastException if the builder slot holds another type. Null slots pass
     * through as null fields.
     */
    public ComponentHolder(ComponentBuilder holder) {
        first = (AlphaComponent) holder.first;
        second = (BetaComponent) holder.second;
        third = (GammaComponent) holder.third;
        fourth = (DeltaComponent) holder.fourth;
        fifth = (EpsilonComponent) holder.fifth;
        sixth = (ZetaComponent) holder.sixth;
        seventh = (TaggedRecord) holder.seventh;
    }
}
