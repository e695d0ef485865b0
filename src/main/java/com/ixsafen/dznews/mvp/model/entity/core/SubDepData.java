/*
 * Describes a sub-department so it can be passed between Android components as a Parcelable.
 * writeToParcel writes Id, Title, ImageFile and Modilar in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is what Android calls to rebuild single
 * instances and arrays.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-department (or field) of a department. Modilar is the column its questions go to.
 */
public class SubDepData implements Parcelable {

    private long Id;
    private String Title;
    private String ImageFile;
    private String Modilar;

    /**
     * Reads in the order writeToParcel writes: Id, Title, ImageFile, Modilar.
     */
    protected SubDepData(Parcel in) {
        Id = in.readLong();
        Title = in.readString();
        ImageFile = in.readString();
        Modilar = in.readString();
    }

    public static final Creator<SubDepData> CREATOR = new Creator<SubDepData>() {
        @Override
        public SubDepData createFromParcel(Parcel in) {
            return new SubDepData(in);
        }

        @Override
        public SubDepData[] newArray(int size) {
            return new SubDepData[size];
        }
    };

    public long getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public String getModilar() {
        return Modilar;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here without the same change in the Parcel constructor
        // shifts every later read onto the wrong value.
        dest.writeLong(Id);
        dest.writeString(Title);
        dest.writeString(ImageFile);
        dest.writeString(Modilar);
    }
}
