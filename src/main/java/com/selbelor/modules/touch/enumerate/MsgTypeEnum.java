package com.selbelor.modules.touch.enumerate;

/**
 * 消息类型 (dictionary autoTouchMsgType): the greeting sent first, the chat messages sent to
 * talents that replied, and the SMS templates.
 */
public enum MsgTypeEnum {

    CALL("1", "招呼消息"),
    CHAT("2", "聊天消息"),
    /**
     * Message type SMS is "3", while touch type SMS is "2"; the two enums are not interchangeable.
     */
    SMS("3", "短信");

    final String code;
    final String desc;

    MsgTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
