package hi;

/**
 * What the media editor's timeline and controls tell the editor: per-item offset, alpha, size and
 * start time, seeking, the entry's scale, offset, anchor, opacity, elevation, timing and speed, an
 * option switch, clearing, and whether only photo entities may be selected.
 */
public interface xa_2 {
    void highlightItem(int id);

    void dismissCurrent();

    void setItemOffset(float value, int index);

    void setItemAlpha(float value, int index);

    void setItemSize(float value, int index);

    void seekTo(long pos, boolean force);

    void setTextScale(float scale);

    void setScale(float scale);

    void setOffsetX(float offsetX);

    void setAnchorX(float offsetX);

    void setOpacity(float opacity);

    void setElevation(float elevation);

    void setStartTime(long startTime);

    void setPlaybackRate(float rate);

    void setSeekProgress(boolean scheduleOfDay, float pos);

    void setTimeScale(float scale);

    void setSeekTime(long time);

    void setItemStartTime(int index, long time);

    void onOptionToggled(boolean enabled);

    void clear();

    void setSelectionMode(boolean onlyPhotosSelectable);
}
