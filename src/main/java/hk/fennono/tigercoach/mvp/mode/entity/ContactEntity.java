/*
 * Holds one contact: ids, name, gender, phone, avatar, nickname, star, real-user value, birthday
 * and note, plus a local check flag. Because it extends LitePalSupport, it inherits LitePal's save
 * and delete operations for storage. It can also be passed as a Parcelable, where writeToParcel
 * flattens it and CREATOR rebuilds it through the Parcel constructor, or as a Serializable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ContactEntity extends LitePalSupport implements Parcelable, Serializable {

    /**
     * Leaves every field at its default: null strings, zero numbers and isCheck false.
     */
    public ContactEntity() {
    }

    /**
     * Rebuilds a contact in writeToParcel's order: three strings, gender, three strings, Star,
     * RealUser, then one byte read back as isCheck, where any non-zero value means true, then the
     * long birthday and the note. Adding or moving a field here without the same change in
     * writeToParcel shifts every later read into the wrong field.
     */
    protected ContactEntity(Parcel in) {
        CustomerId = in.readString();
        coachId = in.readString();
        Customer_name = in.readString();
        customer_gender = in.readInt();
        Customer_tel = in.readString();
        Customer_avatar = in.readString();
        NickName = in.readString();
        Star = in.readInt();
        RealUser = in.readInt();
        isCheck = in.readByte() != 0;
        Customer_bday = in.readLong();
        CustomerNote = in.readString();
    }

    /**
     * Sets only name and phone, so CustomerId, coachId and all other fields stay null or zero.
     */
    public ContactEntity(String customerName, String customerTel) {
        Customer_name = customerName;
        Customer_tel = customerTel;
    }

    /**
     * Takes id, name and avatar in that argument order, and every other field keeps its default.
     */
    public ContactEntity(String CustomerId, String Customer_name, String Customer_avatar) {
        this.Customer_name = Customer_name;
        this.Customer_avatar = Customer_avatar;
        this.CustomerId = CustomerId;
    }

    private String CustomerId;
    private String coachId;
    private String Customer_name;
    private int customer_gender;
    private String Customer_tel;
    private String Customer_avatar;
    private String NickName;
    /**
     * isCheck starts false and crosses a Parcel as one byte: 1 for true, 0 for false.
     */
    private boolean isCheck = false;
    private int Star;
    /**
     * Star and RealUser are plain ints, and nothing here limits their range.
     */
    private int RealUser;
    private long Customer_bday;
    private String CustomerNote;


    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getRealUser() {
        return RealUser;
    }

    public void setRealUser(int realUser) {
        RealUser = realUser;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getCustomer_name() {
        return Customer_name;
    }

    public void setCustomer_name(String customer_name) {
        Customer_name = customer_name;
    }

    public int getCustomer_gender() {
        return customer_gender;
    }

    public void setCustomer_gender(int customer_gender) {
        this.customer_gender = customer_gender;
    }

    public String getCustomer_tel() {
        return Customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        Customer_tel = customer_tel;
    }

    public String getCustomer_avatar() {
        return Customer_avatar;
    }

    public void setCustomer_avatar(String customer_avatar) {
        Customer_avatar = customer_avatar;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public long getCustomer_bday() {
        return Customer_bday;
    }

    public void setCustomer_bday(long customer_bday) {
        Customer_bday = customer_bday;
    }

    public String getCustomerNote() {
        return CustomerNote;
    }

    public void setCustomerNote(String customerNote) {
        CustomerNote = customerNote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CustomerId);
        dest.writeString(coachId);
        dest.writeString(Customer_name);
        dest.writeInt(customer_gender);
        dest.writeString(Customer_tel);
        dest.writeString(Customer_avatar);
        dest.writeString(NickName);
        dest.writeInt(Star);
        dest.writeInt(RealUser);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeLong(Customer_bday);
        dest.writeString(CustomerNote);
    }

    /**
     * Android looks up this static field by its exact name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<ContactEntity> CREATOR = new Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel in) {
            return new ContactEntity(in);
        }

        @Override
        public ContactEntity[] newArray(int size) {
            return new ContactEntity[size];
        }
    };
}
