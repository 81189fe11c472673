package app.core;

import app.model.EpsilonComponent;
import app.model.ZetaComponent;

import telemetry.SdkType;

/**
 * Stands for ML Kit's builder of a logged telemetry event: its SDK type and the frame or timing
 * record that it carries.
 */
public final class ConfigBuilder {
    public SdkType type;
    public ZetaComponent component;
    public EpsilonComponent timingComponent;
}
