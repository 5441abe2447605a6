package com.selbelor.modules.tender.notice.enumerate;

/**
 * Type of a tender notice: 0 invitation, 1 pre-trial notice, 2 tender notice, 3 tender change
 * notice, 4 pre-trial change notice, 5 invitation change notice. A change notice names the type
 * it changes; all types go to approval under the business type of the notice approval.
 */
public enum PurchaseTenderNoticeTypeEnum {
    INVITATION_BID("0", "邀请公告", null),
    PRE_NOTICE("1", "预审公告", null),
    TENDER_NOTICE("2", "招标公告", null),
    CHANGE_NOTICE("3", "招标变更公告", "2"),
    PRE_CHANGE_NOTICE("4", "预审变更公告", "1"),
    CHANGE_INVITATION_BID("5", "邀请变更公告", "0");

    /**
     * Every constant returns this same business type, so approval cannot tell notice types apart
     * by it.
     */
    private static final String BUSINESS_TYPE = "purchaseTenderNotice";

    private final String value;
    private final String desc;
    /**
     * Null for the three base types. getByChangeType relies on that null to tell base types from
     * change types.
     */
    private final String changeOf;

    PurchaseTenderNoticeTypeEnum(String value, String desc, String changeOf) {
        this.value = value;
        this.desc = desc;
        this.changeOf = changeOf;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getBusinessType() {
        return BUSINESS_TYPE;
    }

    /**
     * Returns null for an unknown or null code, so callers must check before use.
     */
    public static PurchaseTenderNoticeTypeEnum getPurchaseTenderNoticeTypeEnum(String value) {
        for (PurchaseTenderNoticeTypeEnum type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The other type of the same notice: the changed type for a change notice, the change type for
     * the others.
     */
    public static String getByChangeType(String value) {
        // Maps in both directions: "2"→"3", "3"→"2", "1"→"4", "4"→"1", "0"→"5", "5"→"0". An
        // unknown code comes back unchanged, and null comes back as null.
        for (PurchaseTenderNoticeTypeEnum type : values()) {
            if (type.value.equals(value) && type.changeOf != null) {
                return type.changeOf;
            }
            if (value != null && value.equals(type.changeOf)) {
                return type.value;
            }
        }
        return value;
    }

    /**
     * True only for "3", "4" and "5". A null code gives false.
     */
    public static boolean hasChange(String value) {
        return CHANGE_NOTICE.value.equals(value) || PRE_CHANGE_NOTICE.value.equals(value) || CHANGE_INVITATION_BID.value.equals(value);
    }

    public static boolean hasInvitationBid(String value) {
        return INVITATION_BID.value.equals(value) || CHANGE_INVITATION_BID.value.equals(value);
    }

    public static boolean hasPreTrial(String value) {
        return PRE_NOTICE.value.equals(value) || PRE_CHANGE_NOTICE.value.equals(value);
    }
}
