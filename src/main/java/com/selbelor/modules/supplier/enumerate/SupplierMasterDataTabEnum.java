/*
 * Maps each tab of supplier master data to a field name and a Chinese display label: the first two
 * tabs are single forms, and the rest are lists of contacts, bank, organisation and two custom
 * records.
 */
package com.selbelor.modules.supplier.enumerate;

public enum SupplierMasterDataTabEnum {
    /**
     * value 与实体字段名保持一致
     */
    /**
     * 企业信息
     */
    ENTERPRISE_FORM("enterpriseForm", "企业信息"),
    /**
     * 拓展表单
     */
    EXPAND_FORM("expandForm", "拓展信息"),
    /**
     * 联系人信息
     */
    SUPPLIER_CONTACTS_INFO_LIST("supplierContactsInfoList", "联系人信息"),
    /**
     * 银行信息
     */
    SUPPLIER_BANK_INFO_LIST("supplierBankInfoList", "银行信息"),
    /**
     * 组织信息
     */
    SUPPLIER_ORG_INFO_LIST("supplierOrgInfoList", "组织信息"),
    /**
     * 公司代码
     */
    SUPPLIER_MASTER_CUSTOM1_LIST("supplierMasterCustom1List", "公司代码信息"),
    /**
     * 供应商交货维护
     */
    SUPPLIER_MASTER_CUSTOM2_LIST("supplierMasterCustom2List", "供应商交货维护信息"),
    /**
     * There is no lookup by value here, so callers match tabs through getValue, and a renamed
     * entity field needs its value changed here as well.
     */
    ;

    private String value;
    private String desc;



    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    private SupplierMasterDataTabEnum(final String value, final String desc) {
        this.value = value;
        this.desc = desc;
    }

}
