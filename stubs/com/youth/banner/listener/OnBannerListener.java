/*
 * Stand-in for youth's Banner (not served).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
