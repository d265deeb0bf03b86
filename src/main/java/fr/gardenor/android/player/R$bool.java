package fr.gardenor.android.player;

/**
 * These are IDs of boolean resources. The resolved values can differ by device configuration.
 */
public final class R$bool {
        public static final int webediads_player_is_TV = 2131034137;
        public static final int webediads_player_is_tablet = 2131034138;
    }
