package com.selbelor.modules.workorder.enumerate;

/**
 * 工单记录发送状态
 */
public enum RecordSendStatusEnum {
    /**
     * Codes start at "1"; there is no "0", so a record without a send status matches neither
     * member.
     */
    SEND_SUCCESS("1", "发送成功"),
    /**
     * A failed record keeps its reason in the record's errorMsg.
     */
    SEND_FAILED("2", "发送失败");

    /**
     * The code held in the record's sendStatus column; compare it with equals.
     */
    private final String value;
    private final String desc;

    RecordSendStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
