package fr.gardenor.android.player;

public final class R$plurals {
        /**
         * This is a plurals resource. It is looked up with a quantity, so the wording follows the
         * count.
         */
        public static final int webediads_player_remaining_time = 2131755027;
    }
