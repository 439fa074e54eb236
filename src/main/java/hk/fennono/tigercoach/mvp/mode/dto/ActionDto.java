/*
 * Parcelable carrier for one action: its id, name, bodyName and a count, so it can travel between
 * Android components through a Parcel. writeToParcel flattens the four fields, and CREATOR
 * rebuilds an instance through the protected Parcel constructor.
 */
package hk.fennono.tigercoach.mvp.mode.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动作DTO
 */
public class ActionDto implements Parcelable {
    private String actionId;
    private String actionName;
    private String bodyName;
    private int actionNums;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    /**
     * Leaves the strings null and actionNums 0 until the setters fill them.
     */
    public ActionDto() {

    }

    /**
     * Reads in the same order writeToParcel writes: actionName, actionNums, actionId, then bodyName. Changing one side
     * means changing the other.
     */
    protected ActionDto(Parcel in) {
        actionName = in.readString();
        actionNums = in.readInt();
        actionId = in.readString();
        bodyName = in.readString();
    }


    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getActionNums() {
        return actionNums;
    }

    public void setActionNums(int actionNums) {
        this.actionNums = actionNums;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset string fields come back as null after the round trip.
        dest.writeString(this.actionName);
        dest.writeInt(this.actionNums);
        dest.writeString(this.actionId);
        dest.writeString(this.bodyName);
    }

    /**
     * Parcelable requires this static CREATOR field; the framework uses it to rebuild single
     * instances and arrays of them.
     */
    public static final Creator<ActionDto> CREATOR = new Creator<ActionDto>() {
        @Override
        public ActionDto createFromParcel(Parcel in) {
            return new ActionDto(in);
        }

        @Override
        public ActionDto[] newArray(int size) {
            return new ActionDto[size];
        }
    };
}
