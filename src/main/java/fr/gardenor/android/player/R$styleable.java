package fr.gardenor.android.player;

public final class R$styleable {
        /**
         * These are the attribute IDs read when styling the button. Their order fixes the indexes
         * below.
         */
        public static final int[] MediaRouteButton = new int[]{16843071, 16843072, 2130969029, 2130969030, 2130969344};
        /**
         * This is an index into MediaRouteButton, so 2 selects its third entry.
         */
        public static final int MediaRouteButton_externalRouteEnabledDrawable = 2;
    }
