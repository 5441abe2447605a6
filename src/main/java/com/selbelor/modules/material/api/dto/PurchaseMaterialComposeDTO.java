/*
 * Carries one row of a purchased material's composition: a component material's code, name and
 * description, the finished product it belongs to, its proportion, a remark and ten spare string
 * fields. Lombok generates the accessors, toString, equals and hashCode, and there is no other
 * logic.
 */
package com.selbelor.modules.material.api.dto;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equality compares only these fields. The proportion goes through
 * BigDecimal.equals, so 0.5 and 0.50 make rows unequal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseMaterialComposeDTO {
    /**
     * Being static, this is left out of the generated accessors, equals and hashCode.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    private String headId;

    /**
     * 物料代码
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 成品编号
     */
    private String headMaterialNumber;

    /**
     * 成品名称
     */
    private String headMaterialName;

    /**
     * 成品描述
     */
    private String headMaterialDesc;

    /**
     * 组成比例
     */
    private BigDecimal composeProportion;

    /**
     * 备注
     */
    private String remark;

    /**
     * 扩展字段1
     */
    private String fbk1;

    /**
     * 扩展字段2
     */
    private String fbk2;

    /**
     * 扩展字段3
     */
    private String fbk3;

    /**
     * 扩展字段4
     */
    private String fbk4;

    /**
     * 扩展字段5
     */
    private String fbk5;

    /**
     * 扩展字段6
     */
    private String fbk6;

    /**
     * 扩展字段7
     */
    private String fbk7;

    /**
     * 扩展字段8
     */
    private String fbk8;

    /**
     * 扩展字段9
     */
    private String fbk9;

    /**
     * 扩展字段10
     */
    private String fbk10;

}
