package com.gardenor.webediads.player.models.tags.global;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Percentages of a video at which its progression is tagged.
 */
public class PercentTracking {

    public static final List<Integer> trackingPercentages = Collections.unmodifiableList(Arrays.asList(25, 50, 75, 100));
}
