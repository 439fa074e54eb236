/*
 * Holds one tag entry (an Id, a Tagid and a TagName) and makes it Parcelable. writeToParcel writes
 * the three strings in order, and CREATOR rebuilds them through the Parcel constructor.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactTagEntity implements Parcelable {

    private String Id;
    private String Tagid;
    private String TagName;

    public ContactTagEntity() {

    }

    /**
     * Reads the strings back in the same Id, Tagid, TagName order that writeToParcel uses.
     * Swapping the order on either side would put values into the wrong fields without any error.
     */
    protected ContactTagEntity(Parcel in) {
        Id = in.readString();
        Tagid = in.readString();
        TagName = in.readString();
    }


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTagid() {
        return Tagid;
    }

    public void setTagid(String Tagid) {
        this.Tagid = Tagid;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Tagid);
        dest.writeString(TagName);
    }

    /**
     * Android finds this static CREATOR by name when unparcelling. newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<ContactTagEntity> CREATOR = new Creator<ContactTagEntity>() {
        @Override
        public ContactTagEntity createFromParcel(Parcel in) {
            return new ContactTagEntity(in);
        }

        @Override
        public ContactTagEntity[] newArray(int size) {
            return new ContactTagEntity[size];
        }
    };
}
