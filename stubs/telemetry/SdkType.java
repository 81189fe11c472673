package telemetry;

/** Stands for ML Kit's SDK type of a telemetry event. */
public enum SdkType {
    /** An SDK whose model runs in Play Services. */
    TYPE_THIN
}
