package com.selbelor.modules.tender.template.enumerate;

/**
 * Group of a template variable, with the data parse service that gives the values of that group:
 * 0 project approval, 1 tender project, 2 subpackage, 3 tender notice, 4 bid opening, 5 bid
 * evaluation, 6 bid winning confirmation.
 */
public enum VariableLibraryDataSourceEnum {
    /**
     * Values "0" to "6" must stay unique, because the lookup returns the first match.
     */
    PROJECT_APPROVAL("0", "立项", "purchaseTenderDataParseApprovalImpl"),
    TENDER_PROJECT("1", "招标项目", "purchaseTenderDataParseProjectImpl"),
    SUBPACKAGE("2", "分包", "purchaseTenderDataParseSubpackageImpl"),
    TENDER_BIDDING("3", "招标公告", "purchaseTenderDataParseNoticeImpl"),
    OPEN_BIDDING("4", "开标", "purchaseTenderDataParseOpenBiddingImpl"),
    EVA_BIDDING("5", "评标", "purchaseTenderDataParseEvaBiddingImpl"),
    BID_WINNING_AFFIRM("6", "定标", "purchaseTenderDataParseBidWinningAffirmImpl");

    private final String value;
    private final String desc;
    /**
     * The third constructor argument names the data parse service of the group.
     */
    private final String servicename;

    VariableLibraryDataSourceEnum(String value, String desc, String servicename) {
        this.value = value;
        this.desc = desc;
        this.servicename = servicename;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getServicename() {
        return servicename;
    }

    /**
     * Returns null for an unknown value. A null value also gives null, not an exception, since the
     * call is made on the constant's value.
     */
    public static VariableLibraryDataSourceEnum getVariableLibraryDataSourceEnum(String value) {
        for (VariableLibraryDataSourceEnum source : values()) {
            if (source.value.equals(value)) {
                return source;
            }
        }
        return null;
    }
}
