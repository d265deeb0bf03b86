package com.gardenor.webediads.player.util;

/**
 * Fonts of the player, by their path in the app's assets (TypeFacedTextView.setTypeface keeps the
 * current typeface when the file is missing).
 */
public enum Font {
    ROBOTO_MEDIUM("fonts/Roboto-Medium.ttf");

    private final String fontPath;

    Font(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getFontPath() {
        return fontPath;
    }
}
