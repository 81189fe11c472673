package fi;

/** Told that a toggle was switched. */
public interface y6_2 {
    void onToggle(boolean checked);
}
