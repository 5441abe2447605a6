/*
 * Holds one line of a sample document as a flat, mutable transfer object built on BaseDTO. Its
 * fields cover the line's and header's identifiers, the buyer and supplier parties, organisational
 * assignment, material data, dates and quantity, pricing and tax, rejection details, the source
 * document it came from, and free remarks. Lombok generates all accessors, so the class itself has
 * no logic. Each described field repeats its Javadoc text in a FieldDescribe name. Status and mode
 * codes are kept as strings, and callers compare them as text, for example "1" rather than 1.
 */
package com.selbelor.modules.sampleAccess.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Data generates a getter and setter for every field plus equals, hashCode and toString. Chained
 * accessors make each setter return this, so new
 * SaleSampleAccessItemDTO().setHeadId(h).setItemNumber(n) builds a line in one expression. Only a
 * no-argument constructor exists, so every field starts null until it is set.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
public class SaleSampleAccessItemDTO extends BaseDTO {

    /**
     * Fixed at 1 so the serialization identity does not shift when fields are added or removed;
     * change it only when previously serialized instances must stop being readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * 头表id
     */
    @FieldDescribe(name = "头表id")
    private String headId;

    /**
     * 样品单号
     */
    @FieldDescribe(name = "样品单号")
    private String sampleNumber;

    /**
     * 样品单行号
     */
    @FieldDescribe(name = "样品单行号")
    private String itemNumber;

    /**
     * 采购商名称
     */
    @FieldDescribe(name = "采购商名称")
    private String purchaseName;

    /**
     * 供应商账号
     */
    @FieldDescribe(name = "供应商账号")
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**
     * 供应商状态
     */
    @FieldDescribe(name = "供应商状态")
    private String supplierStatus;

    /**
     * 送样模式
     */
    @FieldDescribe(name = "送样模式")
    private String sampleDeliveryMode;

    /**
     * 0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭
     */
    @FieldDescribe(name = "0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭")
    private String itemStatus;

    /**
     * 采购组
     */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    /**
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String company;

    /**
     * 工厂
     */
    @FieldDescribe(name = "工厂")
    private String factory;

    /**
     * 库存地点
     */
    @FieldDescribe(name = "库存地点")
    private String storageLocation;

    /**
     * 供应商物料编码
     */
    @FieldDescribe(name = "供应商物料编码")
    private String saleMaterialNumber;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**
     * 物料规格
     */
    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    /**
     * 物料组
     */
    @FieldDescribe(name = "物料组")
    private String materialGroup;

    /**
     * 物料组名称
     */
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    /**
     * 物料分类编码
     */
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    /**
     * 物料分类名称
     */
    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    /**
     * 需求日期
     */
    @FieldDescribe(name = "需求日期")
    private Date requireDate;

    /**
     * 交货日期
     */
    @FieldDescribe(name = "交货日期")
    private Date deliveryDate;

    /**
     * 需求数量
     */
    @FieldDescribe(name = "需求数量")
    private BigDecimal requireQuantity;

    /**
     * 数量单位
     */
    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    /**
     * 物流单号
     */
    @FieldDescribe(name = "物流单号")
    private String trackingNumber;

    /**
     * 含税价
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    /**
     * 净价
     */
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    /**
     * 含税金额
     */
    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * 税率
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    /**
     * 价格单位
     */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @FieldDescribe(name = "报价方式：0：常规报价、1：阶梯报价")
    private String quotePriceWay;

    /**
     * 阶梯报价JSON
     */
    @FieldDescribe(name = "阶梯报价JSON")
    private String ladderPriceJson;

    /**
     * 成本组成JSON
     */
    @FieldDescribe(name = "成本组成JSON")
    private Object costFormJson;

    /**
     * 拒绝原因
     */
    @FieldDescribe(name = "拒绝原因")
    private String rejectReason;

    /**
     * 责任方
     */
    @FieldDescribe(name = "责任方")
    private String responsibleParty;

    /**
     * 责任方
     */
    @FieldDescribe(name = "责任方")
    private String responsibleReason;

    /**
     * 来源类型
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**
     * 来源单号
     */
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    /**
     * 来源单行id
     */
    @FieldDescribe(name = "来源单行id")
    private String sourceItemId;

    /**
     * 需方备注
     */
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    /**
     * 样品用途
     */
    @FieldDescribe(name = "样品用途")
    private String sampleUsage;

    /**
     * The twenty fbk fields and extendField are plain strings with no FieldDescribe annotation, so
     * unlike the fields above they carry no display name. They are still included in the generated
     * accessors, equals, hashCode and toString.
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

    /**
     * A single untyped string slot that also lacks a FieldDescribe annotation. Any structure
     * stored in it is defined by its callers, not by this class.
     */
    private String extendField;
}
