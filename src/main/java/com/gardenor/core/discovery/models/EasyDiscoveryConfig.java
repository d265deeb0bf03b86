package com.gardenor.core.discovery.models;

import android.content.res.Resources;

/**
 * Base discovery config. Each margin is given either in pixels or as a dimension resource, and a
 * value of 0 means unset.
 */
public abstract class EasyDiscoveryConfig {

    private int topMarginResId;
    private int topMargin;
    private int bottomMarginResId;
    private int bottomMargin;

    public EasyDiscoveryConfig () {
    }

    /**
     * @return true if there is a top margin
     */
    public boolean hasTopMargin() {
        // True as soon as either form is set, even if the resource would resolve to 0.
        return topMarginResId != 0 || topMargin != 0;
    }

    /**
     * @return true if there is a bottom margin
     */
    public boolean hasBottomMargin() {
        return bottomMarginResId != 0 || bottomMargin != 0;
    }

    /**
     * @param resources is only necessary when there is a resource id
     * @return top margin pixel size
     */
    public int getTopMarginPixelSize(Resources resources) {
        return getMarginPixelSize(resources, topMargin, topMarginResId);
    }

    /**
     * @param resources is only necessary when there is a resource id
     * @return bottom margin pixel size
     */
    public int getBottomMarginPixelSize(Resources resources) {
        return getMarginPixelSize(resources, bottomMargin, bottomMarginResId);
    }

    public void setTopMarginResId(int topMarginResId) {
        this.topMarginResId = topMarginResId;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMarginResId(int bottomMarginResId) {
        this.bottomMarginResId = bottomMarginResId;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Get the pixel size
     */
    private int getMarginPixelSize(Resources resources, int margin, int marginResId) {
        if (margin != 0) {
            return margin;
        } else if (resources != null && marginResId != 0) {
            return resources.getDimensionPixelSize(marginResId);
        }
        return 0;
    }

    /**
     * The type parameter lets each subclass builder return its own config type from build().
     */
    public static abstract class Builder<T extends EasyDiscoveryConfig> {

        private int topMarginResId;
        private int topMargin;
        private int bottomMarginResId;
        private int bottomMargin;

        /**
         * Package-private, so only builders in this package can extend it.
         */
        Builder() {}

        /**
         * Set the top margin
         *
         * @param topMarginResId margin resource
         * @return Builder to construct a {@link EasyDiscoveryConfig}
         */
        public Builder<T> topMarginRes(int topMarginResId) {
            this.topMarginResId = topMarginResId;
            return this;
        }


        /**
         * Set the top margin
         *
         * @param topMargin margin in pixels
         * @return Builder to construct a {@link EasyDiscoveryConfig}
         */
        public Builder<T> topMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        /**
         * Set the bottom margin
         *
         * @param bottomMarginResId margin resource
         * @return Builder to construct a {@link EasyDiscoveryConfig}
         */
        public Builder<T> bottomMarginRes(int bottomMarginResId) {
            this.bottomMarginResId = bottomMarginResId;
            return this;
        }


        /**
         * Set the bottom margin
         *
         * @param bottomMargin margin in pixels
         * @return Builder to construct a {@link EasyDiscoveryConfig}
         */
        public Builder<T> bottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        /**
         * Build the requested {@link EasyDiscoveryConfig}
         *
         * @return a new {@link EasyDiscoveryConfig} to be provided to the {@link EasyDiscoveryView}
         */
        public final T build() {
            T config = _build();
            config.setTopMarginResId(topMarginResId);
            config.setTopMargin(topMargin);
            config.setBottomMarginResId(bottomMarginResId);
            config.setBottomMargin(bottomMargin);
            return config;
        }

        /**
         * Build the {@link EasyDiscoveryConfig}
         *
         * @return an {@link EasyDiscoveryConfig}
         */
        protected abstract T _build();
    }
}
