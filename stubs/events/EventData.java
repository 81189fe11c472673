package events;

/** Stands for the payload of an event that an analytics recorder is handed (no member is used). */
public interface EventData {
}
