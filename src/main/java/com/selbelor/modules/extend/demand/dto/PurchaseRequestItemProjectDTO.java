/*
 * Carries one service line of a purchase request as a plain data holder with no behaviour of its
 * own; Lombok generates every accessor, and the Object-typed fields accept values of any type.
 */
package com.selbelor.modules.extend.demand.dto;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * here, so two instances that differ only in inherited BaseEntity fields are equal; chained
 * setters return this, as in new
 * PurchaseRequestItemProjectDTO().setItemNumber("10").setServiceQuantity(qty).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseRequestItemProjectDTO extends BaseEntity {

    private static final long serialVersionUID = 1L;


    private String headId;

    private String itemId;

    /**
    * 采购申请编号
    */
    private String requestNumber;

    /** 行项目号*/
    private String itemNumber;

    /** 服务号/服务项目号*/
    private String serviceItemNumber;

    /** 短文本,服务描述*/
    private Object serviceDesc;

    /** 数量*/
    private BigDecimal serviceQuantity;

    /** 单位*/
    private String serviceBaseUnit;

    /** 价格*/
    private BigDecimal servicePrice;

    /** 采购订单单位*/
    private BigDecimal serviceOrderUnit;

    /** 总账科目*/
    private Object serviceGeneralLedger;

    /** 成本中心/投资项目/wbs元素*/
    private String wbsNumber;

    /** 备注*/
    private Object remark;

    /**
     * 创建者
     */
    private String createById;
    /**
     * 修改者
     */
    private String updateById;

    /**
     * 扩展字段至主表
     */
    private Object extendFields;

    /**
     * The twenty fbk fields are unchecked Strings; each gets a generated getter and chained setter
     * and takes part in equals and hashCode.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;
}
