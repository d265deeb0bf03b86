package fr.gardenor.android.player;

public final class R$integer {
        /**
         * This is the ID of an integer resource, not the remaining time itself. Resolve it with
         * getInteger.
         */
        public static final int webediads_player_auto_play_remaining_time = 2131427397;
    }
