/*
 * Holds one course with ids, customer and coach names and avatars, start and end, status, type, a
 * creation stamp, a note and a CrossDay value. It implements both Parcelable and Serializable. On
 * the Parcelable path, writeToParcel writes the thirteen fields and CREATOR rebuilds the object
 * through the Parcel constructor. Those two must list the fields in the same order.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CourseEntity implements Parcelable, Serializable {
    private String Id;
    private String CustomerName;
    private String CoachId;
    private String CoachName;
    private long Start;
    private long End;
    /**
     * The field is lowercase status, but its accessors are getStatus and setStatus like the other
     * classes.
     */
    private int status;
    private int Type;
    private String CoachAvatar;
    private int Createon;
    private String PlanNote;
    private String CustomerAvatar;

    /**
     * CrossDay is declared below these accessors, but it is part of the parceled state and is
     * written and read last.
     */
    public int getCrossDay() {
        return CrossDay;
    }

    public void setCrossDay(int crossDay) {
        CrossDay = crossDay;
    }


    private int CrossDay;

    /**
     * Leaves strings null and numbers zero.
     */
    public CourseEntity() {

    }

    /**
     * Reads four strings, two longs, two ints, two strings, an int and then CustomerAvatar and
     * CrossDay, in exactly writeToParcel's order. A field added to one method but not the other
     * shifts every later read and corrupts the rebuilt course.
     */
    protected CourseEntity(Parcel in) {
        Id = in.readString();
        CustomerName = in.readString();
        CoachId = in.readString();
        CoachName = in.readString();
        Start = in.readLong();
        End = in.readLong();
        status = in.readInt();
        Type = in.readInt();
        CoachAvatar = in.readString();
        Createon = in.readInt();
        PlanNote = in.readString();
        CustomerAvatar = in.readString();
        CrossDay = in.readInt();
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCoachId() {
        return CoachId;
    }

    public void setCoachId(String CoachId) {
        this.CoachId = CoachId;
    }

    public String getCoachName() {
        return CoachName;
    }

    public void setCoachName(String CoachName) {
        this.CoachName = CoachName;
    }

    public long getStart() {
        return Start;
    }

    public void setStart(long Start) {
        this.Start = Start;
    }

    public long getEnd() {
        return End;
    }

    public void setEnd(long End) {
        this.End = End;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoachAvatar() {
        return CoachAvatar;
    }

    public void setCoachAvatar(String coachAvatar) {
        CoachAvatar = coachAvatar;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int createon) {
        Createon = createon;
    }

    public String getPlanNote() {
        return PlanNote;
    }

    public void setPlanNote(String planNote) {
        PlanNote = planNote;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(CustomerName);
        dest.writeString(CoachId);
        dest.writeString(CoachName);
        dest.writeLong(Start);
        dest.writeLong(End);
        dest.writeInt(status);
        dest.writeInt(Type);
        dest.writeString(CoachAvatar);
        dest.writeInt(Createon);
        dest.writeString(PlanNote);
        dest.writeString(CustomerAvatar);
        dest.writeInt(CrossDay);
    }


    /**
     * CustomerAvatar's accessors sit after writeToParcel, but the field is still written and read
     * twelfth, just before CrossDay.
     */
    public String getCustomerAvatar() {
        return CustomerAvatar;
    }

    public void setCustomerAvatar(String customerAvatar) {
        CustomerAvatar = customerAvatar;
    }


    /**
     * Android finds this static CREATOR by its exact name. createFromParcel uses the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CourseEntity> CREATOR = new Creator<CourseEntity>() {
        @Override
        public CourseEntity createFromParcel(Parcel in) {
            return new CourseEntity(in);
        }

        @Override
        public CourseEntity[] newArray(int size) {
            return new CourseEntity[size];
        }
    };
}
