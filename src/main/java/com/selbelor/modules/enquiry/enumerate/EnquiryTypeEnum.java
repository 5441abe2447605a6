/*
 * Lists the enquiry sub-types with their stored codes "0" to "4". The service implementation
 * compares these codes against the enquiry head's enquiry type to decide what to generate.
 */
package com.selbelor.modules.enquiry.enumerate;

public enum EnquiryTypeEnum {

    SJHCXJ("0", "试剂耗材询价"),
    SBCGXJ("1", "设备采购询价"),
    FSCGXJ("2","非生采购询价"),
    KYWLXJ("3","科研物料询价"),
    YPCGXJ("4", "样品采购询价");

    private final String value;
    private final String desc;

    EnquiryTypeEnum(String value, String desc){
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
