/*
 * Turns the current playback time of a video ad into the VAST tracking URLs to ping.
 * getProgressionHitURLWhen is the entry point: it merges the URLs for the standard start, quartile
 * and complete steps, found through a PercentProgressionChecker built in the constructor from the
 * steps the ad declares, with the URLs of custom progress events, which are judged against the
 * time and its percentage of the duration. Progress events are recorded in a map once fired, so
 * each is returned once; the map lives as long as the object, so firing them again needs a new
 * instance.
 */
package com.gardenor.webediads.player.models;

import android.text.TextUtils;

import com.gardenor.webediads.player.util.TimeFormat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.nexage.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.nexage.sourcekit.vast.model.TrackingEventProgress;
import org.nexage.sourcekit.vast.model.TrackingEvents;

public class VideoProgressionTrackingEvents {

    /**
     * Playback steps in percent of the duration; complete is 95, so for a duration of 200 it is
     * reached at a time of 190, not at the very end.
     */
    public interface ProgressionRatioStep {
        int start = 0;
        int firstQuartile = 25;
        int midPoint = 50;
        int thirdQuartile = 75;
        int complete = 95;
    }

    /**
     * Held as a double so currentTime / duration divides in floating point: 30 / 120 gives 0.25
     * rather than the integer 0.
     */
    private double duration;
    private TrackingEvents trackingEvents;
    /**
     * Progress events already fired, keyed by the event object itself; a missing key counts as not
     * fired.
     */
    private Map<Object, Boolean> trackingEventDone;
    private PercentProgressionChecker trackingEventPercentageChecker;

    public VideoProgressionTrackingEvents(TrackingEvents trackingEvents, int duration) {
        this.trackingEventDone = new HashMap<>();
        this.duration = duration;
        this.trackingEvents = trackingEvents;
        // The checker is given only the steps the ad declares, computed once here from the
        // constructor's events.
        this.trackingEventPercentageChecker = new PercentProgressionChecker(this.duration, getPercentageTrackingEvents(this.trackingEvents));
    }


    /**
     * Negative times yield an empty list; otherwise standard step URLs come first, then progress
     * URLs, and a null from either check adds nothing.
     */
    public List<String> getProgressionHitURLWhen(int currentTime) {
        List<String> hits = new ArrayList<>();
        if (currentTime >= 0) {
            List<String> trackingEventUrls = checkTrackingEvent(currentTime);
            if (trackingEventUrls != null) {
                hits.addAll(trackingEventUrls);
            }
            List<String> progressUrls = checkTrackingEventProgress(currentTime);
            if (progressUrls != null) {
                hits.addAll(progressUrls);
            }
        }
        return hits;
    }

