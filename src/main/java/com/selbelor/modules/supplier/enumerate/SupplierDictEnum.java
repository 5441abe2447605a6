/*
 * Maps supplier field names to the dictionary codes that hold their allowed values. Each constant
 * pairs one field with one code, and getByField turns a field name into its code by scanning the
 * constants.
 */
package com.selbelor.modules.supplier.enumerate;

public enum SupplierDictEnum {
    TYPE("type", "legalPersonType"),
    MICROENT("microEnt", "microEnt"),
    BASE("base", "provinceAlias"),
    AREA("area", "srmAreaType"),
    SUPPLIERSTATUS("supplierStatus", "srmSupplierStatus"),
    AUDITSTATUS("auditStatus", "srmAuditStatus"),
    SOURCETYPE("sourceType", "srmSupplierSourceType"),
    PERFORMANCELEVEL("performanceLevel", "performanceLevel"),
    CURRENCY("currency", "currencyInvoice"),
    ACCOUNTGROUP("accountGroup", "srmAccountGroup"),
    FROZENFUNCTION("frozenFunction", "srmFreezeFunction"),
    /**
     * Several fields can share one code: CLIENT, NEEDAUDIT and ACCESSED all use "yn", and STATUS
     * and FROZENFLAG share one code. Only field names are used for lookup.
     */
    CLIENT("client", "yn"),
    STATUS("status", "suppierFreezeStatus"),
    SUPPLIERCLASSIFY("supplierClassify", "Supplier_class2"),
    NEEDAUDIT("needAudit", "yn"),
    NEEDCOORDINATION("needCoordination", "srmSupplierCoordinationWay"),
    FUNCTIONNAME("functionName", "JobFunction"),
    PAYCONDITIONCODE("payConditionCode", "paymentTerm"),
    PAYMENTMETHOD("paymentMethod", "paymentMethod"),
    FROZENFLAG("frozenFlag", "suppierFreezeStatus"),
    REGULATIONTYPE("regulationType", "srmAccessMethod"),
    ACCESSED("accessed", "yn"),
    LOCALCURRENCY("localCurrency", "srmCurrency"),
    DELETED("deleted", "del_flag");

    private final String field;
    private final String dictCode;

    SupplierDictEnum(String field, String dictCode){
        this.field=field;
        this.dictCode=dictCode;
    }

    public String getField() {
        return field;
    }

    public String getDictCode() {
        return dictCode;
    }

    /**
     * Scans the constants in declaration order with case-sensitive equals, so "currency" gives
     * "currencyInvoice" but "Currency" finds nothing. A null argument also finds nothing, since
     * equals(null) is false.
     */
    public static String getByField(String field){
        for(SupplierDictEnum enums:SupplierDictEnum.values()){
            if(enums.getField().equals(field)){
                return enums.getDictCode();
            }
        }
        // An unknown field name returns null, so callers must check for null before using the
        // result.
        return null;
    }
}
