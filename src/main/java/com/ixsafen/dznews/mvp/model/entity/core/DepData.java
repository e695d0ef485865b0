/*
 * Section entry carrying a title, image, note, two counters and a list of SubDepData items, made
 * Parcelable so it can move between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order. CREATOR is what the platform uses to rebuild instances and
 * arrays from a Parcel.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DepData implements Parcelable {


    /**
     * "ImageFile": "$Host/images/job.jpg",
     * "Title": "党的生活",
     * "Meno": "党的建设 讲党课 ",
     * "ReplyNum": 2,
     * "AddNum": 4,
     * "Id": 1
     */

    private String ImageFile;
    private String Title;
    private String Meno;
    /**
     * The list is created by the field initializer, which runs before the constructor body,
     * because the Parcel constructor reads the sub-items into this existing list instead of
     * creating a new one.
     */
    private List<SubDepData> SubDepData_2 = new ArrayList<>();
    private long ReplyNum;
    private long AddNum;
    private long Id;

    /**
     * Reads in exactly the order writeToParcel writes: Id, Title, ImageFile, Meno, ReplyNum,
     * AddNum, then the typed list. Adding or reordering a field means changing both methods
     * together, or the values land in the wrong fields.
     */
    protected DepData(Parcel in) {
        Id = in.readLong();
        Title = in.readString();
        ImageFile = in.readString();
        Meno = in.readString();
        ReplyNum = in.readLong();
        AddNum = in.readLong();
        in.readTypedList(SubDepData_2, SubDepData.CREATOR);
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public long getReplyNum() {
        return ReplyNum;
    }

    public void setReplyNum(long replyNum) {
        ReplyNum = replyNum;
    }

    public long getAddNum() {
        return AddNum;
    }

    public void setAddNum(long addNum) {
        AddNum = addNum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are included the next time
     * the object is written to a Parcel.
     */
    public List<SubDepData> getSubDepData() {
        return SubDepData_2;
    }

    public void setSubDepData(List<SubDepData> subDepData) {
        SubDepData_2 = subDepData;
    }

    public static final Creator<DepData> CREATOR = new Creator<DepData>() {
        @Override
        public DepData createFromParcel(Parcel in) {
            return new DepData(in);
        }

        @Override
        public DepData[] newArray(int size) {
            return new DepData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeString(Title);
        dest.writeString(ImageFile);
        dest.writeString(Meno);
        dest.writeLong(ReplyNum);
        dest.writeLong(AddNum);
        // Writes the sub-items last, to match the final read in the Parcel constructor; each item
        // uses SubDepData's own parcel format.
        dest.writeTypedList(SubDepData_2);
    }
}
