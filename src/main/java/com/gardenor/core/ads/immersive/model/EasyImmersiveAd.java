/*
 * Models one campaign as plain fields with getters only, plus Parcelable support so the whole ad
 * travels in a Parcel with its panels, skin, loader and period. getAssets walks the loader and
 * then the panels to list the files to fetch. It types each file as an image or a video and drops
 * empty URLs through addAsset. The Parcel constructor and writeToParcel must keep the same field
 * order: id, name, panels, skin, loader, period. The nested Period does the same for end and then
 * lastModified.
 */
package com.gardenor.core.ads.immersive.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One immersive campaign, as read (Gson) from the campaign list: its panels, skin, loader and
 * period.
 */
public class EasyImmersiveAd implements Parcelable {

    private int id;
    private String name;
    private List<Panel> panels;
    private Skin skin;
    private Loader loader;
    private Period period;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Panel> getPanels() {
        return panels;
    }

    public Skin getSkin() {
        return skin;
    }

    public Loader getLoader() {
        return loader;
    }

    public Period getPeriod() {
        return period;
    }

    /**
     * The files the ad shows from the device: the loader background and image (images), then for
     * each panel its looping video and its call-to-action image. Empty URLs are left out.
     */
    public Iterable<DownloadableAsset> getAssets() {
        // Example: a loader with both images and two panels, each with a video and a
        // call-to-action image, gives six entries. They come in this order: loader background,
        // loader image, then the video and the image of each panel.
        final List<DownloadableAsset> assets = new ArrayList<>();
        if (loader != null) {
            addAsset(assets, loader.getBackground(), DownloadableAsset.TYPE_IMAGE);
            addAsset(assets, loader.getImage(), DownloadableAsset.TYPE_IMAGE);
        }
        // A null loader or a null panel list simply adds nothing, so the result is an empty list
        // rather than null when both are missing.
        if (panels != null) {
            for (Panel panel : panels) {
                addAsset(assets, panel.getMediaUrl(), DownloadableAsset.TYPE_VIDEO);
                if (panel.getCallToAction() != null) {
                    addAsset(assets, panel.getCallToAction().getImage(), DownloadableAsset.TYPE_IMAGE);
                }
            }
        }
        return assets;
    }

    /**
     * Skips null and empty URLs, so every returned DownloadableAsset has a URL to fetch.
     */
    private static void addAsset(List<DownloadableAsset> assets, String url, int assetType) {
        if (!TextUtils.isEmpty(url)) {
            assets.add(new DownloadableAsset(url, assetType));
        }
    }

    /**
     * When the campaign runs, in epoch seconds.
     */
    public static class Period implements Parcelable {
        private long end;
        private long lastModified;

        public long getEnd() {
            return end;
        }

        public long getLastModified() {
            return lastModified;
        }

        protected Period(Parcel in) {
            end = in.readLong();
            lastModified = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(end);
            dest.writeLong(lastModified);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Period> CREATOR = new Creator<Period>() {
            @Override
            public Period createFromParcel(Parcel in) {
                return new Period(in);
            }

            @Override
            public Period[] newArray(int size) {
                return new Period[size];
            }
        };
    }

    protected EasyImmersiveAd(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Pairs with writeTypedList below; a null list written there comes back as null here.
        panels = in.createTypedArrayList(Panel.CREATOR);
        // Each nested object is read with its own class's loader so the Parcel can find its
        // CREATOR. A null written by writeParcelable comes back as null.
        skin = in.readParcelable(Skin.class.getClassLoader());
        loader = in.readParcelable(Loader.class.getClassLoader());
        period = in.readParcelable(Period.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(panels);
        dest.writeParcelable(skin, flags);
        dest.writeParcelable(loader, flags);
        dest.writeParcelable(period, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EasyImmersiveAd> CREATOR = new Creator<EasyImmersiveAd>() {
        @Override
        public EasyImmersiveAd createFromParcel(Parcel in) {
            return new EasyImmersiveAd(in);
        }

        @Override
        public EasyImmersiveAd[] newArray(int size) {
            return new EasyImmersiveAd[size];
        }
    };
}
