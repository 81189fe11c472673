/*
 * Holds an immutable snapshot of an analytics event: the wall-clock time, where in the timeline
 * the event belongs, and where playback currently stands, including the content and buffered
 * positions. Instances compare by value, because equals and hashCode both cover all ten fields.
 */
package analytics;

import java.util.Objects;

import playback.Timeline;

import source.MediaPeriodId;

/**
 * 某个时间点发生的分析事件所使用的数据
 */
public final class EventTime {

    /**
     * 事件发生时的实时时间
     */
    public final long realtimeMs;

    /**
     * 事件发生时的时间轴
     */
    public final Timeline timeline;

    /**
     * 事件发生的窗口索引
     */
    public final int windowIndex;

    /**
     * 事件发生时的媒体期间 id
     */
    public final MediaPeriodId mediaPeriodId;

    /**
     * 事件发生时的位置
     */
    public final long eventPositionMs;

    /**
     * 当前时间轴
     */
    public final Timeline currentTimeline;

    /**
     * 当前窗口索引
     */
    public final int currentWindowIndex;

    /**
     * 当前媒体期间 id
     */
    public final MediaPeriodId currentMediaPeriodId;

    /**
     * 内容当前位置
     */
    public final long contentPositionMs;

    /**
     * 内容已缓冲的位置
     */
    public final long contentBufferedPositionMs;

    /**
     * Stores each argument unchanged; null timelines and period ids are accepted, and equals
     * tolerates them.
     */
    public EventTime(
            long realtimeMs,
            Timeline timeline,
            int windowIndex,
            MediaPeriodId mediaPeriodId,
            long eventPositionMs,
            Timeline currentTimeline,
            int currentWindowIndex,
            MediaPeriodId currentMediaPeriodId,
            long contentPositionMs,
            long contentBufferedPositionMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPositionMs = eventPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.contentPositionMs = contentPositionMs;
        this.contentBufferedPositionMs = contentBufferedPositionMs;
    }

    /**
     * Requires exactly the same class, then compares the six primitive fields with == before the
     * four object fields with Objects.equals, so two null period ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventTime eventTime = (EventTime) o;
        return realtimeMs == eventTime.realtimeMs
                && windowIndex == eventTime.windowIndex
                && eventPositionMs == eventTime.eventPositionMs
                && currentWindowIndex == eventTime.currentWindowIndex
                && contentPositionMs == eventTime.contentPositionMs
                && contentBufferedPositionMs == eventTime.contentBufferedPositionMs
                && Objects.equals(timeline, eventTime.timeline)
                && Objects.equals(mediaPeriodId, eventTime.mediaPeriodId)
                && Objects.equals(currentTimeline, eventTime.currentTimeline)
                && Objects.equals(currentMediaPeriodId, eventTime.currentMediaPeriodId);
    }

    /**
     * Hashes the same ten fields that equals compares, so equal snapshots share a hash and can
     * serve as map keys; a field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                realtimeMs,
                timeline,
                windowIndex,
                mediaPeriodId,
                eventPositionMs,
                currentTimeline,
                currentWindowIndex,
                currentMediaPeriodId,
                contentPositionMs,
                contentBufferedPositionMs);
    }
}
