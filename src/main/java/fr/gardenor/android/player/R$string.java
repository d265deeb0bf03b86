package fr.gardenor.android.player;

public final class R$string {
        /**
         * These are IDs of string resources. The text is resolved at runtime for the current
         * locale.
         */
        public static final int webediads_player_default_postroll_message = 2131887133;
        public static final int webediads_player_more_infos = 2131887135;
        public static final int webediads_player_now_watching = 2131887136;
        public static final int webediads_player_remaining_time_first_part = 2131887139;
    }
