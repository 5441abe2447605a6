/*
 * Carries one forecast line: a material, its forecast date, its quantity (kept as text), the
 * supplier, the factory and reserved spare text fields, with shared fields inherited from BaseDTO.
 */
package com.selbelor.modules.inquirty.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString, and chained accessors make each
 * setter return this, so calls like new
 * PurchaseDetailsForecastItemDto().setFactory(f).setForecastDate(d) work in one expression.
 */
@Data
@Accessors(chain = true)
public class PurchaseDetailsForecastItemDto extends BaseDTO {

    /**主表id*/
    private  String headId;

    /**采购周要货计划预测单id*/
    private  String forecastNumber;

    /**物料号*/
    private  String materialNumber;

    /**物料名称*/
    private  String materialName;

    /**预测日期*/
    private Date forecastDate;

    /**平台租户号*/
    private String toElsAccount;

    /**供应商编号*/
    private String   supplierCode;

    /**供应商名称*/
    private String   supplierName;

    /**创建人id*/
    private String   createById;

    /**当前录入人id*/
    private String   currentById;

    /**更新人id*/
    private String   updateById;

    /**预留字段1*/
    private String   fbk1;

    /**预留字段2*/
    private String   fbk2;

    /**预留字段3*/
    private String   fbk3;

    /**预留字段4*/
    private String   fbk4;

    /**预留字段5*/
    private String   fbk5;

    /**行号*/
    private String   itemNumber;

    /**预测数量*/
    private String   forecastQuantity;

    /**工厂*/
    private String factory;



}
