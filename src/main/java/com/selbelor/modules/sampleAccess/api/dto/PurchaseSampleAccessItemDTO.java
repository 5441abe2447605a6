/*
 * Holds one line of a sample-access record as plain data with no logic of its own. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for every field. @Accessors(chain =
 * true) makes each setter return this, so values can be set in one expression such as new
 * PurchaseSampleAccessItemDTO().setHeadId(h).setItemNumber(n). Each labelled field carries its
 * display name in a @FieldDescribe annotation, and further state is inherited from BaseDTO.
 */
package com.selbelor.modules.sampleAccess.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description: 样品准入明细DTO
 */
@Data
@Accessors(chain = true)
public class PurchaseSampleAccessItemDTO extends BaseDTO {
    /**
     * If instances go through Java serialization, this value must stay the same across class
     * changes, or data written earlier fails to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * Ties this line to its header record; itemNumber then orders the line within that header's
     * sampleNumber.
     */
    @FieldDescribe(name = "头表id")
    private String headId;

    @FieldDescribe(name = "样品单号")
    private String sampleNumber;

    @FieldDescribe(name = "样品单行号")
    private String itemNumber;

    @FieldDescribe(name = "采购商名称")
    private String purchaseName;

    @FieldDescribe(name = "供应商账号")
    private String toElsAccount;

    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "供应商状态")
    private String supplierStatus;

    @FieldDescribe(name = "送样模式")
    private String sampleDeliveryMode;

    @FieldDescribe(name = "状态")
    private String itemStatus;

    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    @FieldDescribe(name = "公司代码")
    private String company;

    @FieldDescribe(name = "工厂")
    private String factory;

    @FieldDescribe(name = "库存地点")
    private String storageLocation;

    @FieldDescribe(name = "供应商物料编码")
    private String saleMaterialNumber;

    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    @FieldDescribe(name = "物料组")
    private String materialGroup;

    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    @FieldDescribe(name = "需求日期")
    private Date requireDate;

    @FieldDescribe(name = "交货日期")
    private Date deliveryDate;

    /**
     * BigDecimal keeps fractional quantities exact.
     */
    @FieldDescribe(name = "需求数量")
    private BigDecimal requireQuantity;

    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    @FieldDescribe(name = "物流单号")
    private String trackingNumber;

    /**
     * Per the labels, price and taxAmount include tax while netPrice and netAmount exclude it; all
     * four are BigDecimal, so totals avoid binary floating-point rounding.
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * Stored as a String, so it must be parsed before any arithmetic with the BigDecimal price
     * fields.
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * "0" means a regular quote and "1" a ladder quote, whose tiers travel as text in
     * ladderPriceJson.
     */
    @FieldDescribe(name = "报价方式：0：常规报价、1：阶梯报价")
    private String quotePriceWay;

    @FieldDescribe(name = "阶梯报价JSON")
    private String ladderPriceJson;

    /**
     * Unlike ladderPriceJson this is typed Object, so readers must check its runtime type before
     * using it.
     */
    @FieldDescribe(name = "成本组成JSON")
    private Object costFormJson;

    @FieldDescribe(name = "拒绝原因")
    private String rejectReason;

    @FieldDescribe(name = "责任方")
    private String responsibleParty;

    @FieldDescribe(name = "责任方")
    private String responsibleReason;

    /**
     * These four fields trace the line back to the document line it came from.
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    @FieldDescribe(name = "来源单行id")
    private String sourceItemId;

    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    @FieldDescribe(name = "样品用途")
    private String sampleUsage;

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

    private String extendField;
}
