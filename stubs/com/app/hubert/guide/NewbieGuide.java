/*
 * Stand-in for NewbieGuide (not served): shows each guide page's layout over the fragment's
 * view; a tap removes it.
 */
package com.app.hubert.guide;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public final class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Ignored here, like alwaysShow, so each show() call displays the guide; NewbieGuide shows
         * a label once unless alwaysShow is set.
         */
        public Builder setLabel(String label) {
            return this;
        }

        public Builder alwaysShow(boolean always) {
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (fragment == null || pages.isEmpty() || !(fragment.getView() instanceof ViewGroup)) {
                return;
            }
            final ViewGroup root = (ViewGroup) fragment.getView();
            // Only the first page shows here, unlike NewbieGuide, which steps through each added
            // page.
            final View overlay = LayoutInflater.from(root.getContext()).inflate(pages.get(0).getLayoutRes(), root, false);
            overlay.setClickable(true);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.removeView(overlay);
                }
            });
            root.addView(overlay);
        }
    }
}
