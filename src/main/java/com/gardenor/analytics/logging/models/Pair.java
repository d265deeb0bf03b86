package com.gardenor.analytics.logging.models;

/**
 * A named value of a logged hit (an attribute or a custom dimension); the value may be null.
 */
public class Pair {

    public String key;
    public String value;

    public Pair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
