package datastore;

/** Stands for DataStore's Data state: a value read from the store with the version it was read at. */
public final class StoreData {
    public final Object value;
    public final int version;

    public StoreData(Object value, int version) {
        this.value = value;
        this.version = version;
    }
}
