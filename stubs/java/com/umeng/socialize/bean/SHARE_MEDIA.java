// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served): the platform the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; the real enum lists many share platforms.
     */
    WEIXIN
}
