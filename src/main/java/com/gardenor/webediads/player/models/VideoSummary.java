/*
 * Collects the figures of one viewing through setters and increments, then flattens them into a
 * Parcel so the summary can be handed to the host. The furthest position only rises, each segment
 * is kept once, and the scrub and pause counts only increase. The Parcel constructor and
 * writeToParcel must list the fields in the same order, or every later field is read wrong.
 */
package com.gardenor.webediads.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What happened during one viewing of a video, sent to the host when the layer stops (Localytics
 * SUMMARY). Times are in seconds.
 */
public class VideoSummary implements Parcelable {

    public enum ExitReason {
        VIDEO_COMPLETED,
        ERROR,
        USER_EXIT
    }

    private int orientation;
    private boolean isPostroll;
    private String videoId;
    private String videoTitle;
    private int maxPosition;
    private final ArrayList<Integer> segmentsViewed = new ArrayList<>();
    private boolean hasBeenScrubbed;
    private int scrubbedCount;
    private boolean didShare;
    private boolean hasBeenPaused;
    private int pauseCount;
    private int duration;
    private boolean completed;
    private ExitReason exitReason;

    public VideoSummary() {
    }

    /**
     * Reads back in writeToParcel's order; each boolean comes from a single byte, with nonzero
     * meaning true.
     */
    protected VideoSummary(Parcel in) {
        orientation = in.readInt();
        isPostroll = in.readByte() != 0;
        videoId = in.readString();
        videoTitle = in.readString();
        maxPosition = in.readInt();
        // Appends into the list created with the object instead of replacing it, since the field
        // is final.
        in.readList(segmentsViewed, Integer.class.getClassLoader());
        hasBeenScrubbed = in.readByte() != 0;
        scrubbedCount = in.readInt();
        didShare = in.readByte() != 0;
        hasBeenPaused = in.readByte() != 0;
        pauseCount = in.readInt();
        duration = in.readInt();
        completed = in.readByte() != 0;
        // The value -1 means no exit reason; anything else is an ordinal, so both sides need the
        // same constant order (USER_EXIT is written as 2 and read back as values()[2]).
        int reason = in.readInt();
        exitReason = reason < 0 ? null : ExitReason.values()[reason];
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setIsPostroll(boolean isPostroll) {
        this.isPostroll = isPostroll;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Keeps the furthest position reached.
     */
    public void setMaxPosition(int position) {
        // Positions 12, 30, then 18 after scrubbing back leave 30; it starts at 0, so a negative
        // position never lowers it.
        maxPosition = Math.max(maxPosition, position);
    }

    /**
     * Records a tracked percentage of the video as viewed.
     */
    public void setSegmendViewed(int percent) {
        // The Integer is compared by value, so 50 reported by two progress callbacks is stored
        // once, in order of first report.
        if (!segmentsViewed.contains(percent)) {
            segmentsViewed.add(percent);
        }
    }

    public void setHasBeenScrubbed(boolean hasBeenScrubbed) {
        this.hasBeenScrubbed = hasBeenScrubbed;
    }

    public void incrementScrubbedCount() {
        scrubbedCount++;
    }

    public void setDidShare(boolean didShare) {
        this.didShare = didShare;
    }

    public void setHasBeenPaused(boolean hasBeenPaused) {
        this.hasBeenPaused = hasBeenPaused;
    }

    public void incrementPauseCount() {
        pauseCount++;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setExitReason(ExitReason exitReason) {
        this.exitReason = exitReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orientation);
        dest.writeByte((byte) (isPostroll ? 1 : 0));
        dest.writeString(videoId);
        dest.writeString(videoTitle);
        dest.writeInt(maxPosition);
        dest.writeList(segmentsViewed);
        dest.writeByte((byte) (hasBeenScrubbed ? 1 : 0));
        dest.writeInt(scrubbedCount);
        dest.writeByte((byte) (didShare ? 1 : 0));
        dest.writeByte((byte) (hasBeenPaused ? 1 : 0));
        dest.writeInt(pauseCount);
        dest.writeInt(duration);
        dest.writeByte((byte) (completed ? 1 : 0));
        // Null becomes -1, which can be no ordinal, so the reading constructor can tell a missing
        // reason apart from VIDEO_COMPLETED at 0.
        dest.writeInt(exitReason == null ? -1 : exitReason.ordinal());
    }

    public static final Creator<VideoSummary> CREATOR = new Creator<VideoSummary>() {
        @Override
        public VideoSummary createFromParcel(Parcel in) {
            return new VideoSummary(in);
        }

        @Override
        public VideoSummary[] newArray(int size) {
            return new VideoSummary[size];
        }
    };
}
