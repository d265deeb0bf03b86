package com.gardenor.analytics.ga;

/**
 * Google Analytics event categories. Each constant carries the category name sent in the hit.
 */
public enum Category {
    UX("UX"),
    CRM("CRM"),
    VIDEO_PLAYER("video-player"),
    VIDEO_CONTENT("video-content"),
    VIDEO_PREROLL("video-preroll"),
    VIDEO_POSTROLL("video-postroll");

    private final String mName;

    Category(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the category sent under this name (case ignored), or null for a name no constant
     * carries.
     */
    public static Category fromName(String name) {
        for (Category category : values()) {
            if (category.mName.equalsIgnoreCase(name)) {
                return category;
            }
        }
        return null;
    }
}
