package telemetry;

/** Stands for ML Kit's telemetry event content: the SDK type and the load or detect event it carries. */
public final class CodecConfig {
    public SdkType sdkType;
    public LoadEvent loadEvent;
    public DetectionEvent detectEvent;
}
