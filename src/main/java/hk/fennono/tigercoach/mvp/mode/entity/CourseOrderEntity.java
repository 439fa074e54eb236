/*
 * Holds one order against a plan. It has ids for the order, plan, coach and customer, a direction,
 * a status, start and end, a customer flag, the customer's name and avatar, a creation stamp and
 * creator, and a deleted marker. Every field is exposed through plain accessors with no checks.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization of the whole order needs no extra
 * handling.
 */
public class CourseOrderEntity implements Serializable {

    private String Id;
    private String PlanId;
    private String CoachId;
    private String CustomerId;
    /**
     * Direction, Status and CustomerFlag are unconstrained ints whose values the class does not
     * interpret.
     */
    private int Direction;
    private int Status;
    /**
     * Start and End are ints here, while CourseEntity and CourseBasicEntity keep theirs as longs.
     * Copying from those classes needs a narrowing cast, and any value above 2147483647 silently
     * loses its high bits and changes.
     */
    private int Start;
    private int End;
    private int CustomerFlag;
    private String CustomerName;
    private String CustomerAvatar;
    private int CreateOn;
    private String CreateBy;
    /**
     * Deleted is an int marker rather than a boolean. The class gives its values no meaning, and
     * no getter filters on it.
     */
    private int Deleted;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String PlanId) {
        this.PlanId = PlanId;
    }

    public String getCoachId() {
        return CoachId;
    }

    public void setCoachId(String CoachId) {
        this.CoachId = CoachId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStart() {
        return Start;
    }

    public void setStart(int Start) {
        this.Start = Start;
    }

    public int getEnd() {
        return End;
    }

    public void setEnd(int End) {
        this.End = End;
    }

    public int getCustomerFlag() {
        return CustomerFlag;
    }

    public void setCustomerFlag(int CustomerFlag) {
        this.CustomerFlag = CustomerFlag;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerAvatar() {
        return CustomerAvatar;
    }

    public void setCustomerAvatar(String CustomerAvatar) {
        this.CustomerAvatar = CustomerAvatar;
    }

    public int getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(int CreateOn) {
        this.CreateOn = CreateOn;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public int getDeleted() {
        return Deleted;
    }

    public void setDeleted(int Deleted) {
        this.Deleted = Deleted;
    }
}
