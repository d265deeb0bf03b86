package com.gardenor.webediads.player.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Returns each tracked percentage of a video once, when the position first reaches it. For a 60000 ms
 * video tracking 25/50/75/100, position 31000 (52 %) gives [25, 50], a later 45500 (76 %) gives [75].
 */
public class PercentProgressionChecker {

    private final double duration;
    private final List<Integer> trackedPercentages;

    /**
     * The list is copied, so the caller's list (e.g. a shared constant) is left untouched.
     */
    public PercentProgressionChecker(double duration, List<Integer> percentages) {
        this.duration = duration;
        this.trackedPercentages = new ArrayList<>(percentages);
        Collections.sort(trackedPercentages);
    }

    /**
     * The percentages reached at this position (ms) and not returned before, in ascending order.
     */
    public List<Integer> getPercentageWhen(double position) {
        List<Integer> reached = new ArrayList<>();
        // Rounded up, so 100 is reached just before the very end.
        int percentage = (int) Math.ceil(position / duration * 100);
        while (!trackedPercentages.isEmpty() && trackedPercentages.get(0) <= percentage) {
            reached.add(trackedPercentages.remove(0));
        }
        return reached;
    }
}
