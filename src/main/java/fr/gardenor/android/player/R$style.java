package fr.gardenor.android.player;

public final class R$style {
        /**
         * This is a style resource ID. Pass it wherever a theme ID is expected.
         */
        public static final int Theme_MediaRouter = 2131952274;
    }
