/*
 * Carries one purchase voucher line as a flat bean. Besides the voucher itself, it holds links to
 * the delivery, order, quality, refund and reference documents, plus ERP receipt and inspection
 * fields. MyBatis-Plus maps the fields to columns through @TableField. Lombok generates the
 * accessors, with setters that return this so they can be chained, and an equals/hashCode that
 * ignores BaseEntity's fields. Several @Dict conditions name other fields of the same object, such
 * as ${company}. participateQuantity and refund are not columns, and reconciliationNumber is
 * written on every update even when null, so an update can clear it.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_voucher_item对象
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_voucher_item对象", description="采购凭证行")
public class PurchaseVoucherItemExtDTO extends BaseEntity {
    /**
     * Explicit version for Java serialization, fixed at 1L. Changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException. Adding or removing
     * fields while keeping it at 1L leaves old streams readable: missing fields come back as null.
     */
    private static final long serialVersionUID = 1L;
    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**凭证单号*/
    @TableField(value = "voucher_number")
    @ApiModelProperty(value = "凭证单号", position = 3)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String voucherNumber;

    /**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    /**凭证状态*/
    @TableField(value = "voucher_status")
    @ApiModelProperty(value = "凭证状态", position = 4)
    @Dict(dicCode = "srmVoucherStatus")
    @SrmLength(max = 100)
    private java.lang.String voucherStatus;

    /**送货单号*/
    @TableField(value = "delivery_number")
    @ApiModelProperty(value = "送货单号", position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String deliveryNumber;

    /**采购单位*/
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 22)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;

    /** 送货单号行号*/
    @TableField(value ="delivery_item_number")
    @ApiModelProperty(value ="送货单行号", position = 6)
    @SrmLength(max = 100)
    private java.lang.String deliveryItemNumber;
    /** 送货单id*/
    @TableField(value = "delivery_id")
    @ApiModelProperty(value = "送货单号id", position = 5)
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String deliveryId;
    /** 送货单行Id*/
    @TableField(value ="delivery_item_id")
    @ApiModelProperty(value = "送货单行id", position = 6)
    @SrmLength(max = 50)
    private java.lang.String deliveryItemId;
    /** 送货单来源id*/
    @TableField(value = "delivery_source_id")
    @ApiModelProperty(value = "送货单来源id", position = 6)
    @SrmLength(max = 50)
    private java.lang.String deliverySourceId;



    /**供应商ELS账号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 7)
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 8)
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**凭证日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "voucher_date")
    @ApiModelProperty(value = "凭证日期", position = 10)
    private java.util.Date voucherDate;
    /**收货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "receive_date")
    @ApiModelProperty(value = "凭证日期", position = 10)
    private java.util.Date receiveDate;

    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private java.lang.Integer participateQuantity;


    /**移动类型*/
    @TableField(value = "move_type")
    @ApiModelProperty(value = "移动类型", position = 11)
    @Dict(dicCode = "voucherMoveType")
    @SrmLength(max = 100)
    private java.lang.String moveType;
    /**借贷方向*/
    @TableField(value = "loan_direction")
    @ApiModelProperty(value = "借贷方向", position = 12)
    @SrmLength(max = 100)
    private java.lang.String loanDirection;
    /**订单单号*/
    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单号", position = 13)
    @SrmLength(max = 100)
    private java.lang.String orderNumber;
    /**订单行号*/
    @TableField(value = "order_item_number")
    @ApiModelProperty(value = "订单行号", position = 14)
    @SrmLength(max = 100)
    private java.lang.String orderItemNumber;

    /**订单单号id*/
    @TableField(value = "order_id")
    @ApiModelProperty(value = "订单id", position = 13)
    @SrmLength(max = 50)
    private java.lang.String orderId;
    /**订单行号id*/
    @TableField(value = "order_item_id")
    @ApiModelProperty(value = "订单行id", position = 14)
    @SrmLength(max = 50)
    private java.lang.String orderItemId;


    /***工厂代码*/
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 15)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String factory;
    /**工厂名称*/
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 16)
    @SrmLength(max = 100)
    private java.lang.String factoryName;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 17)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 18)
    @SrmLength(max = 100)
    private java.lang.String purchaseOrgName;
    /**采购组*/
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组代码", position = 19)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 20)
    @SrmLength(max = 100)
    private java.lang.String purchaseGroupName;
    /** 公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 21)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 22)
    @SrmLength(max = 100)
    private java.lang.String companyName;

    /**库存地点代码*/
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 23)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    /**库存地点名称*/
    @TableField(value = "storage_location_name")
    @ApiModelProperty(value = "库存地点名称", position = 24)
    @SrmLength(max = 100)
    private java.lang.String storageLocationName;
    /**质检单号*/
    @TableField(value = "quality_number")
    @ApiModelProperty(value = "检测单号", position = 25)
    @SrmLength(max = 100)
    private java.lang.String qualityNumber;

    /**质检单id*/
    @TableField(value = "quality_number_id")
    @ApiModelProperty(value = "检测单id", position = 25)
    @SrmLength(max = 50)
    private java.lang.String qualityNumberId;
    /**质检单行id*/
    @TableField(value = "quality_item_id")
    @ApiModelProperty(value = "检测单行id", position = 25)
    @SrmLength(max = 50)
    private java.lang.String qualityItemId;
    /**是否发生退货*/
    @TableField(value = "is_refunds")
    @ApiModelProperty(value = "检测单行id", position = 25)
    @SrmLength(max = 100)
    private java.lang.String refunds;
    /**退货单号*/
    @TableField(value = "refunds_number")
    @ApiModelProperty(value = "退货单号", position = 25)
    @SrmLength(max = 100)
    private java.lang.String refundsNumber;

    /**退货单id*/
    @TableField(value = "refunds_number_id")
    @ApiModelProperty(value = "退货单id", position = 25)
    @SrmLength(max = 50)
    private java.lang.String refundsNumberId;
    /** 退货单行id*/
    @TableField(value = "refunds_number_item_id")
    @ApiModelProperty(value = "退货单行id", position = 25)
    @SrmLength(max = 50)
    private java.lang.String refundsNumberItemId;

    /**物料编码*/
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 25)
    @SrmLength(max = 100)
    private java.lang.String materialNumber;
    /**物料描述*/
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 26)
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;
    /**物料规格*/
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 27)
    @SrmLength(max = 100)
    private java.lang.String materialSpec;
    /**物料组*/
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 12)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;

    /**物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 16)
    @SrmLength(max = 100)
    private java.lang.String cateCode;
    /**物料分类名称*/
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 17)
    @SrmLength(max = 100)
    private java.lang.String cateName;
    /**物料名称*/
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 9)
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**物料组名称*/
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 29)
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;
    /**订单数量*/
    @TableField(value = "quantity")
    @ApiModelProperty(value = "订单数量", position = 28)
    @SrmLength(max = 12)
    private java.math.BigDecimal quantity;
    /**数量单位*/
    @TableField(value = "quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 29)
    @SrmLength(max = 100)
    private java.lang.String quantityUnit;
    /**含税价*/
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 30)
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**净价*/
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价", position = 31)
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**税码*/
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 32)
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**税率*/
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 33)
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**币别*/
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 34)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String currency;
    /**凭证数量*/
    @TableField(value = "voucher_quantity")
    @ApiModelProperty(value = "凭证数量", position = 35)
    @SrmLength(max = 12)
    private java.math.BigDecimal voucherQuantity;

    /**退货数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "已退货数量", position = 35)
    @SrmLength(max = 100)
    private String refund;

    /**金额*/
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "金额", position = 35)
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**交易币别*/
    @TableField(value = "transaction_curreny")
    @ApiModelProperty(value = "交易币别", position = 35)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String transactionCurreny;

    /**交易金额*/
    @TableField(value = "transaction_amount")
    @ApiModelProperty(value = "交易金额", position = 35)
    @SrmLength(max = 12)
    private java.math.BigDecimal transactionAmount;
    /**数据来源*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "数据来源", position = 36)
    @Dict(dicCode = "voucherSourceType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**回写状态*/
    @TableField(value = "write_back_status")
    @ApiModelProperty(value = "回写状态", position = 36)
    @SrmLength(max = 100)
    private java.lang.String writeBackStatus;
    /**回写时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "回写时间", hidden = true)
    @TableField(value = "write_back_date")
    private java.util.Date writeBackDate;
    /**外部系统凭证号*/
    @TableField(value = "other_voucher_number")
    @ApiModelProperty(value = "外部系统凭证号", position = 36)
    @SrmLength(max = 100)
    private java.lang.String otherVoucherNumber;
    /**外部系统凭证行号*/
    @TableField(value = "other_voucher_item_number")
    @ApiModelProperty(value = "外部系统凭证行号", position = 36)
    @SrmLength(max = 100)
    private java.lang.String otherVoucherItemNumber;
    /**外部系统凭证ID*/
    @TableField(value = "other_voucher_id")
    @ApiModelProperty(value = "外部系统凭证ID", position = 36)
    @SrmLength(max = 100)
    private java.lang.String otherVoucherId;
    /**外部系统凭证行ID*/
    @TableField(value = "other_voucher_item_id")
    @ApiModelProperty(value = "外部系统凭证行ID", position = 36)
    @SrmLength(max = 100)
    private java.lang.String otherVoucherItemId;
    /**批次号*/
    @TableField(value = "batch_number")
    @ApiModelProperty(value = "批次号", position = 36)
    @SrmLength(max = 100)
    private java.lang.String batchNumber;
    /**参考凭证号*/
    @TableField(value = "ref_voucher_number")
    @ApiModelProperty(value = "参考凭证号", position = 36)
    @SrmLength(max = 100)
    private java.lang.String refVoucherNumber;
    /**参考凭证行号*/
    @TableField(value = "ref_voucher_item_number")
    @ApiModelProperty(value = "参考凭证行号", position = 37)
    @SrmLength(max = 100)
    private java.lang.String refVoucherItemNumber;

    /**参考凭证ID*/
    @TableField(value = "ref_voucher_id")
    @ApiModelProperty(value = "参考凭证id", position = 36)
    @SrmLength(max = 50)
    private java.lang.String refVoucherId;
    /**参考凭证行ID*/
    @TableField(value = "ref_voucher_item_id")
    @ApiModelProperty(value = "参考凭证行id", position = 37)
    @SrmLength(max = 50)
    private java.lang.String refVoucherItemId;

    /**参考凭证年份*/
    @TableField(value = "ref_voucher_year")
    @ApiModelProperty(value = "参考凭证年份", position = 38)
    @SrmLength(max = 100)
    private java.lang.String refVoucherYear;
    /**对账标识*/
    @TableField(value = "is_reconciliation")
    @ApiModelProperty(value = "对账标识：0：未对账、1：已对账", position = 39)
    @Dict(dicCode = "isReconciliation")
    @SrmLength(max = 100)
    private java.lang.String reconciliation;

    /**对账单号*/
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "对账单号", position = 38)
    @SrmLength(max = 100)
    private java.lang.String reconciliationNumber;

    /**确认函使用标识*/
    @ApiModelProperty(value = "确认函使用标识(1 已确认, 0 未确认)", position = 24)
    @TableField(value = "confirm_status")
    private java.lang.String confirmStatus;
    /**确认函编号*/
    @ApiModelProperty(value = "确认函编号", position = 24)
    @TableField(value = "confirm_number")
    private java.lang.String confirmNumber;
    /**过账时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "post_date")
    @ApiModelProperty(value = "过账日期", position = 10)
    private java.util.Date postDate;

    /**检验类型*/
    @TableField(value = "check_type")
    @ApiModelProperty(value = "检验类型", position = 40)
    @SrmLength(max = 100)
    private java.lang.String checkType;
    /**是否质检*/
    @TableField(value = "is_check_quality")
    @ApiModelProperty(value = "是否质检", position = 40)
    @SrmLength(max = 100)
    private java.lang.String checkQuality;

    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 42)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 43)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 44)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 45)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 46)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 47)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 48)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 49)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 50)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 51)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 52)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 53)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 54)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 55)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 56)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 57)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 58)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 59)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 60)
    @SrmLength(max = 100)
    private java.lang.String extendField;

    /**
     * 记账本位币
     */
    @TableField(value = "charge_currency")
    @ApiModelProperty(value = "记账本位币", position = 66)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String chargeCurrency;
    @ApiModelProperty(value = "汇率", position = 66)
    @TableField(value = "exchange")
    @SrmLength(max = 12)
    private java.math.BigDecimal exchange;
    /**
     * 原数据id
     */
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;

    /**
     * 原数据系统
     */
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private java.lang.String sourceSystem;

    /**
     * 单据同步状态
     */
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private java.lang.String returnState;
    /**
     * 接口返回消息
     */
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private java.lang.String interfaceMsg;



    /**联查id*/
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private java.lang.String documentId;
    /** 流程行Id*/
    @TableField(value ="document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private java.lang.String documentItemId;
    /** 父节点ID*/
    @TableField(value ="document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private java.lang.String documentParentId;

    /**物料id*/
    @ApiModelProperty(value = "物料id", position = 94)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**供应商公司代码*/
    @ApiModelProperty(value = "供应商公司代码", position = 94)
    @TableField(value = "to_company")
    @SrmLength(max = 50)
    @Dict(dicCode = "org_code = '${toCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String toCompany;
    /**入库单编号*/
    @TableField(value ="accept_no")
    @ApiModelProperty(value = "erp入库单编号", position = 113)
    private java.lang.String acceptNo;
    /**行号*/
    @TableField(value = "rowno")
    @ApiModelProperty(value = "erp入库单行号", position = 114)
    private java.lang.String rowno;
    /**进价*/
    @TableField(value = "purprice")
    @ApiModelProperty(value = "进价", position = 115)
    private java.math.BigDecimal purprice;
    /** 返点进价*/
    @TableField(value = "backprice")
    @ApiModelProperty(value = "返点后进价", position = 116)
    private java.math.BigDecimal backprice;
    /**货    位*/
    @TableField(value = "stallno")
    @ApiModelProperty(value = "货位名称", position = 117)
    private java.lang.String stallno;
    /**生产批号*/
    @TableField(value = "makeno")
    @ApiModelProperty(value = "生产批号", position = 118)
    private java.lang.String makeno;
    /**有效期至*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "invalidate_char")
    @ApiModelProperty(value = "有效期至", position = 119)
    private java.util.Date invalidateChar;
    /**采购合同单号*/
    @TableField(value ="bargainno")
    @ApiModelProperty(value = "采购合同单号", position = 120)
    private java.lang.String bargainno;
    /**每件数量*/
    @TableField(value = "maxqty")
    @ApiModelProperty(value = "每件数量", position = 121)
    private java.math.BigDecimal maxqty;
    /**中包装数量*/
    @TableField(value = "midqty")
    @ApiModelProperty(value = "中包装数量", position = 122)
    private java.math.BigDecimal midqty;
    /**灭菌批号*/
    @TableField(value = "sterileno")
    @ApiModelProperty(value = "灭菌批号", position = 123)
    private java.lang.String sterileno;
    /**灭菌有效期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sterileinvalidate")
    @ApiModelProperty(value = "灭菌日期", position = 124)
    private java.util.Date sterileinvalidate;

    /** 抽检数量*/
    @TableField(value = "check_qty")
    @ApiModelProperty(value = "抽检数量", position = 125)
    private java.math.BigDecimal checkQty;
    /**拒收数量*/
    @TableField(value = "rejectqty")
    @ApiModelProperty(value = "拒收数量", position = 126)
    private java.math.BigDecimal rejectqty;
    /**拒收原因*/
    @TableField(value = "rejectreason")
    @ApiModelProperty(value = "拒收原因", position = 127)
    private java.lang.String rejectreason;
    /**检查内容*/
    @TableField(value = "chkcont")
    @ApiModelProperty(value = "检查内容", position = 128)
    private java.lang.String chkcont;
    /**检验结论*/
    @TableField(value = "chkresult")
    @ApiModelProperty(value = "检查结论", position = 129)
    private java.lang.String chkresult;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 130)
    private java.lang.String remark;
    /**原验收数量*/
    @TableField(value = "tally_acceptqty")
    @ApiModelProperty(value = "原验收数量", position = 131)
    private java.math.BigDecimal tallyAcceptqty;
    /**验收单号*/
    @TableField(value = "tallyno")
    @ApiModelProperty(value = "验收单号", position = 132)
    private java.lang.String tallyno;
    /**验收单行号*/
    @TableField(value = "tallyrowno")
    @ApiModelProperty(value = "验收单行号", position = 133)
    private java.lang.String tallyrowno;
    /**上一次进价*/
    @TableField(value = "lastpurprice")
    @ApiModelProperty(value = "上一次进价", position = 134)
    private java.math.BigDecimal lastpurprice;
    /**进项税*/
    @TableField(value = "purtax")
    @ApiModelProperty(value = "进项税率(%)", position = 135)
    private java.math.BigDecimal purtax;
    /**销项税*/
    @TableField(value = "saletax")
    @ApiModelProperty(value = "销项税率(%)", position = 136)
    private java.math.BigDecimal saletax;

    /**是否赠品*/
    @TableField(value = "is_pst")
    @ApiModelProperty(value = "赠品(不参与比价)", position = 137)
    private java.math.BigDecimal pst;

    /**结算户*/
    @ApiModelProperty(value = "部门", position = 51)
    @Dict(dicCode = "org_code = '${reckonerId}' and org_category_code = 'dept' and super_executive_id = '${company}'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String reckonerId;
    /**货主*/
    @ApiModelProperty(value = "货主", position = 50)
    @Dict(dicCode = "org_code = '${ownerId}' and org_category_code = 'owner' and super_executive_id = '${company}'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String ownerId;
    /**子结算户编码*/
    @TableField(value = "subitemid")
    @ApiModelProperty(value = "子结算户编码", position = 60)
    private String subitemid;

    private Date beginDate;
    /**
     * Paired with beginDate. Nothing in this class sets, compares or validates the two, so no
     * ordering between them is enforced here, and either may be null.
     */
    private Date endDate;



}
