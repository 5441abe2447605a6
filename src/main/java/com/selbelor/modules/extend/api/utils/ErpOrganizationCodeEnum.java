/*
 * Fixed table of four ERP organizations, each holding a code, numeric id, name, company id and
 * company code; two static lookups scan values() in declaration order, one mapping a code to its
 * id and one mapping a company id to its constant.
 */
package com.selbelor.modules.extend.api.utils;

/**
 * @Descrition 组织编码枚举
 */
public enum ErpOrganizationCodeEnum {
    B00("B00",2321L, "B10_LZUI0_现代中药生产组织", "2301", "LZUI0"),
    B03("B03",2323L, "B10_LZUI0_现代中药雅安车间", "2301", "LZUI0"),
    B04("B04",2326L, "B10_LZUI0_现代中药淮北车间", "2301", "LZUI0"),
    B02("B02",2324L, "B10_LZUI0_现代中药深圳车间", "2301", "LZUI0");
    private final String code;
    private final long id;
    private final String name;

    private final String companyId;

    private final String companyCode;

    ErpOrganizationCodeEnum(String code, long id, String name, String companyId, String companyCode) {
        this.code = code;
        this.id = id;
        this.name = name;
        this.companyId = companyId;
        this.companyCode = companyCode;
    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Returns 0L when no constant matches, so 0 means an unknown code; a null code throws
     * NullPointerException because equals is called on the argument. Example: "B03" gives 2323.
     */
    public static long getIdByCode(String code) {
        for (ErpOrganizationCodeEnum e : ErpOrganizationCodeEnum.values()) {
            if (code.equals(e.getCode())) {
                return e.getId();
            }
        }
        return 0L;
    }

    /**
     * All four constants share company id "2301", so that id always yields the first declared,
     * B00; any other id gives null, and a null id throws.
     */
    public static ErpOrganizationCodeEnum getEnumByCompanyId(String companyId) {
        for (ErpOrganizationCodeEnum e : ErpOrganizationCodeEnum.values()) {
            if (companyId.equals(e.getCompanyId())) {
                return e;
            }
        }
        return null;
    }
}
