package com.selbelor.modules.tender.archive.enumerate;

/**
 * Business types of the archived attachments of a tender project, in the order of the tender flow.
 */
public enum TenderProjectArchiveAttachmentEnum {
    /**
     * Declaration order drives getAttachmentStatusSort, so reordering constants changes the sort
     * order and new types belong in flow order. Values are the stored business types.
     */
    PROJECT_APPROVAL_PREFIX("0", "项目立项"),
    TENDER_PROJECT_PREFIX("1", "招标项目"),
    PROJECT_ATTACHMENT_PREFIX("2", "招标文件"),
    SIGN_UP_PREFIX("3", "报名"),
    INVITATION_SUPPLIER_RECEIPT("4", "邀请回执"),
    PURCHASE_BID_PREFIX("5", "购标"),
    EARNEST_MONEY("6", "保证金"),
    ANSWER_QUESTIONS_PREFIX("7", "答疑"),
    CLARIFY_PREFIX("8", "澄清"),
    DOCUMENT_SUBMIT_PREFIX("9", "投标文件"),
    OPEN_RECORD_PREFIX("10", "开标记录"),
    OPEN_RECORD_SUPPLIER_PREFIX("11", "供应商开标记录"),
    PROJECT_JURY_PREFIX("12", "评标委员会"),
    EVA_RECORD_PREFIX("13", "评标记录"),
    TENDER_WINNING_AFFIRM_PREFIX("14", "定标"),
    TENDER_WINNING_AFFIRM_INFORM_PREFIX("15", "中标通知"),
    TENDER_WINNING_AFFIRM_NO_INFORM_PREFIX("16", "未中标通知"),
    SERVICE_CHARGE("17", "服务费"),
    AGAIN_TENDER("18", "重新招标"),
    TERMINATE_TENDER("19", "终止招标"),
    ARCHIVE_ATTACHMENT_PREFIX("20", "归档附件");

    private final String value;
    private final String desc;

    TenderProjectArchiveAttachmentEnum(String value, String desc) {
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
     * Linear search by value. A null or unknown businessType yields null, since value.equals(null)
     * is false.
     */
    private static TenderProjectArchiveAttachmentEnum of(String businessType) {
        for (TenderProjectArchiveAttachmentEnum type : values()) {
            if (type.value.equals(businessType)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The stage an archived attachment of this business type is shown under: the name of the type,
     * "其他" for an unknown one.
     */
    public static String getAttachmentStatusStage(String businessType) {
        TenderProjectArchiveAttachmentEnum type = of(businessType);
        return type == null ? "其他" : type.desc;
    }

    /**
     * The place of the stage in the tender flow, from 1 (the pre-trial group takes 0); an unknown
     * type comes last.
     */
    public static int getAttachmentStatusSort(String businessType) {
        TenderProjectArchiveAttachmentEnum type = of(businessType);
        // With 21 constants, "0" sorts as 1, "20" as 21, and any unknown type as 22, after every
        // known stage.
        return type == null ? values().length + 1 : type.ordinal() + 1;
    }
}
