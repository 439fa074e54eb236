/*
 * Stand-in for NewbieGuide's guide page: the overlay layout to show.
 */
package com.app.hubert.guide.model;

public class GuidePage {
    private int layoutRes;
    private int[] clickIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickIds() {
        return clickIds;
    }
}
