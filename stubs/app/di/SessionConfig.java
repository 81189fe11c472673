package app.di;

/** Stands for ML Kit's component that a client's session bundle is configured with. */
public class SessionConfig {
}
