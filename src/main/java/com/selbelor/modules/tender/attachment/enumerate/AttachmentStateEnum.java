/*
 * Maps the attachment business state codes "0", "1" and "2" (saved, under approval, published) to
 * labels, and checks whether a code belongs to that set.
 */
package com.selbelor.modules.tender.attachment.enumerate;

/**
 * 附件业务状态枚举
 * 状态,0-已保存，1-审批中，2-已发布
 */
public enum AttachmentStateEnum {

    NEW("0", "已保存"),
    AUDIT("1", "审批中"),
    AUDIT_YES( "2", "已发布");

    private String value;
    private String desc;

    private AttachmentStateEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans the three constants in order; a null or unknown code such as "3" yields false.
     */
    public static Boolean contains(String code) {
        for (AttachmentStateEnum statusEnum : AttachmentStateEnum.values()) {
            if (statusEnum.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }

}
