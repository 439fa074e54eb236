/*
 * Stand-in for Umeng share (not served): the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, FACEBOOK, GOOGLEPLUS
}
