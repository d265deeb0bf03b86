package com.gardenor.analytics.logging.models;

import com.google.gson.Gson;

/**
 * One debug hit posted to the logging server: the analytics service it describes (logType, e.g.
 * "Loca", "FA", "EStat", "GA", "Krux") and its message.
 */
public class Hit {

    private static final Gson GSON = new Gson();

    public String logType;
    public Message message;

    public Hit(String logType) {
        this.logType = logType;
    }

    /**
     * Null fields are left out.
     */
    public String toJson() {
        return GSON.toJson(this);
    }
}
