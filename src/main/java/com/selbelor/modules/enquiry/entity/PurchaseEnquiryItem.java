/*
 * Maps one row of the purchase_enquiry_item table to a MyBatis-Plus entity. Each persisted field
 * is bound to its column by @TableField, while fields marked exist = false are left out of the SQL
 * that MyBatis-Plus builds and carry only values that other code sets. Lombok generates the
 * accessors, and chain = true makes each setter return the same object so updates can be chained.
 * Because equality ignores BaseEntity fields, two rows with identical fields of their own compare
 * equal even if their BaseEntity fields differ. Date fields are written to JSON in GMT+8, so an
 * instant at 23:30 UTC shows as the next calendar day.
 */
package com.selbelor.modules.enquiry.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_enquiry_item
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.ITEM)
@BusinessModuleItem(module = "enquiry")
@TableName("purchase_enquiry_item")
@Tag(name = "purchase_enquiry_item对象", description = "采购询价行")
public class PurchaseEnquiryItem extends BaseEntity {
    /**
     * Java serialization compares this value when it reads an object back. Since it is fixed at 1
     * rather than computed from the class shape, adding or removing fields here does not by itself
     * cause an InvalidClassException, and fields absent from an older stream are left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 跟踪id
     */
    @TableField("trace_id")
    @Schema(description = "跟踪id")
    @SrmLength(max = 50)
    private String traceId;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 询价单号
     */
    @TableField("enquiry_number")
    @Schema(description = "询价单号")
    @KeyWord
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**
     * 询价单行号
     */
    @TableField("item_number")
    @Schema(description = "询价单行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商账号
     */
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 协同方式
     */
    @Dict("srmSupplierCoordinationWay")
    @TableField("is_need_coordination")
    @Schema(description = "协同方式")
    @SrmLength(max = 100)
    private String needCoordination;

    /**
     * 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝
     */
    @Dict("srmEnquiryStatus")
    @TableField("item_status")
    @Schema(description = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝")
    @SrmLength(max = 100)
    private String itemStatus;

    /**
     * 撤销行状态
     */
    @Dict("srmEnquiryStatus")
    @TableField("revoke_item_status")
    @Schema(description = "撤销行状态")
    @SrmLength(max = 100)
    private String revokeItemStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Dict("srmAuditStatus")
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 工厂代码
     */
    @TableField("factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @TableField("factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 库存地点代码
     */
    @TableField("storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 库存地点名称
     */
    @TableField("storage_location_name")
    @Schema(description = "库存地点名称")
    @SrmLength(max = 100)
    private String storageLocationName;

    /**
     * 供应商物料编码
     */
    @TableField("sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**
     * 物料id
     */
    @TableField("material_id")
    @Schema(description = "物料id")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 物料编码
     */
    @TableField("material_number")
    @Schema(description = "物料编码")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料名称
     */
    @TableField("material_name")
    @Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述
     */
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料规格
     */
    @TableField("material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;

    /**
     * 物料组
     */
    @TableField("material_group")
    @Schema(description = "物料组")
    @Dict("MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @TableField("material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 物料分类编码
     */
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 采购周期
     */
    @TableField("purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @TableField("purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    @Dict("srmOrderItemPurchaseType")
    private String purchaseType;

    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
    @Schema(description = "需求日期")
    private Date requireDate;

    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("delivery_date")
    @Schema(description = "交货日期")
    private Date deliveryDate;

    /**
     * 需求数量
     */
    @TableField("require_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;

    /**
     * 数量单位
     */
    @TableField("purchase_unit")
    @Dict("unitCode")
    @Schema(description = "数量单位")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    @TableField("min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @TableField("min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**
     * 预估单价
     */
    @TableField("budget_price")
    @Schema(description = "预估单价")
    @SrmLength(max = 12)
    private BigDecimal budgetPrice;

    /**
     * 含税价
     */
    @TableField("price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 净价
     */
    @TableField("net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 含税金额
     */
    @TableField("tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @TableField("net_amount")
    @Schema(description = "未税金额")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 价格单位
     */
    @TableField("price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    @Dict("srmExchangeUnit")
    private String priceUnit;

    /**
     * 币别
     */
    @Dict("srmCurrency")
    @TableField("currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 是否报价：0：否、1：是
     */
    @Dict("yn")
    @TableField("is_quote_price")
    @Schema(description = "是否报价：0：否、1：是")
    @SrmLength(max = 100)
    private String quotePrice;

    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @Dict("srmQuotePriceWay")
    @TableField("quote_price_way")
    @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
    @SrmLength(max = 100)
    private String quotePriceWay;

    /**
     * 阶梯报价JSON
     */
    @TableField("ladder_price_json")
    @Schema(description = "阶梯报价JSON")
    @SrmLength(max = 1000)
    private String ladderPriceJson;

    /**
     * 成本组成JSON
     */
    @TableField("cost_form_json")
    @Schema(description = "成本组成JSON")
    private String costFormJson;

    /**
     * 价格生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "价格生效日期")
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "价格失效日期")
    private Date expiryDate;

    /**
     * 供应商id
     */
    @TableField("supplier_id")
    @Schema(description = "供应商id")
    @SrmLength(max = 50)
    private String supplierId;

    /**
     * 拆分比例
     */
    @TableField("quota_scale")
    @Schema(description = "拆分比例")
    @SrmLength(max = 12)
    private BigDecimal quotaScale;

    /**
     * 拆分数量
     */
    @TableField("quota_quantity")
    @Schema(description = "拆分数量")
    @SrmLength(max = 12)
    private BigDecimal quotaQuantity;

    /**
     * 配额未税金额
     */
    @TableField("quota_net_amount")
    @Schema(description = "配额未税金额")
    @SrmLength(max = 12)
    private BigDecimal quotaNetAmount;

    /**
     * 配额含税金额
     */
    @TableField("quota_tax_amount")
    @Schema(description = "配额含税金额")
    @SrmLength(max = 12)
    private BigDecimal quotaTaxAmount;

    /**
     * 悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标
     */
    @TableField("regret_flag")
    @Schema(description = "悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标")
    @SrmLength(max = 100)
    private String regretFlag;

    /**
     * 是否定价：0:否;1:是
     */
    @TableField("priced_flag")
    @Schema(description = "是否定价：0:否;1:是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String pricedFlag;

    /**
     * 报价确认标识：0:否;1:是
     */
    @TableField("quote_flag")
    @Schema(description = "报价确认标识：0:否;1:是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String quoteFlag;

    /**
     * 报价截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_end_time")
    @Schema(description = "报价截止时间")
    private Date quoteEndTime;

    /**
     * 报价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
    @Schema(description = "报价时间")
    private Date quoteTime;

    /**
     * 报价次数
     */
    @TableField("quote_count")
    @Schema(description = "报价次数")
    private Integer quoteCount;

    /**
     * 报价ip
     */
    @TableField("quote_ip")
    @Schema(description = "报价ip")
    @SrmLength(max = 100)
    private String quoteIp;

    /**
     * 发送状态：1：未发送、2：已发送
     */
    @Dict("srmSendStatus")
    @TableField("send_status")
    @Schema(description = "发送状态：1：未发送、2：已发送")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * 来源类型
     */
    @TableField("source_type")
    @Dict("purchaseEnquiryItemSourceType")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    private String sourceItemNumber;

    /**
     * 来源头id
     */
    @TableField("source_id")
    @Schema(description = "来源头id")
    private String sourceId;

    /**
     * 来源行id
     */
    @TableField("source_item_id")
    @Schema(description = "来源行id")
    private String sourceItemId;

    /**
     * 需方备注
     */
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField("supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * 议价备注
     */
    @TableField("bargain_remark")
    @Schema(description = "议价备注")
    @SrmLength(max = 1000)
    private String bargainRemark;

    /**
     * 定价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("priced_time")
    @Schema(description = "定价时间")
    private Date pricedTime;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 目标单价
     */
    @TableField("future_price")
    @Schema(description = "目标单价")
    @SrmLength(max = 12)
    private BigDecimal futurePrice;

    /**
     * 评估状态
     */
    @TableField("evaluation_status")
    @Dict("enquiryItemEvaluationStatus")
    @SrmLength(max = 100)
    private String evaluationStatus;

    // 非数据库字段
    /**
     * 排名
     */
    @TableField(exist = false)
    @Schema(description = "排名")
    private Integer quoteRank;

    /**
     * 首轮报价
     */
    @TableField(exist = false)
    @Schema(description = "首轮报价")
    private BigDecimal firstQuotePrice;

    @TableField(exist = false)
    @Dict("paymentTerm")
    private String payTermsCode;
    /**
     * This field is not persisted. Its value is interpreted through the incoterms dictionary, so
     * it should hold a code from that dictionary and not free text.
     */
    @TableField(exist = false)
    @Dict("incoterms")
    private String tradeCondition;
    /**
     * This field is not persisted and has no dictionary or length rule. A null value means it was
     * never populated, not that it is zero, so code that adds to it or compares it must check for
     * null first.
     */
    @TableField(exist = false)
    private BigDecimal hisMinPrice;
    /**
     * This field is not persisted. It follows the same null rule as hisMinPrice: it stays null
     * unless set by the code that builds the row.
     */
    @TableField(exist = false)
    private BigDecimal supplierHisMinPrice;
    /**
     * Held only in memory, with no column, dictionary, length rule or schema description, so it is
     * null until some caller assigns it, and reads of a freshly loaded row must allow for that. As
     * a BigDecimal it takes part in Lombok's equals through BigDecimal.equals, which counts scale:
     * totals of 100.0 and 100.00 make two rows unequal. Comparisons of the amount itself should
     * therefore use compareTo, which returns 0 for that pair.
     */
    @TableField(exist = false)
    private BigDecimal supplierSumAmount;
    /**
     * This field is not persisted and stays null until the calling code assigns it.
     */
    @TableField(exist = false)
    private BigDecimal threeMonthsSumAmount;
    @TableField(exist = false)
    private BigDecimal sumQuantity;
    /**
     * This field is not persisted. Its value is interpreted through the srmSupplierStatus
     * dictionary, so it should carry a code from that dictionary.
     */
    @TableField(exist = false)
    @Dict("srmSupplierStatus")
    private String supplierStatus;
    @TableField(exist = false)
    private String enquiryDesc;
    /**
     * This field is not persisted. It is left null on rows loaded straight from the table.
     */
    @TableField(exist = false)
    private String purchasePrincipal;

    /** 联查行ID */
    @TableField("document_item_id")
    private String documentItemId;

    /** 来源单据行ID */
    @TableField("document_parent_id")
    private String documentParentId;

    /** 制造商ELS账号 */
    @TableField("manufacturer_els_account")
    private String manufacturerElsAccount;

    /** 制造商编码 */
    @TableField("manufacturers_code")
    private String manufacturersCode;

    /** 制造商名称 */
    @TableField("manufacturers_name")
    private String manufacturersName;

    /** 联查ID */
    @TableField("document_id")
    private String documentId;

    /** OA单据ID */
    @TableField("oa_id")
    private String oaId;

    /** OA单号 */
    @TableField("oa_doc_number")
    private String oaDocNumber;

    /** 物料版本 */
    @TableField("material_version")
    private String materialVersion;

    /** 年用量 */
    @TableField("annual_quantity")
    private BigDecimal annualQuantity;

    /** 付款条件 */
    @TableField("payment_clause")
    private String paymentClause;
}
