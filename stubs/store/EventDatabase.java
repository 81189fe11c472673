package store;

/** Stands for the data transport runtime's event store, where an uploader keeps its events (no member is used). */
public interface EventDatabase {
}
