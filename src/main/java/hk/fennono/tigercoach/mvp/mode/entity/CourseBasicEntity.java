/*
 * Holds one course record: id, coach, start and end, type, status, plan direction, name, address,
 * note, date, and create and update stamps with their authors. It also has three untyped Object
 * slots for preparation ids, actions and customers. It implements Serializable, and every field is
 * read and written through plain accessors with no checks.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.io.Serializable;

/**
 * 课程管理信息
 */
public class CourseBasicEntity implements Serializable {
    private String Id;
    private String CoachId;
    /**
     * Start and End are longs, while CreateOn, UpdateOn and Date are ints, so values moving
     * between these groups need a widening or narrowing conversion.
     */
    private long Start;
    private long End;
    private int Type;
    private int Status;
    /**
     * Plan_Direction, Type and Status are unconstrained ints whose values the class does not
     * interpret.
     */
    private int Plan_Direction;
    private String Name;
    private String Addr;
    /**
     * PreparationIds, Actions and Customers are typed Object, so callers must check and cast their
     * runtime type. Java serialization of this class throws NotSerializableException if any of
     * them holds an object that is not Serializable.
     */
    private Object PreparationIds;
    private Object Actions;
    private Object Customers;
    private int CreateOn;
    /**
     * CreateBy and UpdateBy are strings set independently of the int CreateOn and UpdateOn stamps,
     * so nothing pairs an author with a time.
     */
    private String CreateBy;
    private int UpdateOn;
    private String UpdateBy;
    /**
     * Date is an int kept apart from Start and End, and nothing here keeps them consistent.
     */
    private int Date;
    private String PlanNote;

    public String getPlanNote() {
        return PlanNote;
    }

    public void setPlanNote(String planNote) {
        PlanNote = planNote;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCoachId() {
        return CoachId;
    }

    public void setCoachId(String CoachId) {
        this.CoachId = CoachId;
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

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getPlan_Direction() {
        return Plan_Direction;
    }

    public void setPlan_Direction(int plan_Direction) {
        Plan_Direction = plan_Direction;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public Object getPreparationIds() {
        return PreparationIds;
    }

    public void setPreparationIds(Object preparationIds) {
        PreparationIds = preparationIds;
    }

    public Object getActions() {
        return Actions;
    }

    public void setActions(Object Actions) {
        this.Actions = Actions;
    }

    public Object getCustomers() {
        return Customers;
    }

    public void setCustomers(Object customers) {
        Customers = customers;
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

    public int getUpdateOn() {
        return UpdateOn;
    }

    public void setUpdateOn(int UpdateOn) {
        this.UpdateOn = UpdateOn;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String UpdateBy) {
        this.UpdateBy = UpdateBy;
    }

    public int getDate() {
        return Date;
    }

    public void setDate(int date) {
        Date = date;
    }
}
