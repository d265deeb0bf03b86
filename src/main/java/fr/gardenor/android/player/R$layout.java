package fr.gardenor.android.player;

public final class R$layout {
        /**
         * These are layout resource IDs, passed to an inflater to build the view hierarchy.
         */
        public static final int ima_cancel_button = 2131558584;
        public static final int webediads_player_loading_screen = 2131558833;
        public static final int webediads_player_main_fragment = 2131558834;
        public static final int webedias_player_quality_card = 2131558839;
    }
