package events;

/** Stands for the listener that a player command set reports to (no member is used). */
public interface EventSink {
}
