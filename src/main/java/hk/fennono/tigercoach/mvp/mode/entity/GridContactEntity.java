/*
 * Pairs a first-letter string with the list of ContactEntity items filed under it, and the
 * constructor sets both at once.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class GridContactEntity {
    private String firstLetter;
    private List<ContactEntity> letterEntitys;

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getLetterEntitys.
     */
    public GridContactEntity(String firstLetter, List<ContactEntity> letterEntitys) {
        this.firstLetter = firstLetter;
        this.letterEntitys = letterEntitys;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<ContactEntity> getLetterEntitys() {
        return letterEntitys;
    }

    public void setLetterEntitys(List<ContactEntity> letterEntitys) {
        this.letterEntitys = letterEntitys;
    }
}
