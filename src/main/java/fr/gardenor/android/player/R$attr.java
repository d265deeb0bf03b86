package fr.gardenor.android.player;

/**
 * This holds an attribute resource ID, not the style itself. It is resolved against the current
 * theme.
 */
public final class R$attr {
        public static final int mediaRouteButtonStyle = 2130969343;
    }
