package com.gardenor.analytics.logging.models;

import java.util.List;

/**
 * What a logged hit says: its type (event, screenview, dimensions...) and the fields that type
 * uses; the others stay null and are left out of the JSON.
 */
public class Message {

    public String type;
    public String category;
    public String action;
    public String label;
    public String screen;
    public List<Pair> attributes;
    public List<Pair> dimens;
}
