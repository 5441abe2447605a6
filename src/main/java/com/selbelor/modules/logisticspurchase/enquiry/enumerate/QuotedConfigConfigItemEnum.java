/*
 * Lists the form items a quote configuration can be keyed by, each pairing a camel-case field name
 * such as materialGroup with its Chinese label, read through Lombok getters.
 */
package com.selbelor.modules.logisticspurchase.enquiry.enumerate;

import lombok.Getter;

/**
 * @desc 报价配置 - 表单填写枚举
 */

@Getter
public enum QuotedConfigConfigItemEnum {
    MATERIAL_CATE("materialCate","物料分类"), // 物料分类
    MATERIAL_GROUP("materialGroup","物料组"), // 物料组
    MATERIAL_NUMBER("materialNumber","物料编码"), // 物料编码
    ;

    private final String value;
    private final String desc;

    QuotedConfigConfigItemEnum(final String value, final String desc) {
        this.value = value;
        this.desc = desc;
    }
}
