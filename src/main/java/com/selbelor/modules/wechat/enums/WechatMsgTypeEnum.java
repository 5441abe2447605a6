/*
 * Lists the WeChat message types, each pairing a lowercase code string with a Chinese display
 * label; callers match a message by comparing its type string against getCode.
 */
package com.selbelor.modules.wechat.enums;

public enum WechatMsgTypeEnum {
    /** 事件消息 */
    EVENT("event", "事件消息"),
    /** 链接消息*/
    LINK("link","链接消息"),
    /** 文本消息 */
    TEXT("text", "文本消息"),
    /** 图片消息 */
    IMAGE("image", "图片消息"),
    /** 语音消息 */
    VOICE("voice", "语音消息"),
    /** 视频消息 */
    VIDEO("video", "视频消息"),
    /** 小视频消息 */
    SHORT_VIDEO("shortvideo", "小视频消息"),
    /** 地理位置消息 */
    LOCATION("location", "地理位置消息");
    /**
     * The fields are not final, so the setters below can change them at run time.
     */
    String code;
    String value;

    WechatMsgTypeEnum (String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are process-wide singletons, so a change made here is seen by every user of
     * this constant until the process ends.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
