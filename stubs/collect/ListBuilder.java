package collect;

import com.google.common.collect.ImmutableList;

/** Twin of Guava's ImmutableList.Builder under the name the app's merged code uses. */
public final class ListBuilder {
    public final ImmutableList.Builder<Object> builder;

    public ListBuilder(ImmutableList.Builder<Object> builder) {
        this.builder = builder;
    }

    public ListBuilder add(Object element) {
        builder.add(element);
        return this;
    }

    public ParcelInput build() {
        return new ParcelInput(builder.build());
    }
}
