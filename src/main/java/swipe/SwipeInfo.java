package swipe;

/** A swipe in progress, handed with each step of the drag; its handler reads what it needs from its own view. */
public final class SwipeInfo {
}
