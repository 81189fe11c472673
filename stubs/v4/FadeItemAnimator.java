package v4;

/** Stands for androidx.recyclerview's DefaultItemAnimator: an {@link ItemAnimator} under the name some sheets use. */
public class FadeItemAnimator extends ItemAnimator {
}
