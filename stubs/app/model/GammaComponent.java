package app.model;

import telemetry.SdkType;

/**
 * ML Kit's SDK type under the name the frame telemetry uses (the third field of ComponentHolder);
 * its values are {@link SdkType}'s.
 */
public final class GammaComponent {
    public static final SdkType TYPE_THIN = SdkType.TYPE_THIN;

    private GammaComponent() {
    }
}
