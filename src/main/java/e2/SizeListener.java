package e2;

import video.SizeCallback;

/** A {@link SizeCallback} under the name some callers use: hears a width and a height. */
public interface SizeListener extends SizeCallback {
}
