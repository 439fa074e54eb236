/*
 * Holds one user label record (id, name, the label type's id, name and icon, plus created and
 * updated stamps with their authors) and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the nine fields in one fixed order.
 * CREATOR is what the platform calls to rebuild instances from a Parcel.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLabelEntity implements Parcelable {

    private String Id;
    private String Name;
    private String TypeId;
    private String TypeName;
    private String TypeIcon;
    private int Createon;
    private String Createby;
    private int Updateon;
    private String Updateby;

    /**
     * The only declared constructor reads fields in exactly the sequence writeToParcel writes
     * them. A field added, removed or moved in one method must change the same way in the other,
     * or every later value is read from the wrong slot; e.g. reading Createon before TypeIcon
     * would read string data as an int.
     */
    protected UserLabelEntity(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        TypeId = in.readString();
        TypeName = in.readString();
        TypeIcon = in.readString();
        Createon = in.readInt();
        Createby = in.readString();
        Updateon = in.readInt();
        Updateby = in.readString();
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTypeIcon() {
        return TypeIcon;
    }

    public void setTypeIcon(String TypeIcon) {
        this.TypeIcon = TypeIcon;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int Createon) {
        this.Createon = Createon;
    }

    public String getCreateby() {
        return Createby;
    }

    public void setCreateby(String Createby) {
        this.Createby = Createby;
    }

    public int getUpdateon() {
        return Updateon;
    }

    public void setUpdateon(int Updateon) {
        this.Updateon = Updateon;
    }

    public String getUpdateby() {
        return Updateby;
    }

    public void setUpdateby(String Updateby) {
        this.Updateby = Updateby;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(TypeId);
        dest.writeString(TypeName);
        dest.writeString(TypeIcon);
        // Createon and Updateon are written as ints to match readInt in the constructor, so
        // widening either to long needs writeLong and readLong changed together.
        dest.writeInt(Createon);
        dest.writeString(Createby);
        dest.writeInt(Updateon);
        dest.writeString(Updateby);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public static final Creator<UserLabelEntity> CREATOR = new Creator<UserLabelEntity>() {
        @Override
        public UserLabelEntity createFromParcel(Parcel in) {
            return new UserLabelEntity(in);
        }

        @Override
        public UserLabelEntity[] newArray(int size) {
            return new UserLabelEntity[size];
        }
    };
}
