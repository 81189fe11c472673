package messaging;

/**
 * Stands for firebase-messaging's GmsRpc (not in the build), whose reply to a token request its
 * continuation reads.
 */
public abstract class CodecConfig {
}
