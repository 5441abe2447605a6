package com.selbelor.modules.touch.enumerate;

/**
 * 触达的方式 (touchType of message configurations, tasks and records).
 */
public enum MsgTouchTypeEnum {

    IM("1", "IM消息"),
    SMS("2", "短信"),
    WE_CHAT("3", "微信"),
    DM("4", "私信");

    /**
     * These codes are the stored touchType values, so changing one breaks existing rows.
     */
    final String code;
    final String desc;

    MsgTouchTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Empty string for an unmatched code.
     */
    public static String getDescByCode(String code) {
        for (MsgTouchTypeEnum touchTypeEnum : MsgTouchTypeEnum.values()) {
            // Calling equals on the constant's code keeps a null argument from throwing; null just
            // matches nothing.
            if (touchTypeEnum.code.equals(code)) {
                return touchTypeEnum.getDesc();
            }
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
