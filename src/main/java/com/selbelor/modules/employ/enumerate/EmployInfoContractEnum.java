/*
 * Maps each numeric string code to the display name of a contracting company, branch or staffing
 * agency, so stored codes can be turned into readable names.
 */
package com.selbelor.modules.employ.enumerate;

public enum EmployInfoContractEnum {

    SHENZHENG_QQT("0", "Sample Alpha Co., Ltd."),
    GUANGDONG_QQT("1", "Sample Beta Co., Ltd."),
    SHENGZHENG_SYBL_QQT("2", "Sample Gamma Co., Ltd."),
    HUNAN_QQT("3", "Sample Delta Co., Ltd."),
    SHENZHENG_QQT_BJF("4", "Sample Alpha Co., Ltd. North Branch"),
    SHENZHENG_ZHONG_QQT("5", "Sample Epsilon Co., Ltd."),
    GUANGZHOU_ZHONG("6", "Sample Zeta Partnership"),
    SHENZHENG_QQT_HZF("7", "Sample Alpha Co., Ltd. East Branch"),
    QQT_CAYMAN_LIMITED("9", "Sample Holdings Limited"),
    QQT_HK_LIMITED("10", "Sample Overseas Limited"),
    WYRLJG("11", "Sample Staffing Agency A"),
    FSRLJG("12", "Sample Staffing Agency B"),
    YCRLJG("13", "Sample Staffing Agency C");

    /**
     * The code as stored in data, kept as a string rather than the ordinal.
     */
    private final String value;
    private final String desc;

    EmployInfoContractEnum(String value, String desc) {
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
