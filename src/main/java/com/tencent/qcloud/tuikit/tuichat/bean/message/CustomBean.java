/*
 * Gson-mapped model of the app's custom message: an envelope with type, desc and a data payload
 * whose messageData is generic, so one envelope class can carry the text, audio and image payload
 * classes nested here. The caller chooses T when parsing. Every class is Serializable, so
 * instances can also travel through Java serialization.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * app自定义消息格式
 */
public class CustomBean<T> implements Serializable {

    @SerializedName("type")
    public String type;
    @SerializedName("desc")
    public String desc;
    @SerializedName("data")
    public CustomMessageBean<T> data;

    /**
     * Boxed fields such as toUid, messagePrice and intimacyNum stay null when the JSON key is
     * absent, while the primitive callType falls back to 0.
     */
    public static class CustomMessageBean<T> implements Serializable {
        @SerializedName("toUid")
        public Integer toUid;
        @SerializedName("uid")
        public Integer uid ;
        @SerializedName("messageType")
        public String messageType;
        /**
         * Because of type erasure, Gson can fill this with the right class only when parsing is
         * given the full parameterized type; otherwise it builds a generic map.
         */
        @SerializedName("messageData")
        public T messageData;
        @SerializedName("messagePrice")
        public Integer messagePrice;
        @SerializedName("income")
        public BigDecimal income;
        @SerializedName("callType")
        public int callType;
        @SerializedName("inviteUid")
        public String inviteUid;
        @SerializedName("msgKey")
        public String msgKey;
        @SerializedName("userInfo")
        public UserInfoDTO userInfo;
        @SerializedName("intimacyNum")
        public Long intimacyNum;
    }

    public static class CustomTextMessageBean implements Serializable {
        /**
         * Plain text body; clicks attaches extra data to parts of it.
         */
        @SerializedName("content")
        public String content;
        @SerializedName("clicks")
        public List<CustomTextClicks> clicks;

    }

    public static class CustomTextClicks implements Serializable {
        @SerializedName("start")
        public Integer start;
        @SerializedName("end")
        public Integer end;
        @SerializedName("color")
        public String color;
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;

    }

    public static class CustomAudioMessageBean implements Serializable {
        @SerializedName("audioUrl")
        public String audioUrl;
        @SerializedName("audioLength")
        public int audioLength;
    }

    public static class CustomImageMessageBean implements Serializable {
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("imageSmallUrl")
        public String imageSmallUrl;
    }

    public static class UserInfoDTO implements Serializable {
        @SerializedName("userImage")
        public String userImage;
        @SerializedName("userName")
        public String userName;
        @SerializedName("userAge")
        public Integer userAge;
        @SerializedName("userGender")
        public Integer userGender;
    }
}
