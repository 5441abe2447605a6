package com.selbelor.modules.org.api.enumrate;

/**
 * 采购方组织类别：组织信息（purchase_organization_info.org_category_code）的类别
 */
public enum PurchaseOrgCategoryStatus {

    /** 公司代码 */
    COMPANY_CODE("companyCode", "公司代码"),

    /** 公司 */
    COMPANY("company", "公司"),

    /** 采购组织 */
    PURCHASE_ORG("purchaseOrganization", "采购组织"),

    /** 采购组 */
    PURCHASE_GROUP("purchaseGroup", "采购组"),

    /** 工厂 */
    FACTORY("factory", "工厂"),

    /** 部门 */
    DEPT("dept", "部门");

    private final String value;

    private final String desc;

    PurchaseOrgCategoryStatus(String value, String desc) {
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
     * 是否组织类别编码（字典编码为组织类别时，字典项取该类别的组织）
     *
     * @param code 编码
     * @return 是组织类别时为 true
     */
    public static boolean isOrg(String code) {
        // Uses value.equals(code), so a null code gives false and matching is case-sensitive:
        // "Factory" is not "factory". desc is never matched.
        for (PurchaseOrgCategoryStatus status : values()) {
            if (status.value.equals(code)) {
                return true;
            }
        }
        return false;
    }
}
