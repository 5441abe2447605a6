/*
 * Maps a row of purchase_enquiry_item_his through MyBatis-Plus, holding a copy of a purchase
 * enquiry line plus the ids that tie it to its head, its original line and a relation record.
 * Lombok @Data generates the getters and setters, and callSuper = false makes equals and hashCode
 * ignore fields inherited from BaseEntity. Fields marked @TableField(exist = false) have no
 * column, so MyBatis-Plus skips them on insert, update and select, and only code can fill them.
 * Explicit column names keep quotePrice and lastQuote bound to is_quote_price and is_last_quote.
 * Dates are written to JSON in GMT+8, either date-only or with seconds depending on the field.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 采购询价单行历史 实体类
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_enquiry_item_his")
@Tag(name = "purchase_enquiry_item_his对象", description = "采购询价历史行")
public class PurchaseEnquiryItemHis extends BaseEntity {

    /**
     * Version stamp used by Java serialization if BaseEntity is Serializable; changing it makes
     * instances serialized under the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 头表id
     */
    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 原行id
     */
    @Schema(description = "原行id")
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private String itemId;

    /**
     * 询价单号
     */
    @Schema(description = "询价单号")
    @TableField(value = "enquiry_number")
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**
     * 询价单行号
     */
    @Schema(description = "询价单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 采购商名称
     */
    @Schema(description = "采购商名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝
     */
    @Schema(description = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝")
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    @Dict("srmEnquiryStatus")
    private String itemStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @Schema(description = "流程id")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工厂代码
     */
    @Schema(description = "工厂代码")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 库存地点代码
     */
    @Schema(description = "库存地点代码")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 库存地点名称
     */
    @Schema(description = "库存地点名称")
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private String storageLocationName;

    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**
     * 物料编码
     */
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料唯一标识
     */
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料规格
     */
    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private String materialSpec;

    /**
     * 物料组
     */
    @Schema(description = "物料组")
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    @Dict("MaterialGroup")
    private String materialGroup;

    /**
     * 物料组名称
     */
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 采购周期
     */
    @Schema(description = "采购周期")
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @Schema(description = "采购类型")
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private String purchaseType;

    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "需求日期")
    @TableField(value = "require_date")
    private Date requireDate;

    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "交货日期")
    @TableField(value = "delivery_date")
    private Date deliveryDate;

    /**
     * 需求数量
     */
    @Schema(description = "需求数量")
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;

    /**
     * 数量单位
     */
    @Schema(description = "数量单位")
    @TableField(value = "purchase_unit")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    @Schema(description = "最小包装量")
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @Schema(description = "最小订单量")
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**
     * 含税价
     */
    @Schema(description = "含税价")
    @TableField(value = "price")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 净价
     */
    @Schema(description = "净价")
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 含税金额
     */
    @TableField(value = "tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @TableField(value = "net_amount")
    @Schema(description = "未税金额")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 价格单位
     */
    @Schema(description = "价格单位")
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    @Dict("srmExchangeUnit")
    private String priceUnit;

    /**
     * 币别
     */
    @Dict("srmCurrency")
    @Schema(description = "币别")
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 是否报价：0：否、1：是
     */
    @Schema(description = "是否报价：0：否、1：是")
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
    @Dict("yn")
    private String quotePrice;

    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @Dict("srmQuotePriceWay")
    @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100)
    private String quotePriceWay;

    /**
     * 阶梯报价JSON
     */
    @Schema(description = "阶梯报价JSON")
    @TableField(value = "ladder_price_json")
    @SrmLength(max = 1000)
    private String ladderPriceJson;

    /**
     * 成本组成JSON
     */
    @TableField(value = "cost_form_json")
    @Schema(description = "成本组成JSON")
    @SrmLength(max = 100)
    private String costFormJson;

    /**
     * 价格生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "价格生效日期")
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "价格失效日期")
    @TableField(value = "expiry_date")
    private Date expiryDate;

    /**
     *供应商id
     */
    @Schema(description = "供应商id")
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
    private String supplierId;

    /**
     * 配额
     */
    @Schema(description = "配额")
    @TableField(value = "quota")
    @SrmLength(max = 12)
    private BigDecimal quota;

    /**
     * 报价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "报价时间")
    @TableField(value = "quote_time")
    private Date quoteTime;

    /**
     * 报价次数
     */
    @Schema(description = "报价次数")
    @TableField(value = "quote_count")
    private Integer quoteCount;

    /**
     * 报价ip
     */
    @TableField(value = "quote_ip")
    @Schema(description = "报价ip")
    @SrmLength(max = 100)
    private String quoteIp;

    /**
     * 发送状态：1：未发送、2：已发送
     */
    @Schema(description = "发送状态：1：未发送、2：已发送")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @Schema(description = "来源单行号")
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**
     * 需方备注
     */
    @Schema(description = "需方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @Schema(description = "供方备注")
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * 是否最后一次报价
     */
    @TableField(value = "is_last_quote")
    @Dict("yn")
    @Schema(description = "是否最后一次报价")
    private String lastQuote;

    /**
     * 议价备注
     */
    @TableField(exist = false)
    @Schema(description = "议价备注")
    private String bargainRemark;

    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;


    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;


    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;


    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;


    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;


    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;


    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;


    /**
     * Last spare column. Renaming the Java field leaves the mapping intact because value = "fbk20"
     * names the column, but changing that value reads and writes a different column.
     */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 付款条件
     */
    @TableField(exist = false)
    @Dict("paymentTerm")
    private String payTermsCode;

    /**
     * 交易条件
     */
    @TableField(exist = false)
    @Dict("incoterms")
    private String tradeCondition;

    /**
     * 物料历史最低价
     */
    @TableField(exist = false)
    private BigDecimal hisMinPrice;

    /**
     * 物料供应商历史最低价
     */
    @TableField(exist = false)
    private BigDecimal supplierHisMinPrice;

    /**
     * 供应商同物料的采购总金额
     */
    @TableField(exist = false)
    private BigDecimal supplierSumAmount;

    /**
     * 三个月内该物料的采购总金额
     */
    @TableField(exist = false)
    private BigDecimal threeMonthsSumAmount;
    /**
     * 该物料的采购总数量
     */
    @TableField(exist = false)
    private BigDecimal sumQuantity;

    /**
     * 三个月前
     */
    @TableField(exist = false)
    private String beforeThreeMonths;
    @TableField(exist = false)
    private BigDecimal quotaScale;

    /**
     * Like quotaScale, this value is held only in memory. No format annotation is present, so
     * Jackson writes it with its default BigDecimal handling.
     */
    @TableField(exist = false)
    private BigDecimal quotaQuantity;
    /**
     * 报价截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(exist = false)
    @Schema(description = "报价截止时间")
    private Date quoteEndTime;

    /**
     * 目标单价
     */
    @TableField(exist = false)
    @Schema(description = "目标单价")
    @SrmLength(max = 12)
    private BigDecimal futurePrice;

    /**
     * 评价状态
     */
    @TableField(exist = false)
    @Dict("enquiryItemEvaluationStatus")
    @SrmLength(max = 100)
    private String evaluationStatus;
}
