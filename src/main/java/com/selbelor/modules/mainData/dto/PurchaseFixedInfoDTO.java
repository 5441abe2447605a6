/*
 * Carries one purchase designation record between layers: factory, material, supplier, untaxed
 * price, dates, grouping and type, template details and ten spare fields. Price and dates are held
 * as plain strings, so no parsing or format checks happen in this class. Only fbk8 and
 * templateAccount carry extra annotations.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, equals, hashCode and toString; equals and hashCode compare only the
 * fields declared here, not BaseEntity's, because callSuper defaults to false. With chained
 * accessors each setter returns this, e.g. dto.setFactory("F1").setMaterialCode("M1").
 */
@Data
@Accessors(chain = true)
public class PurchaseFixedInfoDTO extends BaseEntity {
    /**
     * If instances are serialized, changing this value stops previously stored forms from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * toElsAccount
     */
    private String toElsAccount;

    /**
     * headId
     */
    private String headId;

    /**
     * 工厂代码
     */
    private String factory;

    /**
     * 物料编码
     */
    private String materialCode;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 不含税单价
     */
    private String notTaxPrice;

    /**
     * 首次进料日期
     */
    private String meetDate;

    /**
     * 申请日期
     */
    private String appDate;

    /**
     * 定点分组
     */
    private String fixedGroup;

    /**
     * 定点类型
     */
    private String fixedType;

    /**
     * createById
     */
    private String createById;

    /**
     * updateById
     */
    private String updateById;

    /**
     * fbk1
     */
    private String fbk1;

    /**
     * fbk2
     */
    private String fbk2;

    /**
     * fbk3
     */
    private String fbk3;

    /**
     * fbk4
     */
    private String fbk4;

    /**
     * fbk5
     */
    private String fbk5;

    /**
     * fbk6
     */
    private String fbk6;

    /**
     * fbk7
     */
    private String fbk7;

    /**
     * fbk8
     */
    @Dict(dicCode = "whetherFixedPoint")
    private String fbk8;

    /**
     * fbk9
     */
    private String fbk9;

    /**
     * fbk10
     */
    private String fbk10;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板标题
     */
    private String templateName;

    /**
     * 模板版本
     */
    private Integer templateVersion;

    /**
     * 模版分发账户
     */
    @SrmLength(max = 255)
    private String templateAccount;

}
