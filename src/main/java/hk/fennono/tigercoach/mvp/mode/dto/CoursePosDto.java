package hk.fennono.tigercoach.mvp.mode.dto;

import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;

/**
 * A course with its index in the day or week list.
 */
public class CoursePosDto {
    private final int pos;
    private final CourseEntity entity;

    public CoursePosDto(int pos, CourseEntity entity) {
        this.pos = pos;
        this.entity = entity;
    }

    public int getPos() {
        return pos;
    }

    public CourseEntity getEntity() {
        return entity;
    }
}
