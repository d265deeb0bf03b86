/*
 * Models one panel with its media URL, call-to-action and bottom asset, plus a position that can
 * be set after the panel is read. Panel and its nested CallToAction are both Parcelable, and each
 * reads its fields back in the order it writes them. Nested objects go through writeParcelable and
 * readParcelable with their own class's loader. EasyImmersiveAd.getAssets takes mediaUrl as a
 * video and the call-to-action image as an image to download.
 */
package com.gardenor.core.ads.immersive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One horizontal page of an immersive ad: a looping video with a call-to-action on top, and a
 * bottom asset below it.
 */
public class Panel implements Parcelable {

    /**
     * Index of the panel in its ad, set after parsing.
     */
    private int position;
    private String mediaUrl;
    private CallToAction callToAction;
    private Asset bottomAsset;

    public int getPosition() {
        return position;
    }

    /**
     * This is the only setter. Nothing here checks position against the panel's place in the ad's
     * list, so the caller keeps the two in step.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public CallToAction getCallToAction() {
        return callToAction;
    }

    public Asset getBottomAsset() {
        return bottomAsset;
    }

    public static class CallToAction implements Parcelable {
        private String image;
        private String label;

        public String getImage() {
            return image;
        }

        public String getLabel() {
            return label;
        }

        protected CallToAction(Parcel in) {
            image = in.readString();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CallToAction> CREATOR = new Creator<CallToAction>() {
            @Override
            public CallToAction createFromParcel(Parcel in) {
                return new CallToAction(in);
            }

            @Override
            public CallToAction[] newArray(int size) {
                return new CallToAction[size];
            }
        };
    }

    protected Panel(Parcel in) {
        // Position is written with the rest, so a panel rebuilt from a Parcel keeps the index it
        // had when it was written.
        position = in.readInt();
        mediaUrl = in.readString();
        callToAction = in.readParcelable(CallToAction.class.getClassLoader());
        bottomAsset = in.readParcelable(Asset.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(mediaUrl);
        dest.writeParcelable(callToAction, flags);
        dest.writeParcelable(bottomAsset, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Panel> CREATOR = new Creator<Panel>() {
        @Override
        public Panel createFromParcel(Parcel in) {
            return new Panel(in);
        }

        @Override
        public Panel[] newArray(int size) {
            return new Panel[size];
        }
    };
}
