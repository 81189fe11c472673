package fi;

/** Runs once the stories viewer has laid out the place it opens from. */
public interface g3_2 extends Runnable {
}
