package resources;

/** Stands for the key of a library resource loader: the resource's name and its variant. */
public final class ResourceKey {
    public final String name;
    public final String variant;

    public ResourceKey(String name, String variant) {
        this.name = name;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey && name.equals(((ResourceKey) o).name)
                && java.util.Objects.equals(variant, ((ResourceKey) o).variant);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, variant);
    }
}
