/*
 * Carries one supplier organisation record as fastjson-mapped string fields. Each JSONField name
 * equals its Java field name, so the JSON keys match the properties.
 */
package com.selbelor.modules.extend.interfaces.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. The chained setters return
 * this, so a record can be filled in one expression.
 */
@Data
@Accessors(chain = true)
public class PushSupplierOrgToPlmReqVO implements Serializable {
    /**制造商编号*/
    @JSONField(name = "manufactureCode", label = "制造商编号")
    private String manufactureCode;

    /**供应商简称*/
    @JSONField(name = "manufactureName", label = "供应商简称")
    private String manufactureName;

    /**供应商名称*/
    @JSONField(name = "manufactureFullName", label = "供应商名称")
    private String manufactureFullName;

    /**分类编码*/
    @JSONField(name = "categoryCode", label = "分类编码")
    private String categoryCode;

    /**分类名称*/
    @JSONField(name = "categoryName", label = "分类名称")
    private String categoryName;

    /**状态*/
    @JSONField(name = "status", label = "状态", defaultValue = "3")
    private String status;

}
