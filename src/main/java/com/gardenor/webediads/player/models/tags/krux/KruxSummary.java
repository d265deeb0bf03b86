/*
 * Holds what one player step played so it can travel between Android components as a Parcelable.
 * The Parcel constructor must read the fields in the order writeToParcel writes them: step, ad id,
 * progression.
 */
package com.gardenor.webediads.player.models.tags.krux;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardenor.webediads.player.models.StepProcess;

/**
 * What one step of the player played, sent to Krux when it stops: the step, the ad id of a VAST
 * step and the progression reached (percent).
 */
public class KruxSummary implements Parcelable {

    private StepProcess stepProcess;
    private String vastAdId;
    private int progressionPercent;

    public KruxSummary() {
    }

    protected KruxSummary(Parcel in) {
        int step = in.readInt();
        // A negative value stands for a null step, because writeToParcel stores -1 for it. Any
        // other value is an enum ordinal, so a parcel only reads back correctly while StepProcess
        // keeps the same order of constants.
        stepProcess = step < 0 ? null : StepProcess.values()[step];
        vastAdId = in.readString();
        progressionPercent = in.readInt();
    }

    public void setStepProcess(StepProcess stepProcess) {
        this.stepProcess = stepProcess;
    }

    public void setVastAdId(String vastAdId) {
        this.vastAdId = vastAdId;
    }

    public void setProgressionPercent(int progressionPercent) {
        this.progressionPercent = progressionPercent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the ordinal, or -1 when no step is set, which the Parcel constructor maps back to
        // null.
        dest.writeInt(stepProcess == null ? -1 : stepProcess.ordinal());
        dest.writeString(vastAdId);
        dest.writeInt(progressionPercent);
    }

    public static final Creator<KruxSummary> CREATOR = new Creator<KruxSummary>() {
        @Override
        public KruxSummary createFromParcel(Parcel in) {
            return new KruxSummary(in);
        }

        @Override
        public KruxSummary[] newArray(int size) {
            return new KruxSummary[size];
        }
    };
}
