package fi;

/** Asked to bring a screen's action buttons up to date. */
public interface b9_2 {
    void updateActionViews();
}
