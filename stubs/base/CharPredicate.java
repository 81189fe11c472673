package base;

/** Stands for Guava's CharMatcher under the name the app's merged code uses: whether it takes a character. */
public interface CharPredicate {
    boolean matches(char c);
}
