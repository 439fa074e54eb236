/*
 * Stand-in for LitePal's base of stored classes: save() writes the object's row.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it once saved; false where a unique column refuses it. */
    public boolean save() {
        return LitePal.store(this);
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int n = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }
}
