/*
 * Holds the parameters of one Smart ad request (page, format and optional site id, keyword
 * targets, master flag, location and an optional ready-made placement) and turns them into an
 * SASAdPlacement. The nested Builder collects values and build() copies them onto a new instance.
 * The class also travels between Android components as a Parcelable, with the Parcel constructor
 * reading fields in the order writeToParcel writes them. toSASAdPlacement prefers a preset
 * placement and otherwise assembles one from the fields, and createAdapter hands the args to an
 * interstitial adapter.
 */
package com.gardenor.core.ads.smart.models;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.util.SASConfiguration;
import com.gardenor.core.ads.mediation.models.EasyBaseArgs;
import com.gardenor.core.ads.smart.adapters.EasySmartInterstitialAdapter;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EasySmartArgs extends EasyBaseArgs implements Parcelable {
    /**
     * Starts from the page and format ids given to with(...); every other value is optional, and
     * master defaults to true.
     */
    public static class Builder {
        public static final boolean DEFAULT_MASTER_VALUE = true;
        private Integer siteId;
        private String pageId;
        private Integer formatId;
        private List<String> targets;
        private String mRawTargets;
        private Location mLocation;
        private SASAdPlacement mAdPlacement;
        private Boolean isMaster = DEFAULT_MASTER_VALUE;

        /**
         * Int page ids are stored as their decimal string, so with(1234, 56) and with("1234", 56)
         * produce the same page id.
         */
        private Builder(int pageId, int formatId) {
            this.pageId = Integer.toString(pageId);
            this.formatId = formatId;
        }

        private Builder(String pageId, Integer formatId) {
            this.pageId = pageId;
            this.formatId = formatId;
        }

        public static Builder with(int pageId, int formatId) {
            return new Builder(pageId, formatId);
        }

        public static Builder with(String pageId, int formatId) {
            return new Builder(pageId, formatId);
        }

        /**
         * Appends to any targets already collected instead of replacing them. The first call
         * copies the given list, so later changes to the caller's list do not reach the builder.
         */
        public Builder targets(List<String> targetsList) {
            if(targets == null) {
                targets = new ArrayList<>(targetsList);
            } else {
                targets.addAll(targetsList);
            }
            return this;
        }

        public Builder target(String target) {
            if(targets == null) {
                targets = new ArrayList<>();
            }
            targets.add(target);
            return this;
        }

        /**
         * A raw target string, when non-empty, takes precedence over the target list in
         * getJoinedTargets.
         */
        public Builder rawTarget(String joinedTargets) {
            mRawTargets = joinedTargets;
            return this;
        }

        public Builder master(boolean master) {
            isMaster = master;
            return this;
        }

        public Builder siteId(Integer siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder location(Location location) {
            mLocation = location;
            return this;
        }

        public Builder adPlacement(SASAdPlacement adPlacement) {
            mAdPlacement = adPlacement;
            return this;
        }

        /**
         * The built args hold the builder's own target list rather than a copy, so targets added
         * to the builder after build() also appear in the earlier result. The site id is only set
         * when given; otherwise it stays null and toSASAdPlacement falls back to the shared
         * configuration.
         */
        public EasySmartArgs build() {
            EasySmartArgs result = new EasySmartArgs(pageId, formatId);

            if(siteId != null) {
                result.setSiteId(siteId);
            }

            result.setTargets(targets);
            result.setMaster(isMaster);
            result.setAdPlacement(mAdPlacement);
            result.mLocation = mLocation;
            result.mRawTargets = mRawTargets;

            return result;
        }
    }

    public static final Creator<EasySmartArgs> CREATOR = new Creator<EasySmartArgs>() {
        @Override
        public EasySmartArgs createFromParcel(Parcel in) {
            return new EasySmartArgs(in);
        }

        @Override
        public EasySmartArgs[] newArray(int size) {
            return new EasySmartArgs[size];
        }
    };

    private Integer mSiteId;
    private String mPageId;
    private Integer mFormatId;
    private List<String> mTargets;
    private Location mLocation;
    private String mRawTargets;

    private boolean mIsMaster = true;
    private SASAdPlacement mSASAdPlacement;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field. A null target list comes back as an empty list.
     */
    protected EasySmartArgs(Parcel in) {
        mSiteId = (Integer) in.readValue(Integer.class.getClassLoader());
        mPageId = in.readString();
        mFormatId = (Integer) in.readValue(Integer.class.getClassLoader());

        List<String> targets = in.createStringArrayList();
        if(targets != null) {
            mTargets = new ArrayList<>(targets);
        } else {
            mTargets = new ArrayList<>();
        }
        mIsMaster = in.readByte() != 0;
        mLocation = in.readParcelable(Location.class.getClassLoader());
        mRawTargets = in.readString();
    }

    private EasySmartArgs(String pageId, int formatId) {
        mPageId = pageId;
        mFormatId = formatId;
    }

    public Integer getSiteId() {
        return mSiteId;
    }

    public void setSiteId(Integer siteId) {
        mSiteId = siteId;
    }

    public String getPageId() {
        return mPageId;
    }

    public int getFormatId() {
        return mFormatId;
    }

    /**
     * A null Integer clears the page id; any other value is stored as its decimal string.
     */
    public void setPageId(Integer pageId) {
        mPageId = pageId == null ? null : Integer.toString(pageId);
    }

    public void setPageId(String pageId) {
        mPageId = pageId;
    }

    public void setFormatId(Integer formatId) {
        mFormatId = formatId;
    }

    /**
     * Stores the given list itself, so it may be null and later changes made through the caller's
     * reference are seen here.
     */
    public void setTargets(List<String> targets) {
        mTargets = targets;
    }

    public void addTarget(String target) {
        if(mTargets == null) {
            mTargets = new ArrayList<>();
        }
        mTargets.add(target);
    }

    public void addTargets(Collection<String> targets) {
        if(mTargets == null) {
            mTargets = new ArrayList<>();
        }
        mTargets.addAll(targets);
    }

    public boolean containsTarget(String target) {
        return mTargets != null && mTargets.contains(target);
    }

    public void setMaster(boolean master) {
        mIsMaster = master;
    }

    public boolean isMaster() {
        return mIsMaster;
    }

    public void setAdPlacement(SASAdPlacement SASAdPlacement) {
        mSASAdPlacement = SASAdPlacement;
    }

    public SASAdPlacement adPlacement() {
        return mSASAdPlacement;
    }

    public List<String> getTargets() {
        return mTargets;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public String getRawTargets() {
        return mRawTargets;
    }

    public void setRawTargets(String rawTarget) {
        mRawTargets = rawTarget;
    }

    /**
     * Raw targets win when non-empty; otherwise the list entries are joined with ";". Example: no
     * raw string and targets [a, b] give "a;b". A raw "x" gives "x" whatever the list holds.
     * Neither source gives "".
     */
    public String getJoinedTargets() {
        if(!TextUtils.isEmpty(mRawTargets)) {
            return mRawTargets;
        } else {
            return isContainingTargets() ? TextUtils.join(";", mTargets) : "";
        }
    }

    /**
     * True when either the raw string is non-empty or the list has entries.
     */
    public boolean isContainingTargets() {
        return !TextUtils.isEmpty(mRawTargets) || !IterUtil.isEmpty(mTargets);
    }

    public String getMasterValue() {
        return mIsMaster ? "M" : "S";
    }

    /**
     * Both page and format ids must be non-null; the site id is optional.
     */
    public boolean isRequiredDataSet() {
        boolean result = mPageId != null;
        result &= mFormatId != null;

        return result;
    }

    public boolean isDifferentSiteIdDefined() {
        return mSiteId != null;
    }

    /**
     * A placement set directly is returned as is, and the other fields are ignored. Otherwise the
     * site id comes from mSiteId or, when that is null, from the shared SASConfiguration, and the
     * targets are passed as the joined string.
     */
    public SASAdPlacement toSASAdPlacement() {
        if(adPlacement() != null) {
            return adPlacement();
        } else {
            int siteId = isDifferentSiteIdDefined() ? mSiteId : SASConfiguration.getSharedInstance().getSiteId();
            return new SASAdPlacement(siteId, mPageId, mFormatId, getJoinedTargets(), null, mIsMaster);
        }
    }

    @Override
    public EasySmartInterstitialAdapter createAdapter(Context context) {
        return new EasySmartInterstitialAdapter(context, this);
    }

    // Parcel //

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Site and format ids go through writeValue so that null survives the round trip; the
        // master flag is one byte, 1 for true.
        parcel.writeValue(mSiteId);
        parcel.writeString(mPageId);
        parcel.writeValue(mFormatId);
        parcel.writeStringList(mTargets);
        parcel.writeByte((byte) (mIsMaster ? 1 : 0));
        parcel.writeParcelable(mLocation, i);
        parcel.writeString(mRawTargets);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
