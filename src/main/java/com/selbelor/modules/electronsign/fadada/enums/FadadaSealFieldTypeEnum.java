/*
 * Sign field types used when placing a seal, signature, date stamp or remark area by keyword; each
 * value equals its constant name, so valueOf(value) maps a stored value back to the same constant.
 */
package com.selbelor.modules.electronsign.fadada.enums;

/**
 * @ProjectName： els
 * @Description： 定位关键字签章字段参数
 * 取值说明：
 * person_sign：个人手写签名
 * corp_seal：企业印章
 * corp_seal_cross_page：企业骑缝章
 * date_sign：日期戳
 * remark_sign: 备注区
 */
public enum FadadaSealFieldTypeEnum {

    person_sign("person_sign","个人签名"),
    corp_seal("corp_seal","企业印章"),
    corp_seal_cross_page("corp_seal_cross_page","企业骑缝章"),
    date_sign("date_sign","日期戳"),
    remark_sign("remark_sign","备注区");

    private String value;
    private String desc;

    FadadaSealFieldTypeEnum(String value, String desc){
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
