/*
 * Stand-in for LitePal's query builder: a where clause with its arguments.
 */
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> cls) {
        return LitePal.query(cls, conditions);
    }
}
