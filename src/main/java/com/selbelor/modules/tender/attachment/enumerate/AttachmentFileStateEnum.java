/*
 * Lists the three attachment file kinds, each pairing a stored code string with a Chinese display
 * label, and lets callers check whether a code is one of them.
 */
package com.selbelor.modules.tender.attachment.enumerate;

/**
 * 招标附件文件类型枚举
 */
public enum AttachmentFileStateEnum {

    PRE_ATTACHMENT_FILE("tenderPrequalificationDocument", "预审文件"),
    ATTACHMENT_FILE("tenderBiddingDocuments", "招标文件"),
    OTHER("tenderOther", "其他");

    private String value;
    private String desc;

    private AttachmentFileStateEnum(String value, String desc) {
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
     * Compares each constant's value to the code with equals called on the constant side, so a
     * null code gives false instead of an exception.
     */
    public static Boolean contains(String code) {
        for (AttachmentFileStateEnum statusEnum : AttachmentFileStateEnum.values()) {
            if (statusEnum.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }

}
