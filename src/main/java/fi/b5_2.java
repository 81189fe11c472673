package fi;

/** Told when a stories toggle is switched: {@code c} takes the new state in. */
public interface b5_2 {
    void c();
}
