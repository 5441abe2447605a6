/*
 * Lists the supplier fields that go through change audit, each with a field key, a description, a
 * display name and a dictionary code, which is blank for most constants. Callers can check whether
 * a field key is audited with contains, or look up a constant by its key through enumToMap.
 */
package com.selbelor.modules.supplier.enumerate;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum ChangAuditFieldEnum {
    supplierClassify("supplierClassify","供应商准入品类 /拓展信息，主营业务品类,","供应商准入品类",""),
    frozenFunction("frozenFunction","冻结功能 /拓展信息","冻结功能",""),
    supplierTermDate("supplierTermDate","临时供应商期限 /拓展信息","临时供应商期限",""),
    client("client","客户指定 /拓展信息","客户指定","yn"),
    accessCategory("accessCategory","准入品类 ","准入品类",""),
    supplierStatus("supplierStatus","供应商状态","供应商状态","srmSupplierStatus"),
    cooperationStatus("cooperationStatus","供应商合作状态","供应商合作状态","cooperationStatus"),
    /**
     * The key here is "fbk9" and not the constant name, so lookups must use that string.
     */
    DISABLE_STATUS("fbk9","禁用状态","禁用状态","_ft_whether")
    ;

    private String field;
    private String desc;
    private String fieldName;
    private String dictCode;

    ChangAuditFieldEnum(String field, String desc, String fieldName, String dictCode) {
        this.field=field;
        this.desc=desc;
        this.fieldName=fieldName;
        this.dictCode=dictCode;
    }
    ChangAuditFieldEnum() {
    }

    public String getField() {
        return field;
    }
    public String getDesc() {
        return desc;
    }
    public String getFieldName() {
        return fieldName;
    }
    public String getDictCode() {
        return dictCode;
    }

    /**
     * Compares case-sensitively with each constant's field, so "fbk9" gives true but
     * "DISABLE_STATUS" gives false. A null argument gives false rather than an exception.
     */
    public static boolean contains(String field){
        for (ChangAuditFieldEnum auditFieldEnum : ChangAuditFieldEnum.values()) {
            if(auditFieldEnum.field .equals(field) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new map on every call, keyed by field, so "fbk9" maps to DISABLE_STATUS.
     * Collectors.toMap throws IllegalStateException if two constants ever share a field.
     */
    public static Map<String, ChangAuditFieldEnum> enumToMap() {
        // 获取枚举的所有定义
        ChangAuditFieldEnum[] values = values();
        // 构建 Map，键为枚举的 field，值为枚举的实例
        return Arrays.stream(values).collect(Collectors.toMap(ChangAuditFieldEnum::getField, Function.identity()));
    }


}
