package i9;

/** Stands for Guava's Function (com.google.common.base) under its renamed member: {@code apply_2} is apply. */
public interface k_2 {
    Object apply_2(Object in);
}
