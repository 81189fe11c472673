package app.model;

/**
 * Stands for ML Kit's per-frame telemetry message (the sixth field of ComponentHolder), made from
 * a frame record's builder. Nothing reads its fields, so it keeps none.
 */
public final class ZetaComponent {
    public ZetaComponent(ComponentContext builder) {
    }
}
