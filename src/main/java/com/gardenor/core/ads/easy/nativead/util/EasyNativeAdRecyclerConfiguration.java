/*
 * Holds how native ads are placed in a list and which networks' args to use. Placement is either
 * repeating (frequency, offset, optional first slot) or a list of specific indices, plus a load
 * threshold. Instances come from the static repeating or specific factories, whose Builder fills
 * in defaults and passes every field to the full constructor in build(). The setters allow changes
 * afterwards, and NONE is a shared preset with no args.
 */
package com.gardenor.core.ads.easy.nativead.util;

import com.gardenor.core.ads.google.admob.models.EasyAdMobNativeArgs;
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;
import com.gardenor.core.ads.smart.models.EasySmartArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class EasyNativeAdRecyclerConfiguration {
    /**
     * Shared static preset with all args null, frequency 0, and position type 2, which is neither
     * repeating nor specific. Its getLoadThreshold() takes the frequency branch and returns 0 / 2
     * = 0. The field is not final and the setters mutate it, so changes reach every user.
     */
    public static EasyNativeAdRecyclerConfiguration NONE = new EasyNativeAdRecyclerConfiguration(null, null, null, null, 2, 0, 0, false, null, null);

    protected EasySmartArgs mSmartArgs;
    protected Class<? extends EasyBasicSmartResponse> mSmartResponseClass;
    protected EasyAdMobNativeArgs mAdMobArgs;
    protected EasyDfpNativeArgs mDfpArgs;

    // 0: repeating, 1: specific indices
    protected int mPositionType;

    /**
     * Also feeds the derived load threshold when none is set.
     */
    protected int mFrequency;
    protected int mOffset;
    protected boolean mHasFirst;

    protected List<SpecificNativeIndex> mIndices;

    /**
     * Null means no explicit threshold, so getLoadThreshold() derives one. The boxed Integer tells
     * unset apart from an explicit 0.
     */
    protected Integer mLoadThreshold;

    /**
     * Stays true on every path that does not pass it explicitly, including the no-arg constructor.
     */
    protected boolean shouldUseLegacySmartNative = true;

    public EasyNativeAdRecyclerConfiguration() {
    }

    /**
     * This overload always sets shouldUseLegacySmartNative to true. Use the longer overload to
     * pass false.
     */
    public EasyNativeAdRecyclerConfiguration(EasySmartArgs smartArgs, Class<? extends EasyBasicSmartResponse> smartResponseClass, EasyAdMobNativeArgs adMobArgs, EasyDfpNativeArgs dfpArgs, int positionType, int frequency, int offset, boolean hasFirst, List<SpecificNativeIndex> indices, Integer loadThreshold) {
        mSmartArgs = smartArgs;
        mSmartResponseClass = smartResponseClass;
        mAdMobArgs = adMobArgs;
        mDfpArgs = dfpArgs;

        mPositionType = positionType;

        mFrequency = frequency;
        mOffset = offset;
        mHasFirst = hasFirst;

        mIndices = indices;

        mLoadThreshold = loadThreshold;
        shouldUseLegacySmartNative = true;
    }

    /**
     * Full constructor that build() uses. Unlike the shorter overload, it keeps the given
     * shouldUseLegacySmartNative value.
     */
    public EasyNativeAdRecyclerConfiguration(EasySmartArgs smartArgs, Class<? extends EasyBasicSmartResponse> smartResponseClass, EasyAdMobNativeArgs adMobArgs,
                                                EasyDfpNativeArgs dfpArgs, int positionType, int frequency, int offset, boolean hasFirst,
                                                List<SpecificNativeIndex> indices, Integer loadThreshold, boolean shouldUseLegacySmartNative) {
        mSmartArgs = smartArgs;
        mSmartResponseClass = smartResponseClass;
        mAdMobArgs = adMobArgs;
        mDfpArgs = dfpArgs;

        mPositionType = positionType;

        mFrequency = frequency;
        mOffset = offset;
        mHasFirst = hasFirst;

        mIndices = indices;

        mLoadThreshold = loadThreshold;

        this.shouldUseLegacySmartNative = shouldUseLegacySmartNative;
    }

    public EasySmartArgs getSmartArgs() {
        return mSmartArgs;
    }
    public void setSmartArgs(EasySmartArgs smartArgs) {
        mSmartArgs = smartArgs;
    }

    public Class<? extends EasyBasicSmartResponse> getSmartResponseClass() {
        return mSmartResponseClass;
    }
    public void setSmartResponseClass(Class<? extends EasyBasicSmartResponse> smartResponseClass) {
        mSmartResponseClass = smartResponseClass;
    }

    public EasyAdMobNativeArgs getAdMobArgs() {
        return mAdMobArgs;
    }
    public void setAdMobArgs(EasyAdMobNativeArgs adMobArgs) {
        mAdMobArgs = adMobArgs;
    }

    public EasyDfpNativeArgs getDfpArgs() {
        return mDfpArgs;
    }
    public void setDfpArgs(EasyDfpNativeArgs dfpArgs) {
        mDfpArgs = dfpArgs;
    }

    public int getPositionType() {
        return mPositionType;
    }
    public void setPositionType(int positionType) {
        mPositionType = positionType;
    }

    public int getFrequency() {
        return mFrequency;
    }
    public void setFrequency(int frequency) {
        mFrequency = frequency;
    }

    public int getOffset() {
        return mOffset;
    }
    public void setOffset(int offset) {
        mOffset = offset;
    }

    public boolean hasFirst() {
        return mHasFirst;
    }
    public void setHasFirst(boolean hasFirst) {
        mHasFirst = hasFirst;
    }

    public List<SpecificNativeIndex> getIndices() {
        return mIndices;
    }
    public void setIndices(List<SpecificNativeIndex> indices) {
        mIndices = indices;
    }

    /**
     * With no explicit threshold, specific-index configs (type 1) use 3, and every other type uses
     * half the frequency rounded down by integer division: frequency 7 gives 3, and frequency 1
     * gives 0. An explicit value, including 0, is returned unchanged.
     */
    public int getLoadThreshold() {
        if (mLoadThreshold == null) {
            return mPositionType == 1 ? 3 : mFrequency / 2;
        }

        return mLoadThreshold;
    }
    public void setLoadThreshold(Integer loadThreshold) {
        mLoadThreshold = loadThreshold;
    }

    public boolean isShouldUseLegacySmartNative() {
        return shouldUseLegacySmartNative;
    }

    public void setShouldUseLegacySmartNative(boolean shouldUseLegacySmartNative) {
        this.shouldUseLegacySmartNative = shouldUseLegacySmartNative;
    }

    public static Builder repeating(int frequency) {
        return new Builder(frequency);
    }

    /**
     * Indices keep the order passed: first, then the others.
     */
    public static Builder specific(SpecificNativeIndex first, SpecificNativeIndex... others) {
        return new Builder(first, others);
    }

    public static Builder specific(Collection<SpecificNativeIndex> indices) {
        return new Builder(indices);
    }

    /**
     * Fluent builder in which every setter returns this. The smart response class defaults to
     * EasyBasicSmartResponse, and the position type is 0 for repeating(frequency) and 1 for the
     * specific factories. Unset offset, hasFirst, args and threshold keep Java defaults (0, false,
     * null), and the legacy flag stays true.
     */
    public static class Builder {
        protected EasySmartArgs mSmartArgs;
        protected Class<? extends EasyBasicSmartResponse> mSmartResponseClass;
        protected EasyAdMobNativeArgs mAdMobArgs;
        protected EasyDfpNativeArgs mDfpArgs;

        protected int mPositionType;

        protected int mFrequency;
        protected int mOffset;
        protected boolean mHasFirst;

        protected List<SpecificNativeIndex> mIndices;

        protected Integer mLoadThreshold;

        protected boolean shouldUseLegacySmartNative = true;

        protected Builder(int frequency) {
            mSmartResponseClass = EasyBasicSmartResponse.class;
            mPositionType = 0;

            mFrequency = frequency;
        }

        /**
         * A null varargs array is skipped; null elements inside it are added as they are.
         */
        protected Builder(SpecificNativeIndex first, SpecificNativeIndex... others) {
            mSmartResponseClass = EasyBasicSmartResponse.class;
            mPositionType = 1;

            mIndices = new ArrayList<>();
            mIndices.add(first);
            if (others != null) {
                mIndices.addAll(Arrays.asList(others));
            }
        }

        protected Builder(Collection<SpecificNativeIndex> indices) {
            mSmartResponseClass = EasyBasicSmartResponse.class;
            mPositionType = 1;

            // Copies the collection, so later changes to the caller's collection do not reach the
            // builder. A null collection throws NullPointerException.
            mIndices = new ArrayList<>(indices);
        }

        public Builder repeatingOffset(int offset) {
            mOffset = offset;

            return this;
        }

        public Builder withFirst() {
            mHasFirst = true;

            return this;
        }

        /**
         * Precondition: the builder came from a specific factory. After repeating(frequency),
         * mIndices is null and the add throws NullPointerException. Calling this after build()
         * also changes the built configuration's list.
         */
        public Builder addSpecificIndices(SpecificNativeIndex first, SpecificNativeIndex... others) {
            mIndices.add(first);
            if (others != null) {
                mIndices.addAll(Arrays.asList(others));
            }

            return this;
        }

        public Builder smartArgs(EasySmartArgs smartArgs) {
            mSmartArgs = smartArgs;

            return this;
        }

        public Builder smartNativeClass(Class<? extends EasyBasicSmartResponse> smartNativeClass) {
            mSmartResponseClass = smartNativeClass;

            return this;
        }

        public Builder adMobArgs(EasyAdMobNativeArgs adMobArgs) {
            mAdMobArgs = adMobArgs;

            return this;
        }

        public Builder addDfpArgs(EasyDfpNativeArgs dfpArgs) {
            mDfpArgs = dfpArgs;

            return this;
        }

        /**
         * The value is autoboxed, so anything set here, even 0, overrides the derived default.
         */
        public Builder loadThreshold(int threshold) {
            mLoadThreshold = threshold;

            return this;
        }

        public Builder shouldUseLegacySmartNative(boolean shouldUseLegacySmartNative) {
            this.shouldUseLegacySmartNative = shouldUseLegacySmartNative;
            return this;
        }

        /**
         * Passes the builder's indices list by reference rather than as a copy, so the builder and
         * the result share it.
         */
        public EasyNativeAdRecyclerConfiguration build() {
            return new EasyNativeAdRecyclerConfiguration(mSmartArgs, mSmartResponseClass, mAdMobArgs, mDfpArgs,
                    mPositionType, mFrequency, mOffset, mHasFirst, mIndices, mLoadThreshold, shouldUseLegacySmartNative);
        }
    }
}
