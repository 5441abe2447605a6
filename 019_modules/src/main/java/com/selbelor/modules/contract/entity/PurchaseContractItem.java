/*
 * Maps one line of a purchase contract onto the purchase_contract_item table through MyBatis-Plus,
 * and exposes that line to JSON and Swagger. Each persisted property carries its column name and a
 * documentation label with a position, and often a length limit or a @Dict code read by the
 * project's own annotation handlers. A line links to its header by headId and refers back to a
 * source line through the sourceType, sourceNumber, sourceItemNumber, sourceId and sourceItemId
 * group. Beyond the quantity, price and tax columns, the row holds parallel payment blocks (main
 * contract, first batch, current) and many rebate and agreement terms. Hand-written getters and
 * chainable setters only read and write fields, with no checks or derived values, so any
 * consistency between related columns is kept by the callers that fill the row.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@BusinessModuleItem(module = "contract")
@TableName("purchase_contract_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_contract_item对象", description="采购合同行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseContractItem extends BaseEntity {
	/**
	 * Java serialization compares this fixed id when reading a stream, so holding it constant lets
	 * serialized items be read back after compatible field changes, while a different value makes
	 * older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    /**关联id*/
	@TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
	private String relationId;


    /** 头表id */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;

    /** 行号 */
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    /** 工厂代码 */
    @TableField("factory")
    @ApiModelProperty(value = "工厂代码", position = 5)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /** 工厂名称 */
    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称", position = 6)
    @SrmLength(max = 100)
    private String factoryName;

    /** 库存地点代码 */
    @TableField("storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 7)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

    /** 库存地点名称 */
    @TableField("storage_location_name")
    @ApiModelProperty(value = "库存地点名称", position = 8)
    @SrmLength(max = 100)
    private String storageLocationName;

    /** 物料id */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;

    /** 物料编码 */
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码", position = 9)
    @SrmLength(max = 100)
    private String materialNumber;

    /** 物料名称 */
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称", position = 9)
    @SrmLength(max = 100)
    private String materialName;

    /** 物料描述 */
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述", position = 10)
    @SrmLength(max = 1000)
    private String materialDesc;

    /** 物料规格 */
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格", position = 11)
    @SrmLength(max = 1000)
    private String materialSpec;

    /** 物料组 */
    @TableField("material_group")
    @ApiModelProperty(value = "物料组", position = 12)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /**  物料组名称 */
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 13)
    @SrmLength(max = 100)
    private String materialGroupName;

    /** 采购周期 */
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 14)
    @SrmLength(max = 100)
    private String purchaseCycle;

    /** 采购类型  */
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型", position = 15)
    @SrmLength(max = 100)
    private String purchaseType;

    /** 需求日期 */
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
    @ApiModelProperty(value = "需求日期", position = 16)
    private Date requireDate;

    /** 订单数量 */
    @TableField("quantity")
    @ApiModelProperty(value = "订单数量", position = 17)
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /** 目标数量 */
    @TableField("target_quantity")
    @ApiModelProperty(value = "目标数量", position = 17)
    @SrmLength(max = 12)
    private BigDecimal targetQuantity;

    /** 已达成目标数量 */
    @TableField(exist = false)
    @ApiModelProperty(value = "已达成目标数量", position = 17)
    @SrmLength(max = 12)
    private BigDecimal targetQuantityAlready;

    /** 数量单位 */
    @TableField("quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 18)
    @SrmLength(max = 100)
    private String quantityUnit;

    /** 最小包装量 */
    @TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 19)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /** 最小订单量 */
    @TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 20)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /** 含税价 */
    @TableField("price")
    @ApiModelProperty(value = "含税价", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal price;

    /** 净价 */
    @TableField("net_price")
    @ApiModelProperty(value = "净价", position = 22)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /** 税码 */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    private String taxCode;

    /** 税率 */
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private String taxRate;

    /** 价格单位 */
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 25)
    @SrmLength(max = 100)
    private String priceUnit;

    /** 订单单位(数据字典srmOrderUnit) */
    @TableField("order_unit")
    @ApiModelProperty(value = "订单单位", position = 26)
    @Dict(dicCode = "srmOrderUnit")
    @SrmLength(max = 100)
    private String orderUnit;

    /** 采购单位 */
    @TableField("purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /** 币别 */
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 27)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /** 价格基数 */
    @TableField("price_base")
    @ApiModelProperty(value = "价格基数", position = 28)
    @SrmLength(max = 100)
    private String priceBase;

    /** 含税金额 */
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额", position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /** 未税金额 */
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额", position = 30)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /** 来源类型(数据字典srmContractItemSourceType) */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 31)
    @Dict(dicCode = "srmContractItemSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 来源单号 */
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    @SrmLength(max = 100)
    private String sourceNumber;

    /** 来源单行号 */
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 33)
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /** 来源Id */
    @TableField("source_id")
    @ApiModelProperty(value = "来源Id", position = 47)
    @SrmLength(max = 50)
    private String sourceId;

    /** 来源单行id */
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 45)
    @SrmLength(max = 50)
    private String sourceItemId;

    /** 需方备注 */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 34)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /** 供方备注 */
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 35)
    @SrmLength(max = 1000)
    private String supplierRemark;

    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    /**
     * Flow line id ("流程行Id") in document_item_id. With documentId and documentParentId it forms a
     * set of plain string links that no method in this class derives from, or checks against, each
     * other.
     */
    @TableField("document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    /**
     * Parent node id ("父节点ID") in document_parent_id, stored exactly as given with no declared
     * length limit; whether it may be null is decided by whoever writes it, not by this class.
     */
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    /** fbk1 */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 36)
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 37)
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 38)
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 39)
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 40)
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 41)
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 42)
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 43)
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 44)
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 45)
    @SrmLength(max = 100)
    private String fbk10;

    /** fbk11 */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 46)
    @SrmLength(max = 100)
    private String fbk11;

    /** fbk12 */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 47)
    @SrmLength(max = 100)
    private String fbk12;

    /** fbk13 */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 48)
    @SrmLength(max = 100)
    private String fbk13;

    /** fbk14 */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 49)
    @SrmLength(max = 100)
    private String fbk14;

    /** fbk15 */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 50)
    @SrmLength(max = 100)
    private String fbk15;

    /** fbk16 */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 51)
    @SrmLength(max = 100)
    private String fbk16;

    /** fbk17 */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 52)
    @SrmLength(max = 100)
    private String fbk17;

    /** fbk18 */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 53)
    @SrmLength(max = 100)
    private String fbk18;

    /** fbk19 */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 54)
    @SrmLength(max = 100)
    private String fbk19;

    /** fbk20 */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 55)
    @SrmLength(max = 100)
    private String fbk20;

    /** 扩展字段 */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 56)
    private String extendField;

    /**物料分类编码*/
    @ApiModelProperty(value = "物料分类编码", position = 9)
    @TableField("cate_code")
    @SrmLength(max = 100, scopeTitle = "物料分类编码", scopeI18key = "i18n_field_materialClassificationCode")
    private String cateCode;

    @ApiModelProperty(value = "服务类型", position = 9)
    @TableField("service_type")
    @Dict(dicCode = "serviceType")
    private String serviceType;

    /**发票类型*/
    @TableField(value = "invoice_type")
    @ApiModelProperty(value = "发票类型", position = 6)
    @Dict(dicCode = "srmRebateInvoiceType")
    private String invoiceType;

    /**票款状态*/
    @TableField(value = "ticket_status")
    @ApiModelProperty(value = "票款状态", position = 4)
    @Dict(dicCode = "InvoiceStatus")
    private String ticketStatus;

    /**开票服务类型*/
    @TableField(value = "invoice_service_type")
    @ApiModelProperty(value = "开票服务类型", position = 5)
    @Dict(dicCode = "InvoicingProject")
    private String invoiceServiceType;

    /**主合同号*/
    @TableField(value = "main_contract_number")
    @ApiModelProperty(value = "主合同号", position = 10)
    @SrmLength(max = 50)
    private String mainContractNumber;

    /**主合同付款方式*/
    @TableField(value = "main_contract_payment_method")
    @ApiModelProperty(value = "主合同付款方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "paymentMethod")
    private String mainContractPaymentMethod;

    /**主合同承兑比例描述*/
    @TableField(value = "main_contract_acceptance_ratio_description")
    @ApiModelProperty(value = "主合同承兑比例描述", position = 10)
    @SrmLength(max = 100)
    private String mainContractAcceptanceRatioDescription;

    /**主合同退货条件*/
    @TableField(value = "main_contract_return_conditions")
    @ApiModelProperty(value = "主合同退货条件", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "returnConditions")
    private String mainContractReturnConditions;

    /**主合同退货条件描述*/
    @TableField(value = "main_contract_return_conditions_description")
    @ApiModelProperty(value = "主合同退货条件描述", position = 10)
    @SrmLength(max = 100)
    private String mainContractReturnConditionsDescription;

    /**主合同结算方式*/
    @TableField(value = "main_contract_settlement_method")
    @ApiModelProperty(value = "主合同结算方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "settlementMethod")
    private String mainContractSettlementMethod;

    /**首次随批合同号*/
    @TableField(value = "first_batch_contract_number")
    @ApiModelProperty(value = "首次随批合同号", position = 10)
    @SrmLength(max = 50)
    private String firstBatchContractNumber;

    /**首次付款方式*/
    @TableField(value = "first_payment_method")
    @ApiModelProperty(value = "首次付款方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "paymentMethod")
    private String firstPaymentMethod;

    /**首次承兑比例描述*/
    @TableField(value = "first_acceptance_ratio_description")
    @ApiModelProperty(value = "首次承兑比例描述", position = 10)
    @SrmLength(max = 100)
    private String firstAcceptanceRatioDescription;

    /**首次退货条件*/
    @TableField(value = "first_return_conditions")
    @ApiModelProperty(value = "首次退货条件", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "returnConditions")
    private String firstReturnConditions;

    /**首次退货条件描述*/
    @TableField(value = "first_return_conditions_description")
    @ApiModelProperty(value = "首次退货条件描述", position = 10)
    @SrmLength(max = 100)
    private String firstReturnConditionsDescription;

    /**首次结算方式*/
    @TableField(value = "first_settlement_method")
    @ApiModelProperty(value = "首次结算方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "settlementMethod")
    private String firstSettlementMethod;

    /**本次付款方式*/
    @TableField(value = "current_payment_method")
    @ApiModelProperty(value = "本次付款方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "paymentMethod")
    private String currentPaymentMethod;

    /**本次承兑比例描述*/
    @TableField(value = "current_acceptance_ratio_description")
    @ApiModelProperty(value = "本次承兑比例描述", position = 10)
    @SrmLength(max = 100)
    private String currentAcceptanceRatioDescription;

    /**本次退货条件*/
    @TableField(value = "current_return_conditions")
    @ApiModelProperty(value = "本次退货条件", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "returnConditions")
    private String currentReturnConditions;

    /**本次退货条件描述*/
    @TableField(value = "current_return_conditions_description")
    @ApiModelProperty(value = "本次退货条件描述", position = 10)
    @SrmLength(max = 100)
    private String currentReturnConditionsDescription;

    /**本次结算方式*/
    @TableField(value = "current_settlement_method")
    @ApiModelProperty(value = "本次结算方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "settlementMethod")
    private String currentSettlementMethod;

    /**首次随批图片展示*/
    @TableField(value = "first_batch_image_display")
    @ApiModelProperty(value = "首次随批图片展示", position = 10)
    @SrmLength(max = 100)
    private String firstBatchImageDisplay;

    /**本次附件图片展示*/
    @TableField(value = "current_attachment_image_display")
    @ApiModelProperty(value = "本次附件图片展示", position = 10)
    @SrmLength(max = 100)
    private String currentAttachmentImageDisplay;

    /**兑付供应商*/
    @TableField(value = "payment_supplier")
    @ApiModelProperty(value = "兑付供应商", position = 40)
    private String paymentSupplier;

    /**品类负责人*/
    @TableField(value = "category_manager")
    @ApiModelProperty(value = "品类负责人", position = 41)
    private String categoryManager;
    /**股份零售价*/
    @TableField(value = "retail_price")
    @ApiModelProperty(value = "股份零售价", position = 43)
    private BigDecimal retailPrice;
    /**协议渠道进货价格*/
    @TableField(value = "channel_purchase_price")
    @ApiModelProperty(value = "协议渠道进货价格", position = 44)
    private BigDecimal channelPurchasePrice;
    /**协议考核价（工业口径）*/
    @TableField(value = "agreement_audit_price")
    @ApiModelProperty(value = "协议考核价（工业口径）", position = 45)
    private BigDecimal agreementAuditPrice;
    /**本年协议最终底价-协议单价*/
    @TableField(value = "agreement_unit_price")
    @ApiModelProperty(value = "本年协议最终底价-协议单价", position = 46)
    private BigDecimal agreementUnitPrice;
    /**上年协议最终底价*/
    @TableField(value = "last_year_agreement_price")
    @ApiModelProperty(value = "上年协议最终底价", position = 47)
    private BigDecimal lastYearAgreementPrice;
    /**换算系数*/
    @TableField(value = "conversion_factor")
    @ApiModelProperty(value = "换算系数", position = 48)
    private BigDecimal conversionFactor;
    /**单品协议量（盒）-分项达标量/额*/
    @TableField(value = "single_agreement_quantity")
    @ApiModelProperty(value = "单品协议量（盒）-分项达标量/额", position = 49)
    private BigDecimal singleAgreementQuantity;
    /**整体协议量-组合达标量/额*/
    @TableField(value = "combination_compliance_quantity_amount")
    @ApiModelProperty(value = "整体协议量-组合达标量/额", position = 50)
    private BigDecimal combinationComplianceQuantityAmount;
    /**组合达标率*/
    @TableField(value = "combination_compliance_rate")
    @ApiModelProperty(value = "组合达标率", position = 51)
    private BigDecimal combinationComplianceRate;
    /**返利周期*/
    @TableField(value = "rebate_cycle")
    @ApiModelProperty(value = "返利周期", position = 52)
    @Dict(dicCode = "rebateCycle")
    private String rebateCycle;
    /**返利类型*/
    @TableField(value = "rebate_type")
    @ApiModelProperty(value = "返利类型", position = 53)
    @Dict(dicCode = "rebateType")
    private String rebateType;
    /**阶梯类型*/
    @TableField(value = "ladder_type")
    @ApiModelProperty(value = "阶梯类型", position = 54)
    @Dict(dicCode = "ladderType")
    private String ladderType;
    /**计算形式*/
    @TableField(value = "calculation_form")
    @ApiModelProperty(value = "计算形式", position = 55)
    @Dict(dicCode = "calculationForm")
    private String calculationForm;
    /**含税/未税*/
    @TableField(value = "tax_status")
    @ApiModelProperty(value = "含税/未税", position = 58)
    @Dict(dicCode = "taxStatus")
    private String taxStatus;
    /**返利说明*/
    @TableField(value = "remarks")
    @ApiModelProperty(value = "返利说明", position = 59)
    private String remarks;
    /**计算计量单位*/
    @TableField(value = "calculation_unit")
    @ApiModelProperty(value = "计算计量单位", position = 60)
    @Dict(dicCode = "calculationUnit")
    private String calculationUnit;
    /**达标方式*/
    @TableField(value = "compliance_method")
    @ApiModelProperty(value = "达标方式", position = 61)
    @Dict(dicCode = "complianceMethod")
    private String complianceMethod;
    /**达标方式附加条件A*/
    @TableField(value = "compliance_additional_conditions_a")
    @ApiModelProperty(value = "达标方式附加条件A", position = 62)
    @Dict(dicCode = "complianceAdditionalConditions")
    private String complianceAdditionalConditionsA;
    /**达标方式附加条件B（一个满足流水xx盒）*/
    @TableField(value = "compliance_additional_conditions_b")
    @ApiModelProperty(value = "达标方式附加条件B（一个满足流水xx盒）", position = 63)
    private String complianceAdditionalConditionsB;
    /**组合编码*/
    @TableField(value = "combination_code")
    @ApiModelProperty(value = "组合编码", position = 64)
    private String combinationCode;
    /**计算规则编码*/
    @TableField(value = "rule_code")
    @ApiModelProperty(value = "计算规则编码", position = 65)
    private String ruleCode;
    /**返利标准*/
    @TableField(value = "rebate_standard")
    @ApiModelProperty(value = "返利标准", position = 66)
    private String rebateStandard;
    /**是否阶梯*/
    @TableField(value = "is_ladder")
    @ApiModelProperty(value = "是否阶梯", position = 67)
    @Dict(dicCode = "yn")
    private String ladder;
    /**目标额度*/
    @TableField(value = "target_amount")
    @ApiModelProperty(value = "目标额度", position = 68)
    private String targetAmount;
    /**返利附加标准*/
    @TableField(value = "rebate_additional_standard")
    @ApiModelProperty(value = "返利附加标准", position = 69)
    private String rebateAdditionalStandard;
    /**购进渠道*/
    @TableField(value = "purchase_channel")
    @ApiModelProperty(value = "购进渠道", position = 70)
    private String purchaseChannel;

    /**
     * Code counterpart of purchaseChannel. Both carry the same Swagger label "购进渠道", so the
     * generated docs show two properties under one title. Nothing here keeps the code and the
     * display text in step when one of them changes.
     */
    @ApiModelProperty(value = "购进渠道", position = 34)
    @TableField(value = "purchase_channel_code")
    private String purchaseChannelCode;

    /**返利核算方式-核算指标*/
    @TableField(value = "accounting_indicator")
    @ApiModelProperty(value = "返利核算方式-核算指标", position = 71)
    @Dict(dicCode = "accountingIndicator")
    private String accountingIndicator;
    /**返利核算收取主体*/
    @TableField(value = "rebate_collection_subject")
    @ApiModelProperty(value = "返利核算收取主体", position = 72)
    @Dict(dicCode = "ProcurementAccountingCollectionEntity")
    private String rebateCollectionSubject;
    /**协议政策执行公司范围-从以下选项选择（多选）（A全资；B控股；C参股；D委托；E:类直营；F品牌授权加盟；G批发外销）*/
    @TableField(value = "policy_company_scope")
    @ApiModelProperty(value = "协议政策执行公司范围从以下选项选择（多选）（A全资；B控股；C参股；D委托；E:类直营；F品牌授权加盟；G批发外销）", position = 73)
    @Dict(dicCode = "companyScope")
    private String policyCompanyScope;
    /**协议政策执行渠道范围*/
    @TableField(value = "policy_channel_scope")
    @ApiModelProperty(value = "协议政策执行渠道范围", position = 74)
    @Dict(dicCode = "channelScope")
    private String policyChannelScope;
    /**协议政策执行地域范围-目标仓库/公司*/
    @TableField(value = "target_warehouse_company")
    @ApiModelProperty(value = "协议政策执行地域范围-目标仓库/公司", position = 75)
    private String targetWarehouseCompany;

    @ApiModelProperty(value = "协议政策执行地域范围-目标仓库/公司", position = 39)
    @TableField(value = "target_warehouse_company_code")
    private String targetWarehouseCompanyCode;

    /**
     * Every getter in this class returns its field directly, with no defaulting or formatting, so
     * an unset property reads back as null rather than an empty string or zero. Callers that do
     * arithmetic on the BigDecimal values, or compare strings, must check for null first. Jackson
     * reaches the fields through these accessors by their JavaBean names.
     */
    public String getRelationId() {
        return this.relationId;
    }

    /**
     * Nothing in this class fills headId, so a line saved without a prior setHeadId call is stored
     * with no link to a contract header.
     */
    public String getHeadId() {
        return this.headId;
    }

    /**
     * itemNumber is a String column allowing up to 100 characters, so line numbers sort as text:
     * "10" orders before "9" unless the caller pads them, for example as "0009" and "0010".
     */
    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getFactory() {
        return this.factory;
    }

    public String getFactoryName() {
        return this.factoryName;
    }

    public String getStorageLocation() {
        return this.storageLocation;
    }

    /**
     * storageLocationName is a separate column with no link in code to storageLocation, so
     * changing the code through setStorageLocation leaves the stored name as it was.
     */
    public String getStorageLocationName() {
        return this.storageLocationName;
    }

    /**
     * materialId (up to 50 characters) sits beside materialNumber and materialName (up to 100
     * each). This class keeps no rule that all three describe the same material, so a caller that
     * changes one must set the others itself to keep them consistent.
     */
    public String getMaterialId() {
        return this.materialId;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialDesc() {
        return this.materialDesc;
    }

    public String getMaterialSpec() {
        return this.materialSpec;
    }

    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    /**
     * purchaseCycle is kept as text of up to 100 characters, not as a number, so any duration
     * arithmetic needs parsing by the caller.
     */
    public String getPurchaseCycle() {
        return this.purchaseCycle;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    public Date getRequireDate() {
        return this.requireDate;
    }

    /**
     * quantity is the ordered amount. The accessors neither compare it with minOrderQuantity nor
     * round it to minPackQuantity, so those limits hold only where callers check them.
     */
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    /**
     * targetQuantity is a persisted column, whereas targetQuantityAlready is not. Together they
     * give a target and an achieved amount, and any remainder must be computed by callers: a
     * target of 100 with 40 achieved leaves 60.
     */
    public BigDecimal getTargetQuantity() {
        return this.targetQuantity;
    }

    public BigDecimal getTargetQuantityAlready() {
        return this.targetQuantityAlready;
    }

    public String getQuantityUnit() {
        return this.quantityUnit;
    }

    /**
     * minPackQuantity and minOrderQuantity are plain stored values; no relation to quantity is
     * enforced anywhere in this class.
     */
    public BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }

    public BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public BigDecimal getNetPrice() {
        return this.netPrice;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * taxRate is stored as a String, while price and netPrice are BigDecimal. Deriving one price
     * from the other, for example 113 tax-inclusive at rate "13" giving 100 net, needs the caller
     * to parse this text. The caller must also know whether it holds a percentage or a fraction,
     * which this class does not record.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    /**
     * priceUnit and priceBase are also text of up to 100 characters each; nothing here applies
     * them to price.
     */
    public String getPriceUnit() {
        return this.priceUnit;
    }

    public String getOrderUnit() {
        return this.orderUnit;
    }

    public String getPurchaseUnit() {
        return this.purchaseUnit;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getPriceBase() {
        return this.priceBase;
    }

    /**
     * taxAmount (含税金额, tax-inclusive amount) and netAmount are stored, not computed from quantity
     * and price. After quantity or price is changed through the setters, these totals keep their
     * old values until a caller recalculates them.
     */
    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public BigDecimal getNetAmount() {
        return this.netAmount;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getSourceNumber() {
        return this.sourceNumber;
    }

    public String getSourceItemNumber() {
        return this.sourceItemNumber;
    }

    /**
     * sourceId's Swagger position is 47 and sourceItemId's is 45; both numbers are also used by
     * other properties, so position alone does not group the source fields in the generated docs.
     */
    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceItemId() {
        return this.sourceItemId;
    }

    /**
     * purchaseRemark is the buyer-side note (需方备注) and supplierRemark the supplier-side one
     * (供方备注); each allows up to 1000 characters.
     */
    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    /**
     * Under MyBatis-Plus's default field strategy, a null property is left out of update-by-id
     * SQL. Clearing this link by calling setDocumentId(null) and then updating by id does not
     * blank the column; an explicit update wrapper that sets the column is needed for that.
     */
    public String getDocumentId() {
        return this.documentId;
    }

    public String getDocumentItemId() {
        return this.documentItemId;
    }

    public String getDocumentParentId() {
        return this.documentParentId;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getFbk11() {
        return this.fbk11;
    }

    public String getFbk12() {
        return this.fbk12;
    }

    public String getFbk13() {
        return this.fbk13;
    }

    public String getFbk14() {
        return this.fbk14;
    }

    public String getFbk15() {
        return this.fbk15;
    }

    public String getFbk16() {
        return this.fbk16;
    }

    public String getFbk17() {
        return this.fbk17;
    }

    public String getFbk18() {
        return this.fbk18;
    }

    public String getFbk19() {
        return this.fbk19;
    }

    public String getFbk20() {
        return this.fbk20;
    }

    /**
     * extendField carries no length annotation, unlike the fbk columns, so it is the
     * general-purpose text column here with no declared limit.
     */
    public String getExtendField() {
        return this.extendField;
    }

    public String getCateCode() {
        return this.cateCode;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public String getInvoiceType() {
        return this.invoiceType;
    }

    public String getTicketStatus() {
        return this.ticketStatus;
    }

    public String getInvoiceServiceType() {
        return this.invoiceServiceType;
    }

    /**
     * mainContractNumber heads the main-contract block of terms and allows up to 50 characters.
     * The first-batch and current blocks below mirror its payment, acceptance, return and
     * settlement fields.
     */
    public String getMainContractNumber() {
        return this.mainContractNumber;
    }

    public String getMainContractPaymentMethod() {
        return this.mainContractPaymentMethod;
    }

    /**
     * The acceptance-ratio description is free text of up to 100 characters. No numeric ratio is
     * stored beside it, so any percentage it expresses is not available to calculations on this
     * row.
     */
    public String getMainContractAcceptanceRatioDescription() {
        return this.mainContractAcceptanceRatioDescription;
    }

    public String getMainContractReturnConditions() {
        return this.mainContractReturnConditions;
    }

    public String getMainContractReturnConditionsDescription() {
        return this.mainContractReturnConditionsDescription;
    }

    public String getMainContractSettlementMethod() {
        return this.mainContractSettlementMethod;
    }

    /**
     * firstBatchContractNumber heads the first-batch block and, like mainContractNumber, allows up
     * to 50 characters; the current block has no contract-number field of its own.
     */
    public String getFirstBatchContractNumber() {
        return this.firstBatchContractNumber;
    }

    public String getFirstPaymentMethod() {
        return this.firstPaymentMethod;
    }

    public String getFirstAcceptanceRatioDescription() {
        return this.firstAcceptanceRatioDescription;
    }

    public String getFirstReturnConditions() {
        return this.firstReturnConditions;
    }

    public String getFirstReturnConditionsDescription() {
        return this.firstReturnConditionsDescription;
    }

    public String getFirstSettlementMethod() {
        return this.firstSettlementMethod;
    }

    public String getCurrentPaymentMethod() {
        return this.currentPaymentMethod;
    }

    public String getCurrentAcceptanceRatioDescription() {
        return this.currentAcceptanceRatioDescription;
    }

    public String getCurrentReturnConditions() {
        return this.currentReturnConditions;
    }

    public String getCurrentReturnConditionsDescription() {
        return this.currentReturnConditionsDescription;
    }

    public String getCurrentSettlementMethod() {
        return this.currentSettlementMethod;
    }

    /**
     * firstBatchImageDisplay and currentAttachmentImageDisplay are text of up to 100 characters;
     * what form their contents take is not fixed by this class.
     */
    public String getFirstBatchImageDisplay() {
        return this.firstBatchImageDisplay;
    }

    public String getCurrentAttachmentImageDisplay() {
        return this.currentAttachmentImageDisplay;
    }

    public String getPaymentSupplier() {
        return this.paymentSupplier;
    }

    public String getCategoryManager() {
        return this.categoryManager;
    }

    public BigDecimal getRetailPrice() {
        return this.retailPrice;
    }

    public BigDecimal getChannelPurchasePrice() {
        return this.channelPurchasePrice;
    }

    public BigDecimal getAgreementAuditPrice() {
        return this.agreementAuditPrice;
    }

    /**
     * agreementUnitPrice holds this year's final floor price (label 本年协议最终底价-协议单价) and
     * lastYearAgreementPrice last year's. Any year-on-year change, for example 9.50 against 10.00
     * giving a drop of 0.50, is left to callers.
     */
    public BigDecimal getAgreementUnitPrice() {
        return this.agreementUnitPrice;
    }

    public BigDecimal getLastYearAgreementPrice() {
        return this.lastYearAgreementPrice;
    }

    /**
     * conversionFactor is stored with no rule here on how it relates units; multiplying or
     * dividing by it, and guarding against null or zero, is up to the caller.
     */
    public BigDecimal getConversionFactor() {
        return this.conversionFactor;
    }

    /**
     * singleAgreementQuantity is the per-product agreed amount (in boxes, per its label) and
     * combinationComplianceQuantityAmount the combined one, with combinationComplianceRate beside
     * them. This class never derives the rate from the amounts.
     */
    public BigDecimal getSingleAgreementQuantity() {
        return this.singleAgreementQuantity;
    }

    public BigDecimal getCombinationComplianceQuantityAmount() {
        return this.combinationComplianceQuantityAmount;
    }

    public BigDecimal getCombinationComplianceRate() {
        return this.combinationComplianceRate;
    }

    public String getRebateCycle() {
        return this.rebateCycle;
    }

    public String getRebateType() {
        return this.rebateType;
    }

    public String getLadderType() {
        return this.ladderType;
    }

    public String getCalculationForm() {
        return this.calculationForm;
    }

    public String getTaxStatus() {
        return this.taxStatus;
    }

    /**
     * remarks maps to a column simply named "remarks" but is labelled as the rebate explanation
     * (返利说明), separate from purchaseRemark and supplierRemark.
     */
    public String getRemarks() {
        return this.remarks;
    }

    public String getCalculationUnit() {
        return this.calculationUnit;
    }

    public String getComplianceMethod() {
        return this.complianceMethod;
    }

    public String getComplianceAdditionalConditionsA() {
        return this.complianceAdditionalConditionsA;
    }

    public String getComplianceAdditionalConditionsB() {
        return this.complianceAdditionalConditionsB;
    }

    public String getCombinationCode() {
        return this.combinationCode;
    }

    public String getRuleCode() {
        return this.ruleCode;
    }

    public String getRebateStandard() {
        return this.rebateStandard;
    }

    public String getLadder() {
        return this.ladder;
    }

    /**
     * targetAmount is a String, unlike targetQuantity, so a target amount must be parsed before it
     * can be compared with any BigDecimal total.
     */
    public String getTargetAmount() {
        return this.targetAmount;
    }

    public String getRebateAdditionalStandard() {
        return this.rebateAdditionalStandard;
    }

    /**
     * purchaseChannel holds the channel's display text, and its code lives in purchaseChannelCode;
     * the two are set independently.
     */
    public String getPurchaseChannel() {
        return this.purchaseChannel;
    }

    public String getPurchaseChannelCode() {
        return this.purchaseChannelCode;
    }

    public String getAccountingIndicator() {
        return this.accountingIndicator;
    }

    public String getRebateCollectionSubject() {
        return this.rebateCollectionSubject;
    }

    /**
     * policyCompanyScope's label allows several options at once (A to G), yet it is one String
     * column. A multi-selection is therefore packed into this single value, in a format set by the
     * code that writes it, not by this class.
     */
    public String getPolicyCompanyScope() {
        return this.policyCompanyScope;
    }

    public String getPolicyChannelScope() {
        return this.policyChannelScope;
    }

    public String getTargetWarehouseCompany() {
        return this.targetWarehouseCompany;
    }

    /**
     * paymentClause, declared after the setters, has its own accessors at the end of the class.
     */
    public String getTargetWarehouseCompanyCode() {
        return this.targetWarehouseCompanyCode;
    }

    public PurchaseContractItem setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseContractItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseContractItem setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * Setting factory does not touch factoryName, so a caller switching plants sets both, for
     * example in one chain as setFactory(code).setFactoryName(name).
     */
    public PurchaseContractItem setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseContractItem setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    /**
     * storageLocation is likewise independent of storageLocationName and of factory; no setter
     * cross-checks them.
     */
    public PurchaseContractItem setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public PurchaseContractItem setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public PurchaseContractItem setMaterialId(final String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseContractItem setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseContractItem setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseContractItem setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseContractItem setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseContractItem setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseContractItem setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public PurchaseContractItem setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public PurchaseContractItem setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    public PurchaseContractItem setRequireDate(final Date requireDate) {
        // The Date is kept by reference, so a caller that later mutates the object it passed also
        // changes this item's requireDate.
        this.requireDate = requireDate;
        return this;
    }

    /**
     * setQuantity leaves taxAmount and netAmount unchanged. For quantity 10 at price 11.30, a
     * caller that wants the 113.00 tax-inclusive total must call setTaxAmount itself.
     */
    public PurchaseContractItem setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseContractItem setTargetQuantity(final BigDecimal targetQuantity) {
        this.targetQuantity = targetQuantity;
        return this;
    }

    /**
     * Values set here never reach the database, because the field is excluded from mapping; they
     * live only in memory and in serialized JSON.
     */
    public PurchaseContractItem setTargetQuantityAlready(final BigDecimal targetQuantityAlready) {
        this.targetQuantityAlready = targetQuantityAlready;
        return this;
    }

    public PurchaseContractItem setQuantityUnit(final String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public PurchaseContractItem setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseContractItem setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * Changing price does not update netPrice, taxAmount or netAmount.
     */
    public PurchaseContractItem setPrice(final BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseContractItem setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseContractItem setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The rate is stored as text exactly as passed, so "13", "13%" and "0.13" are all accepted and
     * kept as distinct values.
     */
    public PurchaseContractItem setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseContractItem setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseContractItem setOrderUnit(final String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }

    public PurchaseContractItem setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseContractItem setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseContractItem setPriceBase(final String priceBase) {
        this.priceBase = priceBase;
        return this;
    }

    /**
     * taxAmount and netAmount are written as given; nothing checks that taxAmount is at least
     * netAmount or that it matches quantity times price.
     */
    public PurchaseContractItem setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseContractItem setNetAmount(final BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public PurchaseContractItem setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseContractItem setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseContractItem setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseContractItem setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseContractItem setSourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseContractItem setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseContractItem setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * setDocumentId, setDocumentItemId and setDocumentParentId write independent links, and none
     * checks the others.
     */
    public PurchaseContractItem setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    public PurchaseContractItem setDocumentItemId(final String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public PurchaseContractItem setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    /**
     * The spare columns fbk1 to fbk20 accept any text through their setters; the 100-character cap
     * is declared only for validation and is not applied here.
     */
    public PurchaseContractItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseContractItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseContractItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseContractItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseContractItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseContractItem setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseContractItem setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseContractItem setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseContractItem setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseContractItem setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseContractItem setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public PurchaseContractItem setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public PurchaseContractItem setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public PurchaseContractItem setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public PurchaseContractItem setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public PurchaseContractItem setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public PurchaseContractItem setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public PurchaseContractItem setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public PurchaseContractItem setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public PurchaseContractItem setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * extendField has no declared cap, so a value of any length passes these setters and
     * annotations, and the column's own size decides what the database accepts.
     */
    public PurchaseContractItem setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    public PurchaseContractItem setCateCode(final String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseContractItem setServiceType(final String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public PurchaseContractItem setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public PurchaseContractItem setTicketStatus(final String ticketStatus) {
        this.ticketStatus = ticketStatus;
        return this;
    }

    public PurchaseContractItem setInvoiceServiceType(final String invoiceServiceType) {
        this.invoiceServiceType = invoiceServiceType;
        return this;
    }

    public PurchaseContractItem setMainContractNumber(final String mainContractNumber) {
        this.mainContractNumber = mainContractNumber;
        return this;
    }

    public PurchaseContractItem setMainContractPaymentMethod(final String mainContractPaymentMethod) {
        this.mainContractPaymentMethod = mainContractPaymentMethod;
        return this;
    }

    public PurchaseContractItem setMainContractAcceptanceRatioDescription(final String mainContractAcceptanceRatioDescription) {
        this.mainContractAcceptanceRatioDescription = mainContractAcceptanceRatioDescription;
        return this;
    }

    public PurchaseContractItem setMainContractReturnConditions(final String mainContractReturnConditions) {
        this.mainContractReturnConditions = mainContractReturnConditions;
        return this;
    }

    public PurchaseContractItem setMainContractReturnConditionsDescription(final String mainContractReturnConditionsDescription) {
        this.mainContractReturnConditionsDescription = mainContractReturnConditionsDescription;
        return this;
    }

    public PurchaseContractItem setMainContractSettlementMethod(final String mainContractSettlementMethod) {
        this.mainContractSettlementMethod = mainContractSettlementMethod;
        return this;
    }

    /**
     * The first-batch setters mirror the main-contract ones, and none copies values across blocks.
     */
    public PurchaseContractItem setFirstBatchContractNumber(final String firstBatchContractNumber) {
        this.firstBatchContractNumber = firstBatchContractNumber;
        return this;
    }

    public PurchaseContractItem setFirstPaymentMethod(final String firstPaymentMethod) {
        this.firstPaymentMethod = firstPaymentMethod;
        return this;
    }

    public PurchaseContractItem setFirstAcceptanceRatioDescription(final String firstAcceptanceRatioDescription) {
        this.firstAcceptanceRatioDescription = firstAcceptanceRatioDescription;
        return this;
    }

    public PurchaseContractItem setFirstReturnConditions(final String firstReturnConditions) {
        this.firstReturnConditions = firstReturnConditions;
        return this;
    }

    public PurchaseContractItem setFirstReturnConditionsDescription(final String firstReturnConditionsDescription) {
        this.firstReturnConditionsDescription = firstReturnConditionsDescription;
        return this;
    }

    public PurchaseContractItem setFirstSettlementMethod(final String firstSettlementMethod) {
        this.firstSettlementMethod = firstSettlementMethod;
        return this;
    }

    /**
     * The current block is filled field by field as well, so carrying terms over from the first
     * batch needs one explicit call per field.
     */
    public PurchaseContractItem setCurrentPaymentMethod(final String currentPaymentMethod) {
        this.currentPaymentMethod = currentPaymentMethod;
        return this;
    }

    public PurchaseContractItem setCurrentAcceptanceRatioDescription(final String currentAcceptanceRatioDescription) {
        this.currentAcceptanceRatioDescription = currentAcceptanceRatioDescription;
        return this;
    }

    public PurchaseContractItem setCurrentReturnConditions(final String currentReturnConditions) {
        this.currentReturnConditions = currentReturnConditions;
        return this;
    }

    public PurchaseContractItem setCurrentReturnConditionsDescription(final String currentReturnConditionsDescription) {
        this.currentReturnConditionsDescription = currentReturnConditionsDescription;
        return this;
    }

    public PurchaseContractItem setCurrentSettlementMethod(final String currentSettlementMethod) {
        this.currentSettlementMethod = currentSettlementMethod;
        return this;
    }

    public PurchaseContractItem setFirstBatchImageDisplay(final String firstBatchImageDisplay) {
        this.firstBatchImageDisplay = firstBatchImageDisplay;
        return this;
    }

    public PurchaseContractItem setCurrentAttachmentImageDisplay(final String currentAttachmentImageDisplay) {
        this.currentAttachmentImageDisplay = currentAttachmentImageDisplay;
        return this;
    }

    public PurchaseContractItem setPaymentSupplier(final String paymentSupplier) {
        this.paymentSupplier = paymentSupplier;
        return this;
    }

    public PurchaseContractItem setCategoryManager(final String categoryManager) {
        this.categoryManager = categoryManager;
        return this;
    }

    /**
     * These price setters store BigDecimal references. BigDecimal is immutable, so sharing one
     * instance between items cannot let one item change another.
     */
    public PurchaseContractItem setRetailPrice(final BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
        return this;
    }

    public PurchaseContractItem setChannelPurchasePrice(final BigDecimal channelPurchasePrice) {
        this.channelPurchasePrice = channelPurchasePrice;
        return this;
    }

    public PurchaseContractItem setAgreementAuditPrice(final BigDecimal agreementAuditPrice) {
        this.agreementAuditPrice = agreementAuditPrice;
        return this;
    }

    public PurchaseContractItem setAgreementUnitPrice(final BigDecimal agreementUnitPrice) {
        this.agreementUnitPrice = agreementUnitPrice;
        return this;
    }

    public PurchaseContractItem setLastYearAgreementPrice(final BigDecimal lastYearAgreementPrice) {
        this.lastYearAgreementPrice = lastYearAgreementPrice;
        return this;
    }

    /**
     * A zero or null conversion factor is accepted here without complaint.
     */
    public PurchaseContractItem setConversionFactor(final BigDecimal conversionFactor) {
        this.conversionFactor = conversionFactor;
        return this;
    }

    public PurchaseContractItem setSingleAgreementQuantity(final BigDecimal singleAgreementQuantity) {
        this.singleAgreementQuantity = singleAgreementQuantity;
        return this;
    }

    public PurchaseContractItem setCombinationComplianceQuantityAmount(final BigDecimal combinationComplianceQuantityAmount) {
        this.combinationComplianceQuantityAmount = combinationComplianceQuantityAmount;
        return this;
    }

    /**
     * The compliance rate is accepted in whatever scale the caller uses, for example 0.8 or 80 for
     * the same rate; this class does not fix which.
     */
    public PurchaseContractItem setCombinationComplianceRate(final BigDecimal combinationComplianceRate) {
        this.combinationComplianceRate = combinationComplianceRate;
        return this;
    }

    public PurchaseContractItem setRebateCycle(final String rebateCycle) {
        this.rebateCycle = rebateCycle;
        return this;
    }

    public PurchaseContractItem setRebateType(final String rebateType) {
        this.rebateType = rebateType;
        return this;
    }

    public PurchaseContractItem setLadderType(final String ladderType) {
        this.ladderType = ladderType;
        return this;
    }

    public PurchaseContractItem setCalculationForm(final String calculationForm) {
        this.calculationForm = calculationForm;
        return this;
    }

    public PurchaseContractItem setTaxStatus(final String taxStatus) {
        this.taxStatus = taxStatus;
        return this;
    }

    public PurchaseContractItem setRemarks(final String remarks) {
        this.remarks = remarks;
        return this;
    }

    public PurchaseContractItem setCalculationUnit(final String calculationUnit) {
        this.calculationUnit = calculationUnit;
        return this;
    }

    public PurchaseContractItem setComplianceMethod(final String complianceMethod) {
        this.complianceMethod = complianceMethod;
        return this;
    }

    public PurchaseContractItem setComplianceAdditionalConditionsA(final String complianceAdditionalConditionsA) {
        this.complianceAdditionalConditionsA = complianceAdditionalConditionsA;
        return this;
    }

    public PurchaseContractItem setComplianceAdditionalConditionsB(final String complianceAdditionalConditionsB) {
        this.complianceAdditionalConditionsB = complianceAdditionalConditionsB;
        return this;
    }

    public PurchaseContractItem setCombinationCode(final String combinationCode) {
        this.combinationCode = combinationCode;
        return this;
    }

    public PurchaseContractItem setRuleCode(final String ruleCode) {
        this.ruleCode = ruleCode;
        return this;
    }

    public PurchaseContractItem setRebateStandard(final String rebateStandard) {
        this.rebateStandard = rebateStandard;
        return this;
    }

    /**
     * setLadder takes the "yn" code as a String, not a boolean.
     */
    public PurchaseContractItem setLadder(final String ladder) {
        this.ladder = ladder;
        return this;
    }

    /**
     * targetAmount is taken as text, so "1000" and "1,000" are both accepted and stored as
     * different values.
     */
    public PurchaseContractItem setTargetAmount(final String targetAmount) {
        this.targetAmount = targetAmount;
        return this;
    }

    public PurchaseContractItem setRebateAdditionalStandard(final String rebateAdditionalStandard) {
        this.rebateAdditionalStandard = rebateAdditionalStandard;
        return this;
    }

    public PurchaseContractItem setPurchaseChannel(final String purchaseChannel) {
        this.purchaseChannel = purchaseChannel;
        return this;
    }

    /**
     * setPurchaseChannelCode does not update purchaseChannel, and setPurchaseChannel does not
     * update this code.
     */
    public PurchaseContractItem setPurchaseChannelCode(final String purchaseChannelCode) {
        this.purchaseChannelCode = purchaseChannelCode;
        return this;
    }

    public PurchaseContractItem setAccountingIndicator(final String accountingIndicator) {
        this.accountingIndicator = accountingIndicator;
        return this;
    }

    public PurchaseContractItem setRebateCollectionSubject(final String rebateCollectionSubject) {
        this.rebateCollectionSubject = rebateCollectionSubject;
        return this;
    }

    /**
     * A multi-option scope must be encoded by the caller into this one String before it is set.
     */
    public PurchaseContractItem setPolicyCompanyScope(final String policyCompanyScope) {
        this.policyCompanyScope = policyCompanyScope;
        return this;
    }

    public PurchaseContractItem setPolicyChannelScope(final String policyChannelScope) {
        this.policyChannelScope = policyChannelScope;
        return this;
    }

    public PurchaseContractItem setTargetWarehouseCompany(final String targetWarehouseCompany) {
        this.targetWarehouseCompany = targetWarehouseCompany;
        return this;
    }

    public PurchaseContractItem setTargetWarehouseCompanyCode(final String targetWarehouseCompanyCode) {
        this.targetWarehouseCompanyCode = targetWarehouseCompanyCode;
        return this;
    }

    @ApiModelProperty(value = "付款条件", position = 16)
    @TableField("payment_clause")
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;
    /**
     * An explicit getter like the others, so Lombok generates none for this field.
     */
    public String getPaymentClause() {
        return this.paymentClause;
    }
    /**
     * Returns this, so it fits into the same chains as the setters above.
     */
    public PurchaseContractItem setPaymentClause(final String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }
}