    /**
     * Returns null when the ad has no progress events. Each unfired event is judged only by the
     * first of its kinds that matches, in the order start, end, fixed, percentage, and is marked
     * consumed as soon as its URL is added.
     */
    private List<String> checkTrackingEventProgress(double currentTime) {
        if (trackingEvents != null && this.trackingEvents.getProgress() != null) {
            // For example a time of 50 with a duration of 200 gives 25.
            double progressionRatio = getProgressionRatio(currentTime);
            List<String> progressTEURLs = new ArrayList<>();

            for (int i = 0; i < this.trackingEvents.getProgress().size(); i++) {
                TrackingEventProgress trackingEventProgress = (TrackingEventProgress) this.trackingEvents.getProgress().get(i);
                if (!isTrackingEventConsumed(trackingEventProgress)) {
                    // Start fires on any time past zero, so a call at exactly 0 does not fire it.
                    if (trackingEventProgress.isStart() && progressionRatio > 0) {
                        progressTEURLs.add(trackingEventProgress.getValue());
                        setConsumed(trackingEventProgress);
                    } else if (trackingEventProgress.isEnd() && progressionRatio >= ProgressionRatioStep.complete) {
                        progressTEURLs.add(trackingEventProgress.getValue());
                        setConsumed(trackingEventProgress);
                    } else if (trackingEventProgress.isFixed()) {
                        if (!TextUtils.isEmpty(trackingEventProgress.getOffset())) {
                            try {
                                // The offset is parsed with TimeFormat's hourMinSec format and the
                                // parsed date's millisecond value is compared with currentTime.
                                long time = TimeFormat.getInstance().hourMinSec.parse(trackingEventProgress.getOffset()).getTime();
                                if (time <= currentTime) {
                                    progressTEURLs.add(trackingEventProgress.getValue());
                                    setConsumed(trackingEventProgress);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (trackingEventProgress.isPercentage()) {
                        // The percent sign is stripped, so an offset of "30%" becomes 30 and fires
                        // once the ratio reaches 30.
                        double p = Double.parseDouble(trackingEventProgress.getOffset().replace("%", ""));
                        if (p <= progressionRatio) {
                            progressTEURLs.add(trackingEventProgress.getValue());
                            setConsumed(trackingEventProgress);
                        }
                    }
                }
            }
            return progressTEURLs;
        }
        return null;
    }

    /**
     * Never returns null: an ad without tracking events gives an empty list.
     */
    private List<String> checkTrackingEvent(double currentTime) {
        List<String> trackingEventUrls = new ArrayList<>();
        if (this.trackingEvents == null) {
            return trackingEventUrls;
        }

        if (currentTime >= 0) {
            // The checker reports which of the declared steps apply at this time; each step value
            // is mapped to its VAST event type below.
            List<Integer> percentageWhen = this.trackingEventPercentageChecker.getPercentageWhen(currentTime);
            if (percentageWhen != null && !percentageWhen.isEmpty()) {
                for (int i = 0; i < percentageWhen.size(); i++) {
                    int percentage = percentageWhen.get(i);
                    TRACKING_EVENTS_TYPE trackingEventTypeFromProgression = null;

                    if (percentage == ProgressionRatioStep.start) {
                        trackingEventTypeFromProgression = TRACKING_EVENTS_TYPE.start;
                    } else if (percentage == ProgressionRatioStep.firstQuartile) {
                        trackingEventTypeFromProgression = TRACKING_EVENTS_TYPE.firstQuartile;
                    } else if (percentage == ProgressionRatioStep.midPoint) {
                        trackingEventTypeFromProgression = TRACKING_EVENTS_TYPE.midpoint;
                    } else if (percentage == ProgressionRatioStep.thirdQuartile) {
                        trackingEventTypeFromProgression = TRACKING_EVENTS_TYPE.thirdQuartile;
                    } else if (percentage == ProgressionRatioStep.complete) {
                        trackingEventTypeFromProgression = TRACKING_EVENTS_TYPE.complete;
                    }

                    // Values other than the five steps map to no type and add nothing; all URLs of
                    // a matched type are appended.
                    if (trackingEventTypeFromProgression != null) {
                        List<String> sourceKitTrackingUrls = this.trackingEvents.get(trackingEventTypeFromProgression);
                        trackingEventUrls.addAll(sourceKitTrackingUrls);
                    }
                }
            }
        }

        return trackingEventUrls;
    }

    public boolean isTrackingEventConsumed(Object trackingEvent) {
        // An unseen event gets null from the map, which is checked first so unboxing never meets
        // null.
        return this.trackingEventDone.get(trackingEvent) != null && this.trackingEventDone.get(trackingEvent);
    }

    public void setConsumed(Object trackingEvent) {
        this.trackingEventDone.put(trackingEvent, true);
    }

    private double getProgressionRatio(double currentTime) {
        // In percent, as the steps and the VAST percentage offsets it is compared with.
        return currentTime / this.duration * 100;
    }


    /**
     * Builds the ascending list of steps the ad has events for; an ad with only start and complete
     * events gives [0, 95].
     */
    public List<Integer> getPercentageTrackingEvents(TrackingEvents trackingEvents) {
        List<Integer> percentages = new ArrayList();
        if (trackingEvents.hasStart()) {
            percentages.add(ProgressionRatioStep.start);
        }
        if (trackingEvents.hasFirstQuartile()) {
            percentages.add(ProgressionRatioStep.firstQuartile);
        }
        if (trackingEvents.hasMidPoint()) {
            percentages.add(ProgressionRatioStep.midPoint);
        }
        if (trackingEvents.hasThirdQuartile()) {
            percentages.add(ProgressionRatioStep.thirdQuartile);
        }
        if (trackingEvents.hasComplete()) {
            percentages.add(ProgressionRatioStep.complete);
        }
        return percentages;
    }
}
