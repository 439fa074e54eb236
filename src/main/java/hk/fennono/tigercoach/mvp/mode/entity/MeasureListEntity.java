/*
 * Describes one row in a measure list: an id, a name, an int type, and start, end and creation
 * values held as longs.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class MeasureListEntity {

    private String Id;
    private String Name;
    private int Type;
    /**
     * Start, End and Createon are longs, so values beyond the int range fit; nothing here checks
     * that End is not before Start.
     */
    private long Start;
    private long End;
    private long Createon;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public long getStart() {
        return Start;
    }

    public void setStart(long start) {
        Start = start;
    }

    public long getEnd() {
        return End;
    }

    public void setEnd(long end) {
        End = end;
    }

    public long getCreateon() {
        return Createon;
    }

    public void setCreateon(long createon) {
        Createon = createon;
    }
}
