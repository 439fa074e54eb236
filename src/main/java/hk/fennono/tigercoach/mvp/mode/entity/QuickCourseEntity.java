/*
 * Holds a course id with int start and end values; setters accept any pair, including an end
 * before the start, without checks.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class QuickCourseEntity
{
    private String Id;
    private int Start;
    private int End;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getStart() {
        return Start;
    }

    public void setStart(int start) {
        Start = start;
    }

    public int getEnd() {
        return End;
    }

    public void setEnd(int end) {
        End = end;
    }
}
