/*
 * Declares the callbacks that receive playback analytics: state, tracks and selections, errors,
 * playback parameters, seeks, first frame, dropped frames, video size and cues. Some callbacks
 * carry an EventTime snapshot of when and where the event happened, while others get only the new
 * value, so an implementation cannot count on timing data reaching every method.
 */
package analytics;

import playback.PlaybackError;
import playback.PlaybackParameters;
import playback.Tracks;

import selection.TrackSelections;

import source.MediaLoadData;

import text.CueGroup;

public interface AnalyticsListener {
    void onPlayerStateChanged(MediaLoadData loadData);

    /**
     * 播放状态改变
     */
    void onPlaybackStateChanged(EventTime eventTime, int playbackState);

    /**
     * 轨道改变后调用
     */
    void onTracksChanged(Tracks tracks, TrackSelections trackSelections);

    /**
     * 播放器遇到异常
     */
    void onPlayerError(PlaybackError error);

    /**
     * 播放参数改变
     */
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    /**
     * 在搜索动作开始执行前调用
     */
    void onSeekStarted(EventTime eventTime);

    /**
     * 渲染出第一帧
     */
    void onRenderedFirstFrame(EventTime eventTime);

    /**
     * 报告丢帧
     *
     * @param droppedFrames 丢弃的帧数
     * @param elapsedMs     经过的时间
     */
    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onVideoSizeChanged(EventTime eventTime, MediaLoadData videoSize);

    /**
     * 字幕改变
     */
    void onCuesChanged(CueGroup cues);
}
