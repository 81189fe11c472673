package org.telegram.ui.ActionBar;

/**
 * Small helpers of the sheets: steps of a value that moves at an even speed toward a target,
 * frame by frame, and showing a server error.
 */
public final class f6_2 {
    private f6_2() {
    }

    /** Shows the server's {@code error} in a bulletin at the bottom of {@code container}, for longer when {@code longDuration}. */
    public static void q(android.widget.FrameLayout container, ThemeDelegate resourcesProvider, org.telegram.tgnet.TLRPC.TL_error error, boolean longDuration) {
        new org.telegram.ui.Components.BulletinFactory(container, resourcesProvider).showError(error.text, longDuration);
    }

    /** {@code c - a * b * d}: a clip-space y ({@code a} times the inverse w {@code b}) as a share of the screen from its top. */
    public static float C(float a, float b, float c, float d) {
        return c - a * b * d;
    }

    /** {@code current} moved up by a frame of {@code frameMs} of a {@code durationMs} rise from 0 to 1, not past {@code target}. */
    public static float w(float frameMs, float durationMs, float current, float target) {
        return Math.min(target, current + frameMs / durationMs);
    }

    /**
     * The height of the divider over {@code list}: a hairline (a third of a dp, at least a pixel)
     * once the list is scrolled from its top, none at its top.
     */
    public static float d(androidx.recyclerview.widget.RecyclerView list) {
        return list.canScrollVertically(-1) ? Math.max(1f, org.telegram.messenger.AndroidUtilities.density / 3f) : 0f;
    }

    /** Word that {@code list} is attached under a divider: its decorations are laid out again. */
    public static void c(androidx.recyclerview.widget.RecyclerView list) {
        list.invalidateItemDecorations();
    }

    /**
     * Sets {@code view}'s text size ({@code size} in {@code unit}) and lets it take from
     * {@code minLines} to {@code maxLines} lines.
     */
    public static void r(android.widget.TextView view, int unit, float size, int minLines, int maxLines) {
        view.setTextSize(unit, size);
        view.setMinLines(minLines);
        view.setMaxLines(maxLines);
    }

    /** {@code current} moved down likewise, not past {@code target}. */
    public static float z(float frameMs, float durationMs, float current, float target) {
        return Math.max(target, current - frameMs / durationMs);
    }
}
