package com.selbelor.modules.material.api.dto;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 物料来源DTO
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class MaterialSourceDTO {

    /**
     * 物料来源els账号
     *
     */
    private String elsAccount;

    /**
     * 采购方els账号
     *
     */
    private String toElsAccount;

    /**
     * 供应商代码
     *
     */
    private String supplierCode;

    /**
     * 供应商名称
     *
     */
    private String supplierName;

    /**
     * 工厂
     *
     */
    private String factory;

    /**
     * 物料编码
     *
     */
    private String materialNumber;

    /**
     * 物料名称
     *
     */
    private String materialName;

    /**
     * 物料单位
     *
     */
    private String supplierMaterialUnit;

    /**
     * 换算关系
     *
     */
    private String unitConvert;

    /**
     * 对账方式
     *
     */
    private String reconciliationMode;

    /**
     * 配额比例
     *
     */
    private BigDecimal quota;

}
