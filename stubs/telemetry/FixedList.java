package telemetry;

import app.model.EmptyList;

/** Twin of the library's array-backed immutable list ({@link EmptyList}): the first {@code size} elements of an array. */
public final class FixedList extends ListSource {

    private final EmptyList list;

    public FixedList(int size, Object[] elements) {
        list = new EmptyList(size, elements);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }
}
