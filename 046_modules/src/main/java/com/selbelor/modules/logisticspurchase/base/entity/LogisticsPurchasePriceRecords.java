/*
 * Holds one row of the lp_price_records table, a logistics purchase price master record, as a
 * MyBatis-Plus entity extending BaseHeadEntity. Each persisted field names its column through
 * @TableField, and Lombok @Data supplies getters, setters, equals, hashCode and toString, so the
 * class has no hand-written logic. Money and quantities are BigDecimal, while codes, statuses and
 * even the tax rate are Strings. Fields marked exist = false (participateQuantity, requestPriceId,
 * requestPriceErrorMsg) live only on the object. Derived values such as theNetPrice, described as
 * tax-included price plus freight minus discount (100 + 5 − 2 = 103), are stored as callers set
 * them; nothing here computes or checks them.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 物流采购价格主数据
 */
@Data
@TableName("lp_price_records")
@Tag(name = "lp_price_records对象", description = "物流采购价格主数据")
public class LogisticsPurchasePriceRecords extends BaseHeadEntity {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private java.lang.Integer participateQuantity;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private java.lang.String templateName;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private java.lang.Integer templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private java.lang.String templateAccount;
    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private java.lang.String busAccount;
    /**
     * 价格记录号
     */
    @TableField(value = "info_record_number")
    @Schema(description = "价格记录号")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String infoRecordNumber;
    /**
     * 价格记录类型
     */
    @TableField(value = "record_type")
    @Schema(description = "价格记录类型")
    @Dict("srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private java.lang.String recordType;
    /**
     * 供应商物料编号
     */
    @Schema(description = "供应商物料编号")
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private java.lang.String saleMaterialNumber;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    @Schema(description = "物料分类编码")
    private java.lang.String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    @Schema(description = "物料分类名称")
    private java.lang.String cateName;
    /**
     * 状态
     */
    @TableField(value = "record_status")
    @Schema(description = "状态;1：新建；2：正常；3：冻结；4：作废")
    @Dict("priceStatus")
    @SrmLength(max = 100)
    private java.lang.String recordStatus;
    /**
     * 供应商ELS号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS号")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String toElsAccount;
    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    @Schema(description = "供应商编码")
    @KeyWord
    private java.lang.String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * 公司代码
     */
    @TableField(value = "company")
    @SrmLength(max = 100)
    @Schema(description = "公司代码")
    private java.lang.String company;
    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @Schema(description = "采购组织")
    private java.lang.String purchaseOrg;
    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    @Schema(description = "采购组")
    private java.lang.String purchaseGroup;
    /**
     * 工厂
     */
    @TableField(value = "factory")
    @SrmLength(max = 100)
    @Schema(description = "工厂")
    private java.lang.String factory;
    /**
     * 物料组
     */
    @TableField(value = "material_group")
    @Schema(description = "物料组")
    @Dict("MaterialGroup")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String materialNumber;
    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    @Schema(description = "物料描述")
    @KeyWord
    private java.lang.String materialDesc;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**
     * 临时定价
     */
    @TableField(value = "temporary_price")
    @Schema(description = "临时定价(1：是:0：否)")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String temporaryPrice;
    /**
     * 不含税价
     */
    @TableField(value = "net_price")
    @Schema(description = "不含税价")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**
     * 含税价
     */
    @TableField(value = "price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**
     * 价格基数
     */
    @TableField(value = "price_unit")
    @Schema(description = "价格基数")
    @SrmLength(max = 100)
    private java.lang.String priceUnit;
    /**
     * 价格类型
     */
    @TableField(value = "price_type")
    @Schema(description = "价格类型：1:物料, 2:物料组")
    @Dict("srmPriceType")
    @SrmLength(max = 100)
    private java.lang.String priceType;
    /**
     * 币别
     */
    @TableField(value = "currency_code")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String currencyCode;
    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @Dict("srmTaxCode")
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**
     * 价格记录有效起始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "价格记录有效起始日期")
    private java.util.Date effectiveDate;
    /**
     * 价格记录有效截止日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "价格记录有效截止日期")
    private java.util.Date expiryDate;
    /**
     * 条件等级开始数量
     */
    @TableField(value = "start_number")
    @Schema(description = "条件等级开始数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal startNumber;
    /**
     * 条件等级结束数量
     */
    @TableField(value = "end_number")
    @Schema(description = "条件等级结束数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal endNumber;
    /**
     * 计划交货天数
     */
    @TableField(value = "delivery_days")
    @Schema(description = "计划交货天数")
    private java.lang.Integer deliveryDays;
    /**
     * 通用数据删除
     */
    @TableField(value = "general_data_del")
    @Schema(description = "通用数据删除")
    @SrmLength(max = 100)
    private java.lang.String generalDataDel;
    /**
     * 组织数据删除
     */
    @TableField(value = "organization_data_del")
    @Schema(description = "组织数据删除")
    @SrmLength(max = 100)
    private java.lang.String organizationDataDel;
    /**
     * 采购单位
     */
    @TableField(value = "purchase_unit")
    @Dict("unitCode")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;
    /**
     * 最小订单数量
     */
    @TableField(value = "min_quantity")
    @Schema(description = "最小订单数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal minQuantity;
    /**
     * 最小包装量
     */
    @TableField(value = "min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
    /**
     * 资源组
     */
    @TableField(value = "resource_group")
    @Schema(description = "资源组")
    @SrmLength(max = 100)
    private java.lang.String resourceGroup;
    /**
     * 制造商编号
     */
    @TableField(value = "manufacturers_code")
    @Schema(description = "制造商编号")
    @SrmLength(max = 100)
    private java.lang.String manufacturersCode;
    /**
     * 制造商零件号
     */
    @TableField(value = "manufacturers_parts")
    @Schema(description = "制造商零件号")
    @SrmLength(max = 100)
    private java.lang.String manufacturersParts;
    /**
     * 制造商名称
     */
    @TableField(value = "manufacturers_name")
    @Schema(description = "制造商名称")
    @SrmLength(max = 100)
    private java.lang.String manufacturersName;
    /**
     * 供应商物料号
     */
    @TableField(value = "supplier_material_code")
    @Schema(description = "供应商物料号")
    @SrmLength(max = 100)
    private java.lang.String supplierMaterialCode;
    /**
     * 报价日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "quote_date")
    @Schema(description = "报价日期")
    private java.util.Date quoteDate;
    /**
     * 报价单号
     */
    @TableField(value = "quote_no")
    @Schema(description = "报价单号")
    @SrmLength(max = 100)
    private java.lang.String quoteNo;
    /**
     * 订单变更提前期
     */
    @TableField(value = "order_change_time")
    @Schema(description = "订单变更提前期")
    @SrmLength(max = 100)
    private java.lang.String orderChangeTime;
    /**
     * 订单取消提前期
     */
    @TableField(value = "order_cancel_time")
    @Schema(description = "订单取消提前期")
    @SrmLength(max = 100)
    private java.lang.String orderCancelTime;
    /**
     * 国贸条件
     */
    @TableField(value = "trade_condition")
    @Schema(description = "国贸条件")
    @SrmLength(max = 100)
    private java.lang.String tradeCondition;
    /**
     * 国贸条件2
     */
    @TableField(value = "trade_condition2")
    @Schema(description = "国贸条件2")
    @SrmLength(max = 100)
    private java.lang.String tradeCondition2;
    /**
     * erp更新状态
     */
    @TableField(value = "erp_update_state")
    @Schema(description = "erp更新状态")
    @SrmLength(max = 100)
    private java.lang.String erpUpdateState;
    /**
     * erp更新时间
     */
    @TableField(value = "erp_update_time")
    @Schema(description = "erp更新时间")
    private java.lang.String erpUpdateTime;
    /**
     * 到货地址
     */
    @TableField(value = "address")
    @Schema(description = "到货地址")
    @SrmLength(max = 100)
    private java.lang.String address;
    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @Dict("srmPriceMasterSourceType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;
    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private java.lang.String sourceItemNumber;
    /**
     * 付款条件
     */
    @TableField(value = "pay_terms_code")
    @Schema(description = "付款条件")
    @Dict("paymentTerm")
    @SrmLength(max = 100)
    private java.lang.String payTermsCode;

    /**
     * 上报意见
     */
    @TableField(value = "audit_opinion")
    @Schema(description = "上报意见")
    @SrmLength(max = 100)
    private java.lang.String auditOpinion;

    /**
     * 供应商子范围
     */
    @TableField(value = "supplier_sub_scope")
    @Schema(description = "供应商子范围")
    @SrmLength(max = 100)
    private java.lang.String supplierSubScope;
    /**
     * 过量交货容差
     */
    @TableField(value = "over_delivery_tolerance")
    @Schema(description = "过量交货容差")
    @SrmLength(max = 100)
    private java.lang.String overDeliveryTolerance;
    /**
     * 不足交货容差
     */
    @TableField(value = "under_delivery_tolerance")
    @Schema(description = "不足交货容差")
    @SrmLength(max = 100)
    private java.lang.String underDeliveryTolerance;

    /**
     * 运费
     */
    @TableField(value = "freight")
    @Schema(description = "运费")
    @SrmLength(max = 12)
    private java.math.BigDecimal freight;

    /**
     * 折扣
     */
    @TableField(value = "discount")
    @Schema(description = "折扣")
    @SrmLength(max = 12)
    private java.math.BigDecimal discount;

    /**
     * 净价=含税单价+运费-折扣
     */
    @TableField(value = "the_net_price")
    @Schema(description = "净价=含税单价+运费-折扣")
    @SrmLength(max = 12)
    private java.math.BigDecimal theNetPrice;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private java.lang.String remark;


    /**
     * 阶梯价格JSON形式
     */
    @TableField(value = "ladder_price_json")
    @Schema(description = "阶梯价格JSON形式")
    private java.lang.String ladderPriceJson;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private java.lang.String extendFields;

    /**
     * 策略编码
     */
    @TableField(value = "stretegy_code")
    @Schema(description = "策略编码")
    @SrmLength(max = 100)
    private java.lang.String stretegyCode;

    /**
     * 流程编号
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程编号")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * fbk21
     */
    @TableField(value = "fbk21")
    @Schema(description = "fbk21")
    @SrmLength(max = 100)
    private java.lang.String fbk21;
    /**
     * fbk22
     */
    @TableField(value = "fbk22")
    @Schema(description = "fbk22")
    @SrmLength(max = 100)
    private java.lang.String fbk22;
    /**
     * fbk23
     */
    @TableField(value = "fbk23")
    @Schema(description = "fbk23")
    @SrmLength(max = 100)
    private java.lang.String fbk23;
    /**
     * fbk24
     */
    @TableField(value = "fbk24")
    @Schema(description = "fbk24")
    @SrmLength(max = 100)
    private java.lang.String fbk24;
    /**
     * fbk25
     */
    @TableField(value = "fbk25")
    @Schema(description = "fbk25")
    @SrmLength(max = 100)
    private java.lang.String fbk25;
    /**
     * fbk26
     */
    @TableField(value = "fbk26")
    @Schema(description = "fbk26")
    @SrmLength(max = 100)
    private java.lang.String fbk26;
    /**
     * fbk27
     */
    @TableField(value = "fbk27")
    @Schema(description = "fbk27")
    @SrmLength(max = 100)
    private java.lang.String fbk27;
    /**
     * fbk28
     */
    @TableField(value = "fbk28")
    @Schema(description = "fbk28")
    @SrmLength(max = 100)
    private java.lang.String fbk28;
    /**
     * fbk29
     */
    @TableField(value = "fbk29")
    @Schema(description = "fbk29")
    @SrmLength(max = 100)
    private java.lang.String fbk29;
    /**
     * fbk30
     */
    @TableField(value = "fbk30")
    @Schema(description = "fbk30")
    @SrmLength(max = 100)
    private java.lang.String fbk30;

    /**
     * 来源id
     */
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;

    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @SrmLength(max = 100)
    @Dict("srmSourceSystemType")
    private String sourceSystem;

    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField(value = "return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;

    @TableField(exist = false)
    private String requestPriceId;

    /**
     * Like requestPriceId, exist = false means this message never reaches lp_price_records. It is
     * an in-memory companion to that id: whatever error text is set here is lost once the object
     * is discarded, unless the caller copies it elsewhere, for example into interfaceMsg.
     */
    @TableField(exist = false)
    private String requestPriceErrorMsg;

    /**
     * 物料ID
     */
    @SrmLength(max = 50)
    @TableField("material_id")
    private java.lang.String materialId;

    @Schema(description = "来源项id")
    @SrmLength(max = 50)
    @TableField("source_item_id")
    private java.lang.String sourceItemId;

    @SrmLength(max = 50)
    @Schema(description = "供应商公司代码")
    @TableField("to_company")
    private java.lang.String toCompany;

    @Dict("yn")
    @TableField("allow_duplicate_price")
    private String allowDuplicatePrice;

    @Schema(description = "供应商投标数量")
    @TableField("supplier_bid_number")
    private BigDecimal supplierBidNumber;

    /**
     * Transport mode in transportation_type. It uses the same addressType dictionary key as
     * subjectType, whose description lists 1 water, 2 road, 3 rail express and 4 rail container,
     * so a road route would hold "2" here as text.
     */
    @Schema(description = "运输方式")
    @TableField("transportation_type")
    @Dict("addressType")
    private String transportationType;

    @Schema(description = "线路编码")
    @TableField("line_number")
    private String lineNumber;

    /**
     * Origin code in address_start_number. The origin is also stored broken down into province,
     * city and county in the next three fields. Nothing in this class keeps the code and those
     * parts in step, so whoever sets one must set the others.
     */
    @Schema(description = "始发地编码")
    @TableField("address_start_number")
    private String addressStartNumber;

    /**
     * Origin province, first level of the origin breakdown that pairs with addressStartNumber.
     */
    @Schema(description = "始发省份")
    @TableField("start_province")
    private String startProvince;

    /**
     * Origin city, second level of the origin breakdown, between province and county.
     */
    @Schema(description = "始发城市")
    @TableField("start_city")
    private String startCity;

    /**
     * Origin county or district, the finest level of the origin breakdown.
     */
    @Schema(description = "始发县区")
    @TableField("start_county")
    private String startCounty;

    /**
     * Destination code in address_arrive_number. It mirrors addressStartNumber, with
     * arriveProvince, arriveCity and arriveCounty holding the split destination.
     */
    @Schema(description = "目的地编码")
    @TableField("address_arrive_number")
    private String addressArriveNumber;

    /**
     * Destination province, first level of the destination breakdown that pairs with
     * addressArriveNumber.
     */
    @Schema(description = "到达省份")
    @TableField("arrive_province")
    private String arriveProvince;

    /**
     * Destination prefecture-level city, second level of the destination breakdown.
     */
    @Schema(description = "到达地级市")
    @TableField("arrive_city")
    private String arriveCity;

    /**
     * Destination county or district, the finest level of the destination breakdown.
     */
    @Schema(description = "到达县区")
    @TableField("arrive_county")
    private String arriveCounty;

    /**
     * Destination area in arrive_city_station. It is a separate free String beside the province,
     * city and county fields, with no dictionary key attached.
     */
    @TableField("arrive_city_station")
    @Schema(description = "到达地区")
    private String arriveCityStation;

    /**
     * First tonnage band, 0 to 10 tons by its description, tax-included unit price. Each of the
     * four bands stores a tax-included and a tax-excluded price in separate columns, and nothing
     * here derives one from the other or from taxRate.
     */
    @TableField("interval_ratio_price1")
    @Schema(description = "0-10吨位区间含税单价")
    private BigDecimal intervalRatioPrice1;

    /**
     * Tax-excluded unit price for the 0 to 10 ton band. It pairs with intervalRatioPrice1 and,
     * like it, is filled in directly by callers; nothing here derives it from taxRate.
     */
    @TableField("interval_ratio_net_price1")
    @Schema(description = "0-10吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice1;

    /**
     * Second band, from 0 inclusive to 20 tons by its description, tax-included unit price. Which
     * band applies to a load is decided outside this entity, which only holds the four price
     * pairs.
     */
    @TableField("interval_ratio_price2")
    @Schema(description = "0（含）-20吨位区间含税单价")
    private BigDecimal intervalRatioPrice2;

    /**
     * Tax-excluded unit price for the 0 (inclusive) to 20 ton band, paired with
     * intervalRatioPrice2.
     */
    @TableField("interval_ratio_net_price2")
    @Schema(description = "0（含）-20吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice2;

    /**
     * Third band, 20 tons inclusive up to 30, tax-included unit price. By the band descriptions, a
     * 25-ton load falls here, and so does an exact 20-ton load, since 20 is marked inclusive.
     */
    @TableField("interval_ratio_price3")
    @Schema(description = "20（含）-30吨位区间含税单价")
    private BigDecimal intervalRatioPrice3;

    /**
     * Tax-excluded unit price for the 20 (inclusive) to 30 ton band, paired with
     * intervalRatioPrice3.
     */
    @TableField("interval_ratio_net_price3")
    @Schema(description = "20（含）-30吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice3;

    /**
     * Fourth band, 30 tons and above, tax-included unit price. By the descriptions, a 30-ton load
     * falls here, not in band three.
     */
    @TableField("interval_ratio_price4")
    @Schema(description = "≥30吨位区间含税单价")
    private BigDecimal intervalRatioPrice4;

    /**
     * Tax-excluded unit price for the 30-tons-and-above band, paired with intervalRatioPrice4.
     */
    @TableField("interval_ratio_net_price4")
    @Schema(description = "≥30吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice4;

    /**
     * Door-to-door tax-included price per piece (yuan per unit), in to_door_price. It is separate
     * from the per-ton door-to-door price further down.
     */
    @TableField("to_door_price")
    @Schema(description = "门到门价格（元/只）含税单价")
    private BigDecimal toDoorPrice;

    @TableField("to_door_net_price")
    @Schema(description = "门到门价格（元/只）不含税单价")
    private BigDecimal toDoorNetPrice;

    /**
     * Door-to-door transit time in days. Despite the name it is a String, not a java.util.Date, so
     * the yyyy-MM-dd JSON and binding patterns used on effectiveDate do not apply, and the value
     * passes through as plain text.
     */
    @TableField("to_door_date")
    @Schema(description = "门-门物流时间（天）")
    private String toDoorDate;

    /**
     * Door-to-station tax-included price per piece, in to_station_price.
     */
    @TableField("to_station_price")
    @Schema(description = "门到站价格（元/只）含税单价")
    private BigDecimal toStationPrice;

    /**
     * Door-to-station tax-excluded price per piece, paired with toStationPrice.
     */
    @TableField("to_station_net_price")
    @Schema(description = "门到站价格（元/只）不含税单价")
    private BigDecimal toStationNetPrice;

    @TableField("to_station_date")
    @Schema(description = "门-站物流时间（天）")
    private String toStationDate;

    @TableField("to_door_tons_price")
    @Schema(description = "门到门价格（元/吨）含税单价")
    private BigDecimal toDoorTonsPrice;

    @TableField("to_door_tons_net_price")
    @Schema(description = "门到门价格（元/吨）不含税单价")
    private BigDecimal toDoorTonsNetPrice;

    @TableField("to_door_tons_date")
    @Schema(description = "门-门时效（天）")
    private String toDoorTonsDate;

    /**
     * 询价单号
     */
    @SrmLength(max = 100)
    @TableField("enquiry_number")
    @Schema(description = "询价单号")
    private java.lang.String enquiryNumber;

    /**
     * 询价单行号
     */
    @SrmLength(max = 100)
    @TableField("enquiry_item_number")
    @Schema(description = "询价单行号")
    private java.lang.String enquiryItemNumber;

    /**
     * 标的编码
     */
    @TableField("subject_number")
    @Schema(description = "标的编码")
    private java.lang.String subjectNumber;
    /**
     * 标的名称
     */
    @TableField("subject_name")
    @Schema(description = "标的名称")
    private java.lang.String subjectName;
    /**
     * 标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     */
    @TableField("subject_type")
    @Schema(description = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @Dict("addressType")
    private java.lang.String subjectType;
    /**
     * 标的id
     */
    @TableField("subject_file_head_id")
    @Schema(description = "标的id")
    private java.lang.String subjectFileHeadId;
    /**
     * 标的年份
     */
    @TableField("subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    private java.lang.String subjectYear;

}
