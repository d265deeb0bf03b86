/*
 * Holds four values for one extra toolbar button, fixed at construction, and carries them across a
 * Parcel so the button description can travel inside a Bundle or Intent.
 */
package com.gardenor.webediads.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An extra toolbar button of the player: its view id, icon, whether the skin colors it, and where it
 * goes (position 0: header, any other: footer).
 */
public class ToolbarButtonParams implements Parcelable {

    private final int id;
    private final int buttonRes;
    private final boolean canColor;
    private final int position;

    public ToolbarButtonParams(int id, int buttonRes, boolean canColor, int position) {
        this.id = id;
        this.buttonRes = buttonRes;
        this.canColor = canColor;
        this.position = position;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (id, buttonRes, canColor as
     * one byte, position); changing one side without the other shifts every later field.
     */
    protected ToolbarButtonParams(Parcel in) {
        id = in.readInt();
        buttonRes = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes for
        // canColor.
        canColor = in.readByte() != 0;
        position = in.readInt();
    }

    public int getId() {
        return id;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public boolean canColor() {
        return canColor;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "ToolbarButtonParams{id=" + id + ", buttonRes=" + buttonRes + ", canColor=" + canColor
                + ", position=" + position + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(buttonRes);
        dest.writeByte((byte) (canColor ? 1 : 0));
        dest.writeInt(position);
    }

    /**
     * Parcelable looks up this public static field by name to rebuild instances, so it must keep
     * its name and modifiers.
     */
    public static final Creator<ToolbarButtonParams> CREATOR = new Creator<ToolbarButtonParams>() {
        @Override
        public ToolbarButtonParams createFromParcel(Parcel in) {
            return new ToolbarButtonParams(in);
        }

        @Override
        public ToolbarButtonParams[] newArray(int size) {
            return new ToolbarButtonParams[size];
        }
    };
}
