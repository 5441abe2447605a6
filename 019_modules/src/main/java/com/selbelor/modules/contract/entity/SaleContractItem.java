/*
 * Holds one line of a sales contract as a mutable bean that MyBatis-Plus maps onto the
 * sale_contract_item table, with each field tied to a column through @TableField and described for
 * the Swagger API model through @ApiModelProperty. Callers fill an item through chained setters
 * that each assign one field and return the same instance, and read it back through getters that
 * add no logic, copying or defaults. equals, hashCode and toString walk the fields declared here
 * in one shared order and treat nulls without throwing, and none of them consults state inherited
 * from BaseEntity. No field is derived from another here: quantities, prices, amounts and codes
 * are kept exactly as set.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售合同行
 */
@TableName("sale_contract_item")
@ApiModel(value = "sale_contract_item对象", description = "销售合同行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleContractItem extends BaseEntity {


    /**
     * Java serialization checks this value when an instance is read back, if the type is
     * serializable through its superclass. Holding it at 1L lets streams written before a field
     * was added or removed still load, with missing fields left null. Changing it makes every
     * previously serialized item fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * Mapped to column head_id. equals compares it right after relationId, so two items whose line
     * data match in every respect still compare unequal when they carry different head ids. A null
     * head id equals only another null head id.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /*** 行号 */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;
    /*** 工厂代码 */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 5)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    /*** 工厂名称 */
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 6)
    @SrmLength(max = 100)
    private String factoryName;
    /*** 库存地点代码 */
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 7)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'storageLocation'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;
    /*** 库存地点名称 */
    @TableField(value = "storage_location_name")
    @ApiModelProperty(value = "库存地点名称", position = 8)
    @SrmLength(max = 100)
    private String storageLocationName;
    /*** 物料唯一标识 */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
    /*** 物料编码 */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 9)
    @SrmLength(max = 100)
    private String materialNumber;
    /*** 物料名称 */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 9)
    @SrmLength(max = 100)
    private String materialName;
    /*** 物料描述 */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 10)
    @SrmLength(max = 1000)
    private String materialDesc;
    /*** 物料规格 */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 11)
    @SrmLength(max = 1000)
    private String materialSpec;
    /*** 物料组 */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 12)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /*** 物料组名称 */
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 13)
    @SrmLength(max = 100)
    private String materialGroupName;

    /*** 服务类型*/
    @ApiModelProperty(value = "服务类型", position = 9)
    @TableField(value = "service_type")
    @Dict(dicCode = "serviceType")
    private String serviceType;
    /*** 采购周期 */
    @TableField(value = "purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 14)
    @SrmLength(max = 100)
    private String purchaseCycle;
    /*** 采购类型 */
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购类型", position = 15)
    @SrmLength(max = 100)
    private String purchaseType;

    /*** 付款条件*/
    @ApiModelProperty(value = "付款条件", position = 16)
    @TableField(value = "payment_clause")
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;
    /*** 需求日期 */
    @TableField(value = "require_date")
    @ApiModelProperty(value = "需求日期", position = 16)
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date requireDate;
    /*** 订单数量 */
    @TableField(value = "quantity")
    @ApiModelProperty(value = "订单数量", position = 17)
    @SrmLength(max = 12)
    private java.math.BigDecimal quantity;
    /*** 目标数量 */
    @TableField(value = "target_quantity")
    @ApiModelProperty(value = "目标数量", position = 17)
    @SrmLength(max = 12)
    private java.math.BigDecimal targetQuantity;
    /*** 数量单位 */
    @TableField(value = "quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 18)
    @SrmLength(max = 100)
    private String quantityUnit;
    /*** 最小包装量 */
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 19)
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
    /*** 最小订单量 */
    @TableField(value = "min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 20)
    @SrmLength(max = 12)
    private java.math.BigDecimal minOrderQuantity;
    /*** 含税价 */
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 21)
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /*** 净价 */
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价", position = 22)
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /*** 税码 */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    private String taxCode;
    /*** 税率 */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private String taxRate;
    /*** 价格单位 */
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位", position = 25)
    @SrmLength(max = 100)
    private String priceUnit;
    /*** 订单单位 */
    @TableField(value = "order_unit")
    @ApiModelProperty(value = "订单单位", position = 26)
    @Dict(dicCode = "srmOrderUnit")
    @SrmLength(max = 100)
    private String orderUnit;

    /*** 采购单位 */
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /*** 币别 */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 27)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /*** 价格基数 */
    @TableField(value = "price_base")
    @ApiModelProperty(value = "价格基数", position = 28)
    @SrmLength(max = 100)
    private String priceBase;
    /*** 含税金额 */
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "含税金额", position = 29)
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /*** 未税金额 */
    @TableField(value = "net_amount")
    @ApiModelProperty(value = "未税金额", position = 30)
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
    /*** 来源Id */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源Id", position = 47)
    @SrmLength(max = 50)
    private String sourceId;
    /*** 来源单行id */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 45)
    @SrmLength(max = 50)
    private String sourceItemId;
    /*** 来源类型 */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 31)
    @Dict(dicCode = "srmContractItemSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /*** 来源单号 */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    @SrmLength(max = 100)
    private String sourceNumber;
    /*** 来源单行号 */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 33)
    @SrmLength(max = 100)
    private String sourceItemNumber;


    @TableField("invoice_type")
    @ApiModelProperty(value = "发票类型", position = 6)
    @Dict(dicCode = "srmRebateInvoiceType")
    private String invoiceType;
    /*** 票款状态*/
    @TableField("ticket_status")
    @ApiModelProperty(value = "票款状态", position = 4)
    @Dict(dicCode = "InvoiceStatus")
    private String ticketStatus;


    @TableField("invoice_service_type")
    @ApiModelProperty(value = "开票服务类型", position = 5)
    @Dict(dicCode = "InvoicingProject")
    private String invoiceServiceType;

    /*** 需方备注 */
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 34)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /*** 供方备注 */
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 35)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /*** 联查id */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /*** 流程行Id */
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;
    /*** 父节点ID */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
    /*** fbk1 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 36)
    @SrmLength(max = 100)
    private String fbk1;
    /*** fbk2 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 37)
    @SrmLength(max = 100)
    private String fbk2;
    /*** fbk3 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 38)
    @SrmLength(max = 100)
    private String fbk3;
    /*** fbk4 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 39)
    @SrmLength(max = 100)
    private String fbk4;
    /*** fbk5 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 40)
    @SrmLength(max = 100)
    private String fbk5;
    /*** fbk6 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 41)
    @SrmLength(max = 100)
    private String fbk6;
    /*** fbk7 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 42)
    @SrmLength(max = 100)
    private String fbk7;
    /*** fbk8 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 43)
    @SrmLength(max = 100)
    private String fbk8;
    /*** fbk9 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 44)
    @SrmLength(max = 100)
    private String fbk9;
    /*** fbk10 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 45)
    @SrmLength(max = 100)
    private String fbk10;
    /*** fbk11 */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 46)
    @SrmLength(max = 100)
    private String fbk11;
    /*** fbk12 */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 47)
    @SrmLength(max = 100)
    private String fbk12;
    /*** fbk13 */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 48)
    @SrmLength(max = 100)
    private String fbk13;
    /*** fbk14 */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 49)
    @SrmLength(max = 100)
    private String fbk14;
    /*** fbk15 */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 50)
    @SrmLength(max = 100)
    private String fbk15;
    /*** fbk16 */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 51)
    @SrmLength(max = 100)
    private String fbk16;
    /*** fbk17 */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 52)
    @SrmLength(max = 100)
    private String fbk17;
    /*** fbk18 */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 53)
    @SrmLength(max = 100)
    private String fbk18;
    /*** fbk19 */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 54)
    @SrmLength(max = 100)
    private String fbk19;
    /*** fbk20 */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 55)
    @SrmLength(max = 100)
    private String fbk20;
    /*** 扩展字段 */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 56)
    private String extendField;

    /**
     * Opens three groups of contract terms: a main-contract group, a first-batch group and a
     * current group. Each group keeps a payment method, an acceptance-ratio description, a return
     * condition with its description and a settlement method, and the first two groups add a
     * contract number. Every field in the block shares Swagger position 10.
     */
    @TableField(value = "main_contract_number")
    @ApiModelProperty(value = "主合同号", position = 10)
    @SrmLength(max = 50)
    private String mainContractNumber;

    @TableField(value = "main_contract_payment_method")
    @ApiModelProperty(value = "主合同付款方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "paymentMethod")
    private String mainContractPaymentMethod;

    @TableField(value = "main_contract_acceptance_ratio_description")
    @ApiModelProperty(value = "主合同承兑比例描述", position = 10)
    @SrmLength(max = 100)
    private String mainContractAcceptanceRatioDescription;

    /**
     * Uses the dictionary code returnConditions, which the first-batch and current groups reuse
     * for their own return-condition fields. The code is capped at 10 characters, while the
     * matching description beside it may reach 100.
     */
    @TableField(value = "main_contract_return_conditions")
    @ApiModelProperty(value = "主合同退货条件", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "returnConditions")
    private String mainContractReturnConditions;

    /**
     * Holds the written explanation that accompanies mainContractReturnConditions. The two are
     * stored and compared independently, so setting one never clears or updates the other.
     */
    @TableField(value = "main_contract_return_conditions_description")
    @ApiModelProperty(value = "主合同退货条件描述", position = 10)
    @SrmLength(max = 100)
    private String mainContractReturnConditionsDescription;

    /**
     * The settlementMethod dictionary code is reused by firstSettlementMethod and
     * currentSettlementMethod. The three settlement fields are independent columns, and nothing
     * here copies a value from the main group into the other groups.
     */
    @TableField(value = "main_contract_settlement_method")
    @ApiModelProperty(value = "主合同结算方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "settlementMethod")
    private String mainContractSettlementMethod;

    @TableField(value = "first_batch_contract_number")
    @ApiModelProperty(value = "首次随批合同号", position = 10)
    @SrmLength(max = 50)
    private String firstBatchContractNumber;

    /**
     * First-batch payment method, another consumer of the paymentMethod dictionary code. Keeping
     * it separate from mainContractPaymentMethod lets the two hold different codes on the same
     * line.
     */
    @TableField(value = "first_payment_method")
    @ApiModelProperty(value = "首次付款方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "paymentMethod")
    private String firstPaymentMethod;

    /**
     * Free-text acceptance-ratio note for the first batch, bounded at 100 and never parsed in this
     * class.
     */
    @TableField(value = "first_acceptance_ratio_description")
    @ApiModelProperty(value = "首次承兑比例描述", position = 10)
    @SrmLength(max = 100)
    private String firstAcceptanceRatioDescription;

    /**
     * First-batch return condition coded through the returnConditions dictionary, capped at 10
     * characters like its main and current counterparts.
     */
    @TableField(value = "first_return_conditions")
    @ApiModelProperty(value = "首次退货条件", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "returnConditions")
    private String firstReturnConditions;

    /**
     * Free-text description for the first-batch return condition, bounded at 100.
     */
    @TableField(value = "first_return_conditions_description")
    @ApiModelProperty(value = "首次退货条件描述", position = 10)
    @SrmLength(max = 100)
    private String firstReturnConditionsDescription;

    /**
     * First-batch settlement method from the settlementMethod dictionary, capped at 10 characters.
     */
    @TableField(value = "first_settlement_method")
    @ApiModelProperty(value = "首次结算方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "settlementMethod")
    private String firstSettlementMethod;

    /**
     * Begins the current group, which mirrors the other two groups field for field except that it
     * has no contract number. It uses the same paymentMethod dictionary code and 10-character cap.
     */
    @TableField(value = "current_payment_method")
    @ApiModelProperty(value = "本次付款方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "paymentMethod")
    private String currentPaymentMethod;

    /**
     * Free-text acceptance-ratio note for the current terms, bounded at 100.
     */
    @TableField(value = "current_acceptance_ratio_description")
    @ApiModelProperty(value = "本次承兑比例描述", position = 10)
    @SrmLength(max = 100)
    private String currentAcceptanceRatioDescription;

    /**
     * Current return condition, drawn from the returnConditions dictionary like its two
     * counterparts.
     */
    @TableField(value = "current_return_conditions")
    @ApiModelProperty(value = "本次退货条件", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "returnConditions")
    private String currentReturnConditions;

    /**
     * Free-text description paired with currentReturnConditions, bounded at 100.
     */
    @TableField(value = "current_return_conditions_description")
    @ApiModelProperty(value = "本次退货条件描述", position = 10)
    @SrmLength(max = 100)
    private String currentReturnConditionsDescription;

    /**
     * Closes the three term groups. Like its counterparts it uses the settlementMethod dictionary
     * code and the 10-character cap.
     */
    @TableField(value = "current_settlement_method")
    @ApiModelProperty(value = "本次结算方式", position = 10)
    @SrmLength(max = 10)
    @Dict(dicCode = "settlementMethod")
    private String currentSettlementMethod;

    @TableField(value = "first_batch_image_display")
    @ApiModelProperty(value = "首次随批图片展示", position = 10)
    @SrmLength(max = 100)
    private String firstBatchImageDisplay;

    /**
     * String companion to firstBatchImageDisplay for the current terms, with the same
     * 100-character bound and no processing in this class.
     */
    @TableField(value = "current_attachment_image_display")
    @ApiModelProperty(value = "本次附件图片展示", position = 10)
    @SrmLength(max = 100)
    private String currentAttachmentImageDisplay;


    @TableField(value = "payment_supplier")
    @ApiModelProperty(value = "兑付供应商", position = 40)
    private String paymentSupplier;
    /**
     * Plain String column category_manager with no dictionary code or length bound.
     */
    @TableField(value = "category_manager")
    @ApiModelProperty(value = "品类负责人", position = 41)
    private String categoryManager;
    /**
     * The agreement prices from here through lastYearAgreementPrice are BigDecimal. equals
     * compares them with BigDecimal.equals, which also compares scale, so 12.5 and 12.50 make two
     * items unequal.
     */
    @TableField(value = "retail_price")
    @ApiModelProperty(value = "股份零售价", position = 43)
    private BigDecimal retailPrice;
    /**
     * Stored independently of retailPrice and of the contract price fields; nothing in this class
     * computes one price from another.
     */
    @TableField(value = "channel_purchase_price")
    @ApiModelProperty(value = "协议渠道进货价格", position = 44)
    private BigDecimal channelPurchasePrice;
    /**
     * Held as given; no rounding or scale is set by this class, so the caller's BigDecimal scale
     * is what reaches the column and equals.
     */
    @TableField(value = "agreement_audit_price")
    @ApiModelProperty(value = "协议考核价（工业口径）", position = 45)
    private BigDecimal agreementAuditPrice;
    /**
     * Kept apart from price and netPrice; this class never copies the agreed unit price into the
     * order price fields or the reverse.
     */
    @TableField(value = "agreement_unit_price")
    @ApiModelProperty(value = "本年协议最终底价-协议单价", position = 46)
    private BigDecimal agreementUnitPrice;
    /**
     * Last year's figure is stored next to the current agreementUnitPrice, but this class does not
     * compare the two or derive any difference between them.
     */
    @TableField(value = "last_year_agreement_price")
    @ApiModelProperty(value = "上年协议最终底价", position = 47)
    private BigDecimal lastYearAgreementPrice;
    /**
     * Stored only; no getter or other method here applies it to quantity, targetQuantity or any
     * price. A line with factor 10 and quantity 5 still reports quantity 5.
     */
    @TableField(value = "conversion_factor")
    @ApiModelProperty(value = "换算系数", position = 48)
    private BigDecimal conversionFactor;
    /**
     * BigDecimal column single_agreement_quantity; no unit is recorded beside it, so the
     * quantity's meaning depends on fields set elsewhere on the line.
     */
    @TableField(value = "single_agreement_quantity")
    @ApiModelProperty(value = "单品协议量（盒）-分项达标量/额", position = 49)
    private BigDecimal singleAgreementQuantity;
    /**
     * One BigDecimal stands for either a quantity or an amount, as its label allows; no field
     * beside it records which of the two a given value is.
     */
    @TableField(value = "combination_compliance_quantity_amount")
    @ApiModelProperty(value = "整体协议量-组合达标量/额", position = 50)
    private BigDecimal combinationComplianceQuantityAmount;
    /**
     * Stored as a raw BigDecimal. This class sets no scale or range, so whether 0.8 or 80 means
     * the same rate is settled outside this class.
     */
    @TableField(value = "combination_compliance_rate")
    @ApiModelProperty(value = "组合达标率", position = 51)
    private BigDecimal combinationComplianceRate;
    /**
     * From here to calculationForm the rebate classification fields are Strings tagged with their
     * own dictionary codes: rebateCycle, rebateType, ladderType and calculationForm.
     */
    @TableField(value = "rebate_cycle")
    @ApiModelProperty(value = "返利周期", position = 52)
    @Dict(dicCode = "rebateCycle")
    private String rebateCycle;
    /**
     * Coded through the rebateType dictionary; the class stores the code without checking it
     * against that dictionary.
     */
    @TableField(value = "rebate_type")
    @ApiModelProperty(value = "返利类型", position = 53)
    @Dict(dicCode = "rebateType")
    private String rebateType;
    /**
     * Paired with the ladder flag mapped from is_ladder further down; the two are set and compared
     * separately, so a ladder type can be present while the flag is unset.
     */
    @TableField(value = "ladder_type")
    @ApiModelProperty(value = "阶梯类型", position = 54)
    @Dict(dicCode = "ladderType")
    private String ladderType;
    /**
     * Coded through the calculationForm dictionary and compared as a plain String in equals.
     */
    @TableField(value = "calculation_form")
    @ApiModelProperty(value = "计算形式", position = 55)
    @Dict(dicCode = "calculationForm")
    private String calculationForm;

    /**
     * Records the tax-inclusive or tax-exclusive choice as a dictionary code. It is separate from
     * price and netPrice, and this class never uses it to pick between them.
     */
    @TableField(value = "tax_status")
    @ApiModelProperty(value = "含税/未税", position = 58)
    @Dict(dicCode = "taxStatus")
    private String taxStatus;
    /**
     * Mapped to column remarks with a rebate-description label. It is distinct from purchaseRemark
     * and supplierRemark, and unlike those it has no 1000-character bound.
     */
    @TableField(value = "remarks")
    @ApiModelProperty(value = "返利说明", position = 59)
    private String remarks;
    /**
     * Coded through the calculationUnit dictionary, separate from quantityUnit, orderUnit and
     * priceUnit.
     */
    @TableField(value = "calculation_unit")
    @ApiModelProperty(value = "计算计量单位", position = 60)
    @Dict(dicCode = "calculationUnit")
    private String calculationUnit;
    /**
     * Coded through the complianceMethod dictionary; the additional conditions A and B that follow
     * are stored beside it, not inside it.
     */
    @TableField(value = "compliance_method")
    @ApiModelProperty(value = "达标方式", position = 61)
    @Dict(dicCode = "complianceMethod")
    private String complianceMethod;
    /**
     * Condition A is a dictionary-coded String, while condition B is free text; equals compares
     * both as plain Strings.
     */
    @TableField(value = "compliance_additional_conditions_a")
    @ApiModelProperty(value = "达标方式附加条件A", position = 62)
    @Dict(dicCode = "complianceAdditionalConditions")
    private String complianceAdditionalConditionsA;
    /**
     * Free text with no dictionary code or length bound; any count written into it stays text and
     * is not parsed into a number here.
     */
    @TableField(value = "compliance_additional_conditions_b")
    @ApiModelProperty(value = "达标方式附加条件B（一个满足流水xx盒）", position = 63)
    private String complianceAdditionalConditionsB;
    /**
     * Plain String code column combination_code; this class does not link it to any other item
     * sharing the same code.
     */
    @TableField(value = "combination_code")
    @ApiModelProperty(value = "组合编码", position = 64)
    private String combinationCode;
    /**
     * Plain String column rule_code, stored and compared without interpretation.
     */
    @TableField(value = "rule_code")
    @ApiModelProperty(value = "计算规则编码", position = 65)
    private String ruleCode;
    /**
     * Stored as a String, not a number, so equals compares the text exactly: "5" and "5.0" are
     * different standards here.
     */
    @TableField(value = "rebate_standard")
    @ApiModelProperty(value = "返利标准", position = 66)
    private String rebateStandard;
    @TableField(value = "is_ladder")
    @ApiModelProperty(value = "是否阶梯", position = 67)
    @Dict(dicCode = "yn")
    private String ladder;
    /**
     * Stored as a String although its label calls it a target amount, so equals and hashCode treat
     * "100" and "100.00" as different values.
     */
    @TableField(value = "target_amount")
    @ApiModelProperty(value = "目标额度", position = 68)
    private String targetAmount;
    /**
     * Free-text String column rebate_additional_standard, compared exactly in equals.
     */
    @TableField(value = "rebate_additional_standard")
    @ApiModelProperty(value = "返利附加标准", position = 69)
    private String rebateAdditionalStandard;
    /**
     * Holds the purchase-channel value; the code for the same channel is kept in
     * purchaseChannelCode, and the two are set independently.
     */
    @TableField(value = "purchase_channel")
    @ApiModelProperty(value = "购进渠道", position = 70)
    private String purchaseChannel;
    /**
     * Shares the display label of purchaseChannel but maps to column purchase_channel_code. Its
     * Swagger position 34 repeats the one given to purchaseRemark. Setting the code does not
     * update purchaseChannel.
     */
    @ApiModelProperty(value = "购进渠道", position = 34)
    @TableField(value = "purchase_channel_code")
    private String purchaseChannelCode;
    /**
     * Coded through the accountingIndicator dictionary; no computation in this class depends on
     * it.
     */
    @TableField(value = "accounting_indicator")
    @ApiModelProperty(value = "返利核算方式-核算指标", position = 71)
    @Dict(dicCode = "accountingIndicator")
    private String accountingIndicator;
    /**
     * Coded through the ProcurementAccountingCollectionEntity dictionary and stored as a single
     * String.
     */
    @TableField(value = "rebate_collection_subject")
    @ApiModelProperty(value = "返利核算收取主体", position = 72)
    @Dict(dicCode = "ProcurementAccountingCollectionEntity")
    private String rebateCollectionSubject;
    /**
     * The label describes a multi-select over options A to G, but the field is one String. Any set
     * of choices reaches the column as whatever single string the caller builds, and equals
     * compares that string exactly.
     */
    @TableField(value = "policy_company_scope")
    @ApiModelProperty(value = "协议政策执行公司范围从以下选项选择（多选）（A全资；B控股；C参股；D委托；E:类直营；F品牌授权加盟；G批发外销）", position = 73)
    @Dict(dicCode = "companyScope")
    private String policyCompanyScope;
    /**
     * Coded through the channelScope dictionary, kept as one String like policyCompanyScope.
     */
    @TableField(value = "policy_channel_scope")
    @ApiModelProperty(value = "协议政策执行渠道范围", position = 74)
    @Dict(dicCode = "channelScope")
    private String policyChannelScope;
    /**
     * Holds the regional scope as a warehouse or company value; its code lives in
     * targetWarehouseCompanyCode.
     */
    @TableField(value = "target_warehouse_company")
    @ApiModelProperty(value = "协议政策执行地域范围-目标仓库/公司", position = 75)
    private String targetWarehouseCompany;
    /**
     * Shares the label of targetWarehouseCompany but maps to column target_warehouse_company_code,
     * with Swagger position 39, the same as fbk4. The two are set and compared independently.
     */
    @ApiModelProperty(value = "协议政策执行地域范围-目标仓库/公司", position = 39)
    @TableField(value = "target_warehouse_company_code")
    private String targetWarehouseCompanyCode;

    /**
     * Getters return the stored reference as is; a field never set returns null, and no default is
     * supplied.
     */
    public String getRelationId() {
        return this.relationId;
    }

    public String getHeadId() {
        return this.headId;
    }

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

    public String getStorageLocationName() {
        return this.storageLocationName;
    }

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

    /**
     * Returns the raw material-group code; the field carries the MaterialGroup dictionary code,
     * while materialGroupName is a separate column that this getter does not consult.
     */
    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    public String getPurchaseCycle() {
        return this.purchaseCycle;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    /**
     * Returns the same mutable Date instance the item holds. A caller that changes it alters this
     * item's state and its hashCode, which matters if the item sits in a hash-based collection.
     */
    public Date getRequireDate() {
        return this.requireDate;
    }

    /**
     * Returns the stored BigDecimal; since BigDecimal is immutable, sharing the reference cannot
     * change this item.
     */
    public java.math.BigDecimal getQuantity() {
        return this.quantity;
    }

    public java.math.BigDecimal getTargetQuantity() {
        return this.targetQuantity;
    }

    public String getQuantityUnit() {
        return this.quantityUnit;
    }

    public java.math.BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }

    public java.math.BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }

    /**
     * Returns the tax-inclusive price exactly as set; netPrice is a separate field, and neither is
     * derived from the other with taxRate.
     */
    public java.math.BigDecimal getPrice() {
        return this.price;
    }

    public java.math.BigDecimal getNetPrice() {
        return this.netPrice;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * The tax rate is a String, so callers doing arithmetic must parse it themselves; a null or
     * non-numeric value reaches them unchanged.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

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
     * Returns the stored tax-inclusive amount; this class never computes it from quantity and
     * price.
     */
    public java.math.BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public java.math.BigDecimal getNetAmount() {
        return this.netAmount;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceItemId() {
        return this.sourceItemId;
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

    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public String getDocumentItemId() {
        return this.documentItemId;
    }

    public String getDocumentParentId() {
        return this.documentParentId;
    }

    /**
     * The fbk getters each return their own String column unchanged; the class gives the twenty
     * fields no meaning beyond storage, comparison and printing.
     */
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
     * Returns the extend_field column as a raw String; this class never parses its contents.
     */
    public String getExtendField() {
        return this.extendField;
    }

    /**
     * This getter and the ones after it read the field without the this. prefix; the effect is the
     * same as the earlier getters.
     */
    public String getServiceType() {
        return serviceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getInvoiceServiceType() {
        return invoiceServiceType;
    }

    /**
     * Returns the main contract number as stored; firstBatchContractNumber is a separate field and
     * is not consulted as a fallback.
     */
    public String getMainContractNumber() {
        return mainContractNumber;
    }

    public String getMainContractPaymentMethod() {
        return mainContractPaymentMethod;
    }

    public String getMainContractAcceptanceRatioDescription() {
        return mainContractAcceptanceRatioDescription;
    }

    public String getMainContractReturnConditions() {
        return mainContractReturnConditions;
    }

    public String getMainContractReturnConditionsDescription() {
        return mainContractReturnConditionsDescription;
    }

    public String getMainContractSettlementMethod() {
        return mainContractSettlementMethod;
    }

    public String getFirstBatchContractNumber() {
        return firstBatchContractNumber;
    }

    public String getFirstPaymentMethod() {
        return firstPaymentMethod;
    }

    public String getFirstAcceptanceRatioDescription() {
        return firstAcceptanceRatioDescription;
    }

    public String getFirstReturnConditions() {
        return firstReturnConditions;
    }

    public String getFirstReturnConditionsDescription() {
        return firstReturnConditionsDescription;
    }

    public String getFirstSettlementMethod() {
        return firstSettlementMethod;
    }

    public String getCurrentPaymentMethod() {
        return currentPaymentMethod;
    }

    public String getCurrentAcceptanceRatioDescription() {
        return currentAcceptanceRatioDescription;
    }

    public String getCurrentReturnConditions() {
        return currentReturnConditions;
    }

    public String getCurrentReturnConditionsDescription() {
        return currentReturnConditionsDescription;
    }

    public String getCurrentSettlementMethod() {
        return currentSettlementMethod;
    }

    public String getFirstBatchImageDisplay() {
        return firstBatchImageDisplay;
    }

    public String getCurrentAttachmentImageDisplay() {
        return currentAttachmentImageDisplay;
    }

    public String getPaymentSupplier() {
        return paymentSupplier;
    }

    public String getCategoryManager() {
        return categoryManager;
    }

    /**
     * Returns the stored retail price; its scale is kept as set, which decides both its printed
     * form and its equality.
     */
    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public BigDecimal getChannelPurchasePrice() {
        return channelPurchasePrice;
    }

    public BigDecimal getAgreementAuditPrice() {
        return agreementAuditPrice;
    }

    public BigDecimal getAgreementUnitPrice() {
        return agreementUnitPrice;
    }

    public BigDecimal getLastYearAgreementPrice() {
        return lastYearAgreementPrice;
    }

    public BigDecimal getConversionFactor() {
        return conversionFactor;
    }

    public BigDecimal getSingleAgreementQuantity() {
        return singleAgreementQuantity;
    }

    public BigDecimal getCombinationComplianceQuantityAmount() {
        return combinationComplianceQuantityAmount;
    }

    public BigDecimal getCombinationComplianceRate() {
        return combinationComplianceRate;
    }

    public String getRebateCycle() {
        return rebateCycle;
    }

    public String getRebateType() {
        return rebateType;
    }

    public String getLadderType() {
        return ladderType;
    }

    public String getCalculationForm() {
        return calculationForm;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public String getComplianceMethod() {
        return complianceMethod;
    }

    public String getComplianceAdditionalConditionsA() {
        return complianceAdditionalConditionsA;
    }

    public String getComplianceAdditionalConditionsB() {
        return complianceAdditionalConditionsB;
    }

    public String getCombinationCode() {
        return combinationCode;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public String getRebateStandard() {
        return rebateStandard;
    }

    /**
     * Accessor pair for the is_ladder column; the field is named ladder, so bean-style property
     * name is ladder, not isLadder.
     */
    public String getLadder() {
        return ladder;
    }

    /**
     * Returns the target amount as a String, not a BigDecimal.
     */
    public String getTargetAmount() {
        return targetAmount;
    }

    public String getRebateAdditionalStandard() {
        return rebateAdditionalStandard;
    }

    public String getPurchaseChannel() {
        return purchaseChannel;
    }

    public String getPurchaseChannelCode() {
        return purchaseChannelCode;
    }

    public String getAccountingIndicator() {
        return accountingIndicator;
    }

    public String getRebateCollectionSubject() {
        return rebateCollectionSubject;
    }

    public String getPolicyCompanyScope() {
        return policyCompanyScope;
    }

    public String getPolicyChannelScope() {
        return policyChannelScope;
    }

    public String getTargetWarehouseCompany() {
        return targetWarehouseCompany;
    }

    public String getTargetWarehouseCompanyCode() {
        return targetWarehouseCompanyCode;
    }

    /**
     * Returns the payment clause, a dictionary-coded String that equals, hashCode and toString all
     * visit last.
     */
    public String getPaymentClause() {
        return paymentClause;
    }

    /**
     * Setters assign one field and return this, so calls can be chained, as in new
     * SaleContractItem().setHeadId(h).setItemNumber(n). None validates its argument: null, blank
     * or over-long values are stored as given.
     */
    public SaleContractItem setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SaleContractItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public SaleContractItem setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * Stores the factory code only; factoryName is not looked up or cleared here, so a changed
     * code leaves the old name in place until setFactoryName is called.
     */
    public SaleContractItem setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public SaleContractItem setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public SaleContractItem setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public SaleContractItem setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public SaleContractItem setMaterialId(final String materialId) {
        this.materialId = materialId;
        return this;
    }

    public SaleContractItem setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public SaleContractItem setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public SaleContractItem setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public SaleContractItem setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public SaleContractItem setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public SaleContractItem setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public SaleContractItem setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public SaleContractItem setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleContractItem setRequireDate(final Date requireDate) {
        // Stores the caller's Date reference without copying, so later changes the caller makes to
        // that Date show up in this item.
        this.requireDate = requireDate;
        return this;
    }

    /**
     * No check ties quantity to minOrderQuantity or minPackQuantity; a quantity below the minimum
     * is stored as given.
     */
    public SaleContractItem setQuantity(final java.math.BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public SaleContractItem setTargetQuantity(final java.math.BigDecimal targetQuantity) {
        this.targetQuantity = targetQuantity;
        return this;
    }

    public SaleContractItem setQuantityUnit(final String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public SaleContractItem setMinPackQuantity(final java.math.BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public SaleContractItem setMinOrderQuantity(final java.math.BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * Sets only the tax-inclusive price; netPrice, taxAmount and netAmount stay untouched and must
     * be set by the caller to stay consistent.
     */
    public SaleContractItem setPrice(final java.math.BigDecimal price) {
        this.price = price;
        return this;
    }

    public SaleContractItem setNetPrice(final java.math.BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public SaleContractItem setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Accepts any String, including one that is not a number; the value is not parsed here.
     */
    public SaleContractItem setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public SaleContractItem setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public SaleContractItem setOrderUnit(final String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }

    public SaleContractItem setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public SaleContractItem setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public SaleContractItem setPriceBase(final String priceBase) {
        this.priceBase = priceBase;
        return this;
    }

    /**
     * Stores the amount as passed; nothing here recomputes it from quantity and price, so callers
     * keep the two in step.
     */
    public SaleContractItem setTaxAmount(final java.math.BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public SaleContractItem setNetAmount(final java.math.BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public SaleContractItem setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public SaleContractItem setSourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public SaleContractItem setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public SaleContractItem setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public SaleContractItem setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public SaleContractItem setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SaleContractItem setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    public SaleContractItem setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    public SaleContractItem setDocumentItemId(final String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public SaleContractItem setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public SaleContractItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SaleContractItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SaleContractItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SaleContractItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SaleContractItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SaleContractItem setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SaleContractItem setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SaleContractItem setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SaleContractItem setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SaleContractItem setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SaleContractItem setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public SaleContractItem setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public SaleContractItem setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public SaleContractItem setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public SaleContractItem setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public SaleContractItem setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public SaleContractItem setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public SaleContractItem setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public SaleContractItem setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public SaleContractItem setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores the extension text as is; an existing value is replaced whole, not merged.
     */
    public SaleContractItem setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    public SaleContractItem setServiceType(final String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public SaleContractItem setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public SaleContractItem setTicketStatus(final String ticketStatus) {
        this.ticketStatus = ticketStatus;
        return this;
    }

    public SaleContractItem setInvoiceServiceType(final String invoiceServiceType) {
        this.invoiceServiceType = invoiceServiceType;
        return this;
    }

    public SaleContractItem setMainContractNumber(final String mainContractNumber) {
        this.mainContractNumber = mainContractNumber;
        return this;
    }

    public SaleContractItem setMainContractPaymentMethod(final String mainContractPaymentMethod) {
        this.mainContractPaymentMethod = mainContractPaymentMethod;
        return this;
    }

    public SaleContractItem setMainContractAcceptanceRatioDescription(final String mainContractAcceptanceRatioDescription) {
        this.mainContractAcceptanceRatioDescription = mainContractAcceptanceRatioDescription;
        return this;
    }

    public SaleContractItem setMainContractReturnConditions(final String mainContractReturnConditions) {
        this.mainContractReturnConditions = mainContractReturnConditions;
        return this;
    }

    public SaleContractItem setMainContractReturnConditionsDescription(final String mainContractReturnConditionsDescription) {
        this.mainContractReturnConditionsDescription = mainContractReturnConditionsDescription;
        return this;
    }

    public SaleContractItem setMainContractSettlementMethod(final String mainContractSettlementMethod) {
        this.mainContractSettlementMethod = mainContractSettlementMethod;
        return this;
    }

    public SaleContractItem setFirstBatchContractNumber(final String firstBatchContractNumber) {
        this.firstBatchContractNumber = firstBatchContractNumber;
        return this;
    }

    public SaleContractItem setFirstPaymentMethod(final String firstPaymentMethod) {
        this.firstPaymentMethod = firstPaymentMethod;
        return this;
    }

    public SaleContractItem setFirstAcceptanceRatioDescription(final String firstAcceptanceRatioDescription) {
        this.firstAcceptanceRatioDescription = firstAcceptanceRatioDescription;
        return this;
    }

    public SaleContractItem setFirstReturnConditions(final String firstReturnConditions) {
        this.firstReturnConditions = firstReturnConditions;
        return this;
    }

    public SaleContractItem setFirstReturnConditionsDescription(final String firstReturnConditionsDescription) {
        this.firstReturnConditionsDescription = firstReturnConditionsDescription;
        return this;
    }

    public SaleContractItem setFirstSettlementMethod(final String firstSettlementMethod) {
        this.firstSettlementMethod = firstSettlementMethod;
        return this;
    }

    public SaleContractItem setCurrentPaymentMethod(final String currentPaymentMethod) {
        this.currentPaymentMethod = currentPaymentMethod;
        return this;
    }

    public SaleContractItem setCurrentAcceptanceRatioDescription(final String currentAcceptanceRatioDescription) {
        this.currentAcceptanceRatioDescription = currentAcceptanceRatioDescription;
        return this;
    }

    public SaleContractItem setCurrentReturnConditions(final String currentReturnConditions) {
        this.currentReturnConditions = currentReturnConditions;
        return this;
    }

    public SaleContractItem setCurrentReturnConditionsDescription(final String currentReturnConditionsDescription) {
        this.currentReturnConditionsDescription = currentReturnConditionsDescription;
        return this;
    }

    public SaleContractItem setCurrentSettlementMethod(final String currentSettlementMethod) {
        this.currentSettlementMethod = currentSettlementMethod;
        return this;
    }

    public SaleContractItem setFirstBatchImageDisplay(final String firstBatchImageDisplay) {
        this.firstBatchImageDisplay = firstBatchImageDisplay;
        return this;
    }

    public SaleContractItem setCurrentAttachmentImageDisplay(final String currentAttachmentImageDisplay) {
        this.currentAttachmentImageDisplay = currentAttachmentImageDisplay;
        return this;
    }

    public SaleContractItem setPaymentSupplier(final String paymentSupplier) {
        this.paymentSupplier = paymentSupplier;
        return this;
    }

    public SaleContractItem setCategoryManager(final String categoryManager) {
        this.categoryManager = categoryManager;
        return this;
    }

    /**
     * From here the rebate-agreement setters store BigDecimal values with the caller's scale
     * intact, which later decides equality.
     */
    public SaleContractItem setRetailPrice(final BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
        return this;
    }

    public SaleContractItem setChannelPurchasePrice(final BigDecimal channelPurchasePrice) {
        this.channelPurchasePrice = channelPurchasePrice;
        return this;
    }

    public SaleContractItem setAgreementAuditPrice(final BigDecimal agreementAuditPrice) {
        this.agreementAuditPrice = agreementAuditPrice;
        return this;
    }

    public SaleContractItem setAgreementUnitPrice(final BigDecimal agreementUnitPrice) {
        this.agreementUnitPrice = agreementUnitPrice;
        return this;
    }

    public SaleContractItem setLastYearAgreementPrice(final BigDecimal lastYearAgreementPrice) {
        this.lastYearAgreementPrice = lastYearAgreementPrice;
        return this;
    }

    public SaleContractItem setConversionFactor(final BigDecimal conversionFactor) {
        this.conversionFactor = conversionFactor;
        return this;
    }

    public SaleContractItem setSingleAgreementQuantity(final BigDecimal singleAgreementQuantity) {
        this.singleAgreementQuantity = singleAgreementQuantity;
        return this;
    }

    public SaleContractItem setCombinationComplianceQuantityAmount(final BigDecimal combinationComplianceQuantityAmount) {
        this.combinationComplianceQuantityAmount = combinationComplianceQuantityAmount;
        return this;
    }

    public SaleContractItem setCombinationComplianceRate(final BigDecimal combinationComplianceRate) {
        this.combinationComplianceRate = combinationComplianceRate;
        return this;
    }

    public SaleContractItem setRebateCycle(final String rebateCycle) {
        this.rebateCycle = rebateCycle;
        return this;
    }

    public SaleContractItem setRebateType(final String rebateType) {
        this.rebateType = rebateType;
        return this;
    }

    public SaleContractItem setLadderType(final String ladderType) {
        this.ladderType = ladderType;
        return this;
    }

    public SaleContractItem setCalculationForm(final String calculationForm) {
        this.calculationForm = calculationForm;
        return this;
    }

    public SaleContractItem setTaxStatus(final String taxStatus) {
        this.taxStatus = taxStatus;
        return this;
    }

    public SaleContractItem setRemarks(final String remarks) {
        this.remarks = remarks;
        return this;
    }

    public SaleContractItem setCalculationUnit(final String calculationUnit) {
        this.calculationUnit = calculationUnit;
        return this;
    }

    public SaleContractItem setComplianceMethod(final String complianceMethod) {
        this.complianceMethod = complianceMethod;
        return this;
    }

    public SaleContractItem setComplianceAdditionalConditionsA(final String complianceAdditionalConditionsA) {
        this.complianceAdditionalConditionsA = complianceAdditionalConditionsA;
        return this;
    }

    public SaleContractItem setComplianceAdditionalConditionsB(final String complianceAdditionalConditionsB) {
        this.complianceAdditionalConditionsB = complianceAdditionalConditionsB;
        return this;
    }

    public SaleContractItem setCombinationCode(final String combinationCode) {
        this.combinationCode = combinationCode;
        return this;
    }

    public SaleContractItem setRuleCode(final String ruleCode) {
        this.ruleCode = ruleCode;
        return this;
    }

    public SaleContractItem setRebateStandard(final String rebateStandard) {
        this.rebateStandard = rebateStandard;
        return this;
    }

    /**
     * Writes the flag that maps to column is_ladder; the value is stored without checking it
     * against the yn dictionary.
     */
    public SaleContractItem setLadder(final String ladder) {
        this.ladder = ladder;
        return this;
    }

    /**
     * Takes a String, so a numeric target must be formatted by the caller before it is set.
     */
    public SaleContractItem setTargetAmount(final String targetAmount) {
        this.targetAmount = targetAmount;
        return this;
    }

    public SaleContractItem setRebateAdditionalStandard(final String rebateAdditionalStandard) {
        this.rebateAdditionalStandard = rebateAdditionalStandard;
        return this;
    }

    public SaleContractItem setPurchaseChannel(final String purchaseChannel) {
        this.purchaseChannel = purchaseChannel;
        return this;
    }

    public SaleContractItem setPurchaseChannelCode(final String purchaseChannelCode) {
        this.purchaseChannelCode = purchaseChannelCode;
        return this;
    }

    public SaleContractItem setAccountingIndicator(final String accountingIndicator) {
        this.accountingIndicator = accountingIndicator;
        return this;
    }

    public SaleContractItem setRebateCollectionSubject(final String rebateCollectionSubject) {
        this.rebateCollectionSubject = rebateCollectionSubject;
        return this;
    }

    /**
     * Stores the scope string whole; the class does not split, sort or deduplicate the selected
     * options.
     */
    public SaleContractItem setPolicyCompanyScope(final String policyCompanyScope) {
        this.policyCompanyScope = policyCompanyScope;
        return this;
    }

    public SaleContractItem setPolicyChannelScope(final String policyChannelScope) {
        this.policyChannelScope = policyChannelScope;
        return this;
    }

    public SaleContractItem setTargetWarehouseCompany(final String targetWarehouseCompany) {
        this.targetWarehouseCompany = targetWarehouseCompany;
        return this;
    }

    public SaleContractItem setTargetWarehouseCompanyCode(final String targetWarehouseCompanyCode) {
        this.targetWarehouseCompanyCode = targetWarehouseCompanyCode;
        return this;
    }

    /**
     * Last setter; like the others it returns this, so it can end a chain.
     */
    public SaleContractItem setPaymentClause(final String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    /**
     * Builds a one-line text form by concatenating each field's name and getter result, in the
     * same field order as equals and hashCode. Null fields print as the word null.
     */
    public String toString() {
        // The prefix stops just after the label rebateType=, and the next statement appends the
        // value, so the label and its value sit in different statements. BigDecimal values print
        // through their own toString, which can use exponent form such as 1E+3. requireDate prints
        // through Date.toString in the JVM default time zone, not the yyyy-MM-dd pattern used for
        // JSON.
        String head = "SaleContractItem(relationId=" + this.getRelationId() + ", headId=" + this.getHeadId() + ", itemNumber=" + this.getItemNumber() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", storageLocation=" + this.getStorageLocation() + ", storageLocationName=" + this.getStorageLocationName() + ", materialId=" + this.getMaterialId() + ", materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", materialGroup=" + this.getMaterialGroup() + ", materialGroupName=" + this.getMaterialGroupName() + ", purchaseCycle=" + this.getPurchaseCycle() + ", purchaseType=" + this.getPurchaseType() + ", requireDate=" + this.getRequireDate() + ", quantity=" + this.getQuantity() + ", targetQuantity=" + this.getTargetQuantity() + ", quantityUnit=" + this.getQuantityUnit() + ", minPackQuantity=" + this.getMinPackQuantity() + ", minOrderQuantity=" + this.getMinOrderQuantity() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", priceUnit=" + this.getPriceUnit() + ", orderUnit=" + this.getOrderUnit() + ", purchaseUnit=" + this.getPurchaseUnit() + ", currency=" + this.getCurrency() + ", priceBase=" + this.getPriceBase() + ", taxAmount=" + this.getTaxAmount() + ", netAmount=" + this.getNetAmount() + ", sourceId=" + this.getSourceId() + ", sourceItemId=" + this.getSourceItemId() + ", sourceType=" + this.getSourceType() + ", sourceNumber=" + this.getSourceNumber() + ", sourceItemNumber=" + this.getSourceItemNumber() + ", purchaseRemark=" + this.getPurchaseRemark() + ", supplierRemark=" + this.getSupplierRemark() + ", documentId=" + this.getDocumentId() + ", documentItemId=" + this.getDocumentItemId() + ", documentParentId=" + this.getDocumentParentId() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", serviceType=" + this.getServiceType() + ", invoiceType=" + this.getInvoiceType() + ", ticketStatus=" + this.getTicketStatus() + ", invoiceServiceType=" + this.getInvoiceServiceType() + ", mainContractNumber=" + this.getMainContractNumber() + ", mainContractPaymentMethod=" + this.getMainContractPaymentMethod() + ", mainContractAcceptanceRatioDescription=" + this.getMainContractAcceptanceRatioDescription() + ", mainContractReturnConditions=" + this.getMainContractReturnConditions() + ", mainContractReturnConditionsDescription=" + this.getMainContractReturnConditionsDescription() + ", mainContractSettlementMethod=" + this.getMainContractSettlementMethod() + ", firstBatchContractNumber=" + this.getFirstBatchContractNumber() + ", firstPaymentMethod=" + this.getFirstPaymentMethod() + ", firstAcceptanceRatioDescription=" + this.getFirstAcceptanceRatioDescription() + ", firstReturnConditions=" + this.getFirstReturnConditions() + ", firstReturnConditionsDescription=" + this.getFirstReturnConditionsDescription() + ", firstSettlementMethod=" + this.getFirstSettlementMethod() + ", currentPaymentMethod=" + this.getCurrentPaymentMethod() + ", currentAcceptanceRatioDescription=" + this.getCurrentAcceptanceRatioDescription() + ", currentReturnConditions=" + this.getCurrentReturnConditions() + ", currentReturnConditionsDescription=" + this.getCurrentReturnConditionsDescription() + ", currentSettlementMethod=" + this.getCurrentSettlementMethod() + ", firstBatchImageDisplay=" + this.getFirstBatchImageDisplay() + ", currentAttachmentImageDisplay=" + this.getCurrentAttachmentImageDisplay() + ", paymentSupplier=" + this.getPaymentSupplier() + ", categoryManager=" + this.getCategoryManager() + ", retailPrice=" + this.getRetailPrice() + ", channelPurchasePrice=" + this.getChannelPurchasePrice() + ", agreementAuditPrice=" + this.getAgreementAuditPrice() + ", agreementUnitPrice=" + this.getAgreementUnitPrice() + ", lastYearAgreementPrice=" + this.getLastYearAgreementPrice() + ", conversionFactor=" + this.getConversionFactor() + ", singleAgreementQuantity=" + this.getSingleAgreementQuantity() + ", combinationComplianceQuantityAmount=" + this.getCombinationComplianceQuantityAmount() + ", combinationComplianceRate=" + this.getCombinationComplianceRate() + ", rebateCycle=" + this.getRebateCycle() + ", rebateType=";
        // Finishes the text from the rebateType value through paymentClause and closes the
        // parenthesis; nothing inherited from BaseEntity appears in the result.
        return head + this.getRebateType() + ", ladderType=" + this.getLadderType() + ", calculationForm=" + this.getCalculationForm() + ", taxStatus=" + this.getTaxStatus() + ", remarks=" + this.getRemarks() + ", calculationUnit=" + this.getCalculationUnit() + ", complianceMethod=" + this.getComplianceMethod() + ", complianceAdditionalConditionsA=" + this.getComplianceAdditionalConditionsA() + ", complianceAdditionalConditionsB=" + this.getComplianceAdditionalConditionsB() + ", combinationCode=" + this.getCombinationCode() + ", ruleCode=" + this.getRuleCode() + ", rebateStandard=" + this.getRebateStandard() + ", ladder=" + this.getLadder() + ", targetAmount=" + this.getTargetAmount() + ", rebateAdditionalStandard=" + this.getRebateAdditionalStandard() + ", purchaseChannel=" + this.getPurchaseChannel() + ", purchaseChannelCode=" + this.getPurchaseChannelCode() + ", accountingIndicator=" + this.getAccountingIndicator() + ", rebateCollectionSubject=" + this.getRebateCollectionSubject() + ", policyCompanyScope=" + this.getPolicyCompanyScope() + ", policyChannelScope=" + this.getPolicyChannelScope() + ", targetWarehouseCompany=" + this.getTargetWarehouseCompany() + ", targetWarehouseCompanyCode=" + this.getTargetWarehouseCompanyCode() + ", paymentClause=" + this.getPaymentClause() + ")";
    }

    /**
     * Compares two items field by field in the same order as hashCode and returns false at the
     * first mismatch. Only fields declared here are compared; state held in BaseEntity plays no
     * part, so two rows that differ only there compare equal.
     */
    public boolean equals(final Object o) {
        // Identity shortcut: an item always equals itself, without visiting any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof SaleContractItem)) {
            // Also reached for a null argument, because null instanceof SaleContractItem is false,
            // so equals(null) returns false without throwing.
            return false;
        } else {
            SaleContractItem other = (SaleContractItem)o;
            // canEqual is asked of the other object, not this one, so a subclass that overrides
            // canEqual can refuse equality in both directions and keep equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each comparison treats two nulls as a match and a null against a value as a
                // mismatch; only when this side is non-null is its equals called, so no field can
                // cause a NullPointerException here.
                Object this$relationId = this.getRelationId();
                Object other$relationId = other.getRelationId();
                if (this$relationId == null) {
                    if (other$relationId != null) {
                        return false;
                    }
                } else if (!this$relationId.equals(other$relationId)) {
                    return false;
                }

                // Every field comparison returns early on a mismatch, so the order of fields only
                // changes speed, not the result.
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                Object this$itemNumber = this.getItemNumber();
                Object other$itemNumber = other.getItemNumber();
                if (this$itemNumber == null) {
                    if (other$itemNumber != null) {
                        return false;
                    }
                } else if (!this$itemNumber.equals(other$itemNumber)) {
                    return false;
                }

                // The labeled-block form matches the plain if-else form used for other fields: a
                // break leaves the block when both values are null or equal, and falling out of
                // the block without a break reaches return false.
                factoryMatches: {
                    Object this$factory = this.getFactory();
                    Object other$factory = other.getFactory();
                    if (this$factory == null) {
                        if (other$factory == null) {
                            break factoryMatches;
                        }
                    } else if (this$factory.equals(other$factory)) {
                        break factoryMatches;
                    }

                    // Reached only when neither break fired, meaning exactly one side was null or
                    // the two non-null factory values differed.
                    return false;
                }

                Object this$factoryName = this.getFactoryName();
                Object other$factoryName = other.getFactoryName();
                if (this$factoryName == null) {
                    if (other$factoryName != null) {
                        return false;
                    }
                } else if (!this$factoryName.equals(other$factoryName)) {
                    return false;
                }

                storageLocationMatches: {
                    Object this$storageLocation = this.getStorageLocation();
                    Object other$storageLocation = other.getStorageLocation();
                    if (this$storageLocation == null) {
                        if (other$storageLocation == null) {
                            break storageLocationMatches;
                        }
                    } else if (this$storageLocation.equals(other$storageLocation)) {
                        break storageLocationMatches;
                    }

                    return false;
                }

                storageLocationNameMatches: {
                    Object this$storageLocationName = this.getStorageLocationName();
                    Object other$storageLocationName = other.getStorageLocationName();
                    if (this$storageLocationName == null) {
                        if (other$storageLocationName == null) {
                            break storageLocationNameMatches;
                        }
                    } else if (this$storageLocationName.equals(other$storageLocationName)) {
                        break storageLocationNameMatches;
                    }

                    return false;
                }

                Object this$materialId = this.getMaterialId();
                Object other$materialId = other.getMaterialId();
                if (this$materialId == null) {
                    if (other$materialId != null) {
                        return false;
                    }
                } else if (!this$materialId.equals(other$materialId)) {
                    return false;
                }

                materialNumberMatches: {
                    Object this$materialNumber = this.getMaterialNumber();
                    Object other$materialNumber = other.getMaterialNumber();
                    if (this$materialNumber == null) {
                        if (other$materialNumber == null) {
                            break materialNumberMatches;
                        }
                    } else if (this$materialNumber.equals(other$materialNumber)) {
                        break materialNumberMatches;
                    }

                    return false;
                }

                Object this$materialName = this.getMaterialName();
                Object other$materialName = other.getMaterialName();
                if (this$materialName == null) {
                    if (other$materialName != null) {
                        return false;
                    }
                } else if (!this$materialName.equals(other$materialName)) {
                    return false;
                }

                materialDescMatches: {
                    Object this$materialDesc = this.getMaterialDesc();
                    Object other$materialDesc = other.getMaterialDesc();
                    if (this$materialDesc == null) {
                        if (other$materialDesc == null) {
                            break materialDescMatches;
                        }
                    } else if (this$materialDesc.equals(other$materialDesc)) {
                        break materialDescMatches;
                    }

                    return false;
                }

                materialSpecMatches: {
                    Object this$materialSpec = this.getMaterialSpec();
                    Object other$materialSpec = other.getMaterialSpec();
                    if (this$materialSpec == null) {
                        if (other$materialSpec == null) {
                            break materialSpecMatches;
                        }
                    } else if (this$materialSpec.equals(other$materialSpec)) {
                        break materialSpecMatches;
                    }

                    return false;
                }

                materialGroupMatches: {
                    Object this$materialGroup = this.getMaterialGroup();
                    Object other$materialGroup = other.getMaterialGroup();
                    if (this$materialGroup == null) {
                        if (other$materialGroup == null) {
                            break materialGroupMatches;
                        }
                    } else if (this$materialGroup.equals(other$materialGroup)) {
                        break materialGroupMatches;
                    }

                    return false;
                }

                Object this$materialGroupName = this.getMaterialGroupName();
                Object other$materialGroupName = other.getMaterialGroupName();
                if (this$materialGroupName == null) {
                    if (other$materialGroupName != null) {
                        return false;
                    }
                } else if (!this$materialGroupName.equals(other$materialGroupName)) {
                    return false;
                }

                purchaseCycleMatches: {
                    Object this$purchaseCycle = this.getPurchaseCycle();
                    Object other$purchaseCycle = other.getPurchaseCycle();
                    if (this$purchaseCycle == null) {
                        if (other$purchaseCycle == null) {
                            break purchaseCycleMatches;
                        }
                    } else if (this$purchaseCycle.equals(other$purchaseCycle)) {
                        break purchaseCycleMatches;
                    }

                    return false;
                }

                purchaseTypeMatches: {
                    Object this$purchaseType = this.getPurchaseType();
                    Object other$purchaseType = other.getPurchaseType();
                    if (this$purchaseType == null) {
                        if (other$purchaseType == null) {
                            break purchaseTypeMatches;
                        }
                    } else if (this$purchaseType.equals(other$purchaseType)) {
                        break purchaseTypeMatches;
                    }

                    return false;
                }

                // Date.equals compares millisecond instants, so two dates on the same calendar day
                // but at different times compare unequal even though JSON would print them alike.
                requireDateMatches: {
                    Object this$requireDate = this.getRequireDate();
                    Object other$requireDate = other.getRequireDate();
                    if (this$requireDate == null) {
                        if (other$requireDate == null) {
                            break requireDateMatches;
                        }
                    } else if (this$requireDate.equals(other$requireDate)) {
                        break requireDateMatches;
                    }

                    return false;
                }

                // BigDecimal.equals also compares scale: quantities 5 and 5.00 make two items
                // unequal, although compareTo would call them equal.
                quantityMatches: {
                    Object this$quantity = this.getQuantity();
                    Object other$quantity = other.getQuantity();
                    if (this$quantity == null) {
                        if (other$quantity == null) {
                            break quantityMatches;
                        }
                    } else if (this$quantity.equals(other$quantity)) {
                        break quantityMatches;
                    }

                    return false;
                }

                // Target quantity is compared the same way, so a target stored as 100 and one
                // stored as 100.0 differ.
                Object this$targetQuantity = this.getTargetQuantity();
                Object other$targetQuantity = other.getTargetQuantity();
                if (this$targetQuantity == null) {
                    if (other$targetQuantity != null) {
                        return false;
                    }
                } else if (!this$targetQuantity.equals(other$targetQuantity)) {
                    return false;
                }

                quantityUnitMatches: {
                    Object this$quantityUnit = this.getQuantityUnit();
                    Object other$quantityUnit = other.getQuantityUnit();
                    if (this$quantityUnit == null) {
                        if (other$quantityUnit == null) {
                            break quantityUnitMatches;
                        }
                    } else if (this$quantityUnit.equals(other$quantityUnit)) {
                        break quantityUnitMatches;
                    }

                    return false;
                }

                Object this$minPackQuantity = this.getMinPackQuantity();
                Object other$minPackQuantity = other.getMinPackQuantity();
                if (this$minPackQuantity == null) {
                    if (other$minPackQuantity != null) {
                        return false;
                    }
                } else if (!this$minPackQuantity.equals(other$minPackQuantity)) {
                    return false;
                }

                minOrderQuantityMatches: {
                    Object this$minOrderQuantity = this.getMinOrderQuantity();
                    Object other$minOrderQuantity = other.getMinOrderQuantity();
                    if (this$minOrderQuantity == null) {
                        if (other$minOrderQuantity == null) {
                            break minOrderQuantityMatches;
                        }
                    } else if (this$minOrderQuantity.equals(other$minOrderQuantity)) {
                        break minOrderQuantityMatches;
                    }

                    return false;
                }

                // Price equality is exact on both value and scale; a price normalized to a
                // different scale on one side breaks equality even when the amount is the same.
                priceMatches: {
                    Object this$price = this.getPrice();
                    Object other$price = other.getPrice();
                    if (this$price == null) {
                        if (other$price == null) {
                            break priceMatches;
                        }
                    } else if (this$price.equals(other$price)) {
                        break priceMatches;
                    }

                    return false;
                }

                Object this$netPrice = this.getNetPrice();
                Object other$netPrice = other.getNetPrice();
                if (this$netPrice == null) {
                    if (other$netPrice != null) {
                        return false;
                    }
                } else if (!this$netPrice.equals(other$netPrice)) {
                    return false;
                }

                taxCodeMatches: {
                    Object this$taxCode = this.getTaxCode();
                    Object other$taxCode = other.getTaxCode();
                    if (this$taxCode == null) {
                        if (other$taxCode == null) {
                            break taxCodeMatches;
                        }
                    } else if (this$taxCode.equals(other$taxCode)) {
                        break taxCodeMatches;
                    }

                    return false;
                }

                // The tax rate is compared as text, so "13" and "13.0" count as different rates.
                Object this$taxRate = this.getTaxRate();
                Object other$taxRate = other.getTaxRate();
                if (this$taxRate == null) {
                    if (other$taxRate != null) {
                        return false;
                    }
                } else if (!this$taxRate.equals(other$taxRate)) {
                    return false;
                }

                priceUnitMatches: {
                    Object this$priceUnit = this.getPriceUnit();
                    Object other$priceUnit = other.getPriceUnit();
                    if (this$priceUnit == null) {
                        if (other$priceUnit == null) {
                            break priceUnitMatches;
                        }
                    } else if (this$priceUnit.equals(other$priceUnit)) {
                        break priceUnitMatches;
                    }

                    return false;
                }

                Object this$orderUnit = this.getOrderUnit();
                Object other$orderUnit = other.getOrderUnit();
                if (this$orderUnit == null) {
                    if (other$orderUnit != null) {
                        return false;
                    }
                } else if (!this$orderUnit.equals(other$orderUnit)) {
                    return false;
                }

                purchaseUnitMatches: {
                    Object this$purchaseUnit = this.getPurchaseUnit();
                    Object other$purchaseUnit = other.getPurchaseUnit();
                    if (this$purchaseUnit == null) {
                        if (other$purchaseUnit == null) {
                            break purchaseUnitMatches;
                        }
                    } else if (this$purchaseUnit.equals(other$purchaseUnit)) {
                        break purchaseUnitMatches;
                    }

                    return false;
                }

                currencyMatches: {
                    Object this$currency = this.getCurrency();
                    Object other$currency = other.getCurrency();
                    if (this$currency == null) {
                        if (other$currency == null) {
                            break currencyMatches;
                        }
                    } else if (this$currency.equals(other$currency)) {
                        break currencyMatches;
                    }

                    return false;
                }

                Object this$priceBase = this.getPriceBase();
                Object other$priceBase = other.getPriceBase();
                if (this$priceBase == null) {
                    if (other$priceBase != null) {
                        return false;
                    }
                } else if (!this$priceBase.equals(other$priceBase)) {
                    return false;
                }

                // The tax-inclusive amount shares the BigDecimal scale rule: 100.00 and 100.0 are
                // unequal.
                taxAmountMatches: {
                    Object this$taxAmount = this.getTaxAmount();
                    Object other$taxAmount = other.getTaxAmount();
                    if (this$taxAmount == null) {
                        if (other$taxAmount == null) {
                            break taxAmountMatches;
                        }
                    } else if (this$taxAmount.equals(other$taxAmount)) {
                        break taxAmountMatches;
                    }

                    return false;
                }

                netAmountMatches: {
                    Object this$netAmount = this.getNetAmount();
                    Object other$netAmount = other.getNetAmount();
                    if (this$netAmount == null) {
                        if (other$netAmount == null) {
                            break netAmountMatches;
                        }
                    } else if (this$netAmount.equals(other$netAmount)) {
                        break netAmountMatches;
                    }

                    return false;
                }

                sourceIdMatches: {
                    Object this$sourceId = this.getSourceId();
                    Object other$sourceId = other.getSourceId();
                    if (this$sourceId == null) {
                        if (other$sourceId == null) {
                            break sourceIdMatches;
                        }
                    } else if (this$sourceId.equals(other$sourceId)) {
                        break sourceIdMatches;
                    }

                    return false;
                }

                // The source line id is compared on its own; matching sourceId values do not make
                // two items equal if their line ids differ.
                Object this$sourceItemId = this.getSourceItemId();
                Object other$sourceItemId = other.getSourceItemId();
                if (this$sourceItemId == null) {
                    if (other$sourceItemId != null) {
                        return false;
                    }
                } else if (!this$sourceItemId.equals(other$sourceItemId)) {
                    return false;
                }

                sourceTypeMatches: {
                    Object this$sourceType = this.getSourceType();
                    Object other$sourceType = other.getSourceType();
                    if (this$sourceType == null) {
                        if (other$sourceType == null) {
                            break sourceTypeMatches;
                        }
                    } else if (this$sourceType.equals(other$sourceType)) {
                        break sourceTypeMatches;
                    }

                    return false;
                }

                Object this$sourceNumber = this.getSourceNumber();
                Object other$sourceNumber = other.getSourceNumber();
                if (this$sourceNumber == null) {
                    if (other$sourceNumber != null) {
                        return false;
                    }
                } else if (!this$sourceNumber.equals(other$sourceNumber)) {
                    return false;
                }

                sourceItemNumberMatches: {
                    Object this$sourceItemNumber = this.getSourceItemNumber();
                    Object other$sourceItemNumber = other.getSourceItemNumber();
                    if (this$sourceItemNumber == null) {
                        if (other$sourceItemNumber == null) {
                            break sourceItemNumberMatches;
                        }
                    } else if (this$sourceItemNumber.equals(other$sourceItemNumber)) {
                        break sourceItemNumberMatches;
                    }

                    return false;
                }

                purchaseRemarkMatches: {
                    Object this$purchaseRemark = this.getPurchaseRemark();
                    Object other$purchaseRemark = other.getPurchaseRemark();
                    if (this$purchaseRemark == null) {
                        if (other$purchaseRemark == null) {
                            break purchaseRemarkMatches;
                        }
                    } else if (this$purchaseRemark.equals(other$purchaseRemark)) {
                        break purchaseRemarkMatches;
                    }

                    return false;
                }

                Object this$supplierRemark = this.getSupplierRemark();
                Object other$supplierRemark = other.getSupplierRemark();
                if (this$supplierRemark == null) {
                    if (other$supplierRemark != null) {
                        return false;
                    }
                } else if (!this$supplierRemark.equals(other$supplierRemark)) {
                    return false;
                }

                // The document link ids are compared like ordinary data, so an item copied with a
                // new document id no longer equals its source.
                documentIdMatches: {
                    Object this$documentId = this.getDocumentId();
                    Object other$documentId = other.getDocumentId();
                    if (this$documentId == null) {
                        if (other$documentId == null) {
                            break documentIdMatches;
                        }
                    } else if (this$documentId.equals(other$documentId)) {
                        break documentIdMatches;
                    }

                    return false;
                }

                documentItemIdMatches: {
                    Object this$documentItemId = this.getDocumentItemId();
                    Object other$documentItemId = other.getDocumentItemId();
                    if (this$documentItemId == null) {
                        if (other$documentItemId == null) {
                            break documentItemIdMatches;
                        }
                    } else if (this$documentItemId.equals(other$documentItemId)) {
                        break documentItemIdMatches;
                    }

                    return false;
                }

                Object this$documentParentId = this.getDocumentParentId();
                Object other$documentParentId = other.getDocumentParentId();
                if (this$documentParentId == null) {
                    if (other$documentParentId != null) {
                        return false;
                    }
                } else if (!this$documentParentId.equals(other$documentParentId)) {
                    return false;
                }

                // The twenty fbk fields are compared one by one as exact Strings; an empty string
                // and null count as different values.
                fbk1Matches: {
                    Object this$fbk1 = this.getFbk1();
                    Object other$fbk1 = other.getFbk1();
                    if (this$fbk1 == null) {
                        if (other$fbk1 == null) {
                            break fbk1Matches;
                        }
                    } else if (this$fbk1.equals(other$fbk1)) {
                        break fbk1Matches;
                    }

                    return false;
                }

                fbk2Matches: {
                    Object this$fbk2 = this.getFbk2();
                    Object other$fbk2 = other.getFbk2();
                    if (this$fbk2 == null) {
                        if (other$fbk2 == null) {
                            break fbk2Matches;
                        }
                    } else if (this$fbk2.equals(other$fbk2)) {
                        break fbk2Matches;
                    }

                    return false;
                }

                fbk3Matches: {
                    Object this$fbk3 = this.getFbk3();
                    Object other$fbk3 = other.getFbk3();
                    if (this$fbk3 == null) {
                        if (other$fbk3 == null) {
                            break fbk3Matches;
                        }
                    } else if (this$fbk3.equals(other$fbk3)) {
                        break fbk3Matches;
                    }

                    return false;
                }

                // Compared in the plain if-else form; the result is the same as with the
                // labeled-block form used for its neighbours.
                Object this$fbk4 = this.getFbk4();
                Object other$fbk4 = other.getFbk4();
                if (this$fbk4 == null) {
                    if (other$fbk4 != null) {
                        return false;
                    }
                } else if (!this$fbk4.equals(other$fbk4)) {
                    return false;
                }

                fbk5Matches: {
                    Object this$fbk5 = this.getFbk5();
                    Object other$fbk5 = other.getFbk5();
                    if (this$fbk5 == null) {
                        if (other$fbk5 == null) {
                            break fbk5Matches;
                        }
                    } else if (this$fbk5.equals(other$fbk5)) {
                        break fbk5Matches;
                    }

                    return false;
                }

                Object this$fbk6 = this.getFbk6();
                Object other$fbk6 = other.getFbk6();
                if (this$fbk6 == null) {
                    if (other$fbk6 != null) {
                        return false;
                    }
                } else if (!this$fbk6.equals(other$fbk6)) {
                    return false;
                }

                fbk7Matches: {
                    Object this$fbk7 = this.getFbk7();
                    Object other$fbk7 = other.getFbk7();
                    if (this$fbk7 == null) {
                        if (other$fbk7 == null) {
                            break fbk7Matches;
                        }
                    } else if (this$fbk7.equals(other$fbk7)) {
                        break fbk7Matches;
                    }

                    return false;
                }

                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                fbk9Matches: {
                    Object this$fbk9 = this.getFbk9();
                    Object other$fbk9 = other.getFbk9();
                    if (this$fbk9 == null) {
                        if (other$fbk9 == null) {
                            break fbk9Matches;
                        }
                    } else if (this$fbk9.equals(other$fbk9)) {
                        break fbk9Matches;
                    }

                    return false;
                }

                Object this$fbk10 = this.getFbk10();
                Object other$fbk10 = other.getFbk10();
                if (this$fbk10 == null) {
                    if (other$fbk10 != null) {
                        return false;
                    }
                } else if (!this$fbk10.equals(other$fbk10)) {
                    return false;
                }

                fbk11Matches: {
                    Object this$fbk11 = this.getFbk11();
                    Object other$fbk11 = other.getFbk11();
                    if (this$fbk11 == null) {
                        if (other$fbk11 == null) {
                            break fbk11Matches;
                        }
                    } else if (this$fbk11.equals(other$fbk11)) {
                        break fbk11Matches;
                    }

                    return false;
                }

                Object this$fbk12 = this.getFbk12();
                Object other$fbk12 = other.getFbk12();
                if (this$fbk12 == null) {
                    if (other$fbk12 != null) {
                        return false;
                    }
                } else if (!this$fbk12.equals(other$fbk12)) {
                    return false;
                }

                fbk13Matches: {
                    Object this$fbk13 = this.getFbk13();
                    Object other$fbk13 = other.getFbk13();
                    if (this$fbk13 == null) {
                        if (other$fbk13 == null) {
                            break fbk13Matches;
                        }
                    } else if (this$fbk13.equals(other$fbk13)) {
                        break fbk13Matches;
                    }

                    return false;
                }

                fbk14Matches: {
                    Object this$fbk14 = this.getFbk14();
                    Object other$fbk14 = other.getFbk14();
                    if (this$fbk14 == null) {
                        if (other$fbk14 == null) {
                            break fbk14Matches;
                        }
                    } else if (this$fbk14.equals(other$fbk14)) {
                        break fbk14Matches;
                    }

                    return false;
                }

                Object this$fbk15 = this.getFbk15();
                Object other$fbk15 = other.getFbk15();
                if (this$fbk15 == null) {
                    if (other$fbk15 != null) {
                        return false;
                    }
                } else if (!this$fbk15.equals(other$fbk15)) {
                    return false;
                }

                fbk16Matches: {
                    Object this$fbk16 = this.getFbk16();
                    Object other$fbk16 = other.getFbk16();
                    if (this$fbk16 == null) {
                        if (other$fbk16 == null) {
                            break fbk16Matches;
                        }
                    } else if (this$fbk16.equals(other$fbk16)) {
                        break fbk16Matches;
                    }

                    return false;
                }

                Object this$fbk17 = this.getFbk17();
                Object other$fbk17 = other.getFbk17();
                if (this$fbk17 == null) {
                    if (other$fbk17 != null) {
                        return false;
                    }
                } else if (!this$fbk17.equals(other$fbk17)) {
                    return false;
                }

                fbk18Matches: {
                    Object this$fbk18 = this.getFbk18();
                    Object other$fbk18 = other.getFbk18();
                    if (this$fbk18 == null) {
                        if (other$fbk18 == null) {
                            break fbk18Matches;
                        }
                    } else if (this$fbk18.equals(other$fbk18)) {
                        break fbk18Matches;
                    }

                    return false;
                }

                fbk19Matches: {
                    Object this$fbk19 = this.getFbk19();
                    Object other$fbk19 = other.getFbk19();
                    if (this$fbk19 == null) {
                        if (other$fbk19 == null) {
                            break fbk19Matches;
                        }
                    } else if (this$fbk19.equals(other$fbk19)) {
                        break fbk19Matches;
                    }

                    return false;
                }

                Object this$fbk20 = this.getFbk20();
                Object other$fbk20 = other.getFbk20();
                if (this$fbk20 == null) {
                    if (other$fbk20 != null) {
                        return false;
                    }
                } else if (!this$fbk20.equals(other$fbk20)) {
                    return false;
                }

                // extendField is compared as one whole String, so two texts holding the same
                // content in a different order or spacing count as different.
                extendFieldMatches: {
                    Object this$extendField = this.getExtendField();
                    Object other$extendField = other.getExtendField();
                    if (this$extendField == null) {
                        if (other$extendField == null) {
                            break extendFieldMatches;
                        }
                    } else if (this$extendField.equals(other$extendField)) {
                        break extendFieldMatches;
                    }

                    return false;
                }

                // serviceType, invoiceType, ticketStatus and invoiceServiceType follow the fbk
                // block here, matching their place in toString and hashCode rather than their
                // place in the field declarations.
                Object this$serviceType = this.getServiceType();
                Object other$serviceType = other.getServiceType();
                if (this$serviceType == null) {
                    if (other$serviceType != null) {
                        return false;
                    }
                } else if (!this$serviceType.equals(other$serviceType)) {
                    return false;
                }

                invoiceTypeMatches: {
                    Object this$invoiceType = this.getInvoiceType();
                    Object other$invoiceType = other.getInvoiceType();
                    if (this$invoiceType == null) {
                        if (other$invoiceType == null) {
                            break invoiceTypeMatches;
                        }
                    } else if (this$invoiceType.equals(other$invoiceType)) {
                        break invoiceTypeMatches;
                    }

                    return false;
                }

                ticketStatusMatches: {
                    Object this$ticketStatus = this.getTicketStatus();
                    Object other$ticketStatus = other.getTicketStatus();
                    if (this$ticketStatus == null) {
                        if (other$ticketStatus == null) {
                            break ticketStatusMatches;
                        }
                    } else if (this$ticketStatus.equals(other$ticketStatus)) {
                        break ticketStatusMatches;
                    }

                    return false;
                }

                Object this$invoiceServiceType = this.getInvoiceServiceType();
                Object other$invoiceServiceType = other.getInvoiceServiceType();
                if (this$invoiceServiceType == null) {
                    if (other$invoiceServiceType != null) {
                        return false;
                    }
                } else if (!this$invoiceServiceType.equals(other$invoiceServiceType)) {
                    return false;
                }

                // From here the three groups of contract terms are compared in declaration order:
                // main contract, first batch, then current.
                mainContractNumberMatches: {
                    Object this$mainContractNumber = this.getMainContractNumber();
                    Object other$mainContractNumber = other.getMainContractNumber();
                    if (this$mainContractNumber == null) {
                        if (other$mainContractNumber == null) {
                            break mainContractNumberMatches;
                        }
                    } else if (this$mainContractNumber.equals(other$mainContractNumber)) {
                        break mainContractNumberMatches;
                    }

                    return false;
                }

                Object this$mainContractPaymentMethod = this.getMainContractPaymentMethod();
                Object other$mainContractPaymentMethod = other.getMainContractPaymentMethod();
                if (this$mainContractPaymentMethod == null) {
                    if (other$mainContractPaymentMethod != null) {
                        return false;
                    }
                } else if (!this$mainContractPaymentMethod.equals(other$mainContractPaymentMethod)) {
                    return false;
                }

                Object this$mainContractAcceptanceRatioDescription = this.getMainContractAcceptanceRatioDescription();
                Object other$mainContractAcceptanceRatioDescription = other.getMainContractAcceptanceRatioDescription();
                if (this$mainContractAcceptanceRatioDescription == null) {
                    if (other$mainContractAcceptanceRatioDescription != null) {
                        return false;
                    }
                } else if (!this$mainContractAcceptanceRatioDescription.equals(other$mainContractAcceptanceRatioDescription)) {
                    return false;
                }

                mainContractReturnConditionsMatches: {
                    Object this$mainContractReturnConditions = this.getMainContractReturnConditions();
                    Object other$mainContractReturnConditions = other.getMainContractReturnConditions();
                    if (this$mainContractReturnConditions == null) {
                        if (other$mainContractReturnConditions == null) {
                            break mainContractReturnConditionsMatches;
                        }
                    } else if (this$mainContractReturnConditions.equals(other$mainContractReturnConditions)) {
                        break mainContractReturnConditionsMatches;
                    }

                    return false;
                }

                Object this$mainContractReturnConditionsDescription = this.getMainContractReturnConditionsDescription();
                Object other$mainContractReturnConditionsDescription = other.getMainContractReturnConditionsDescription();
                if (this$mainContractReturnConditionsDescription == null) {
                    if (other$mainContractReturnConditionsDescription != null) {
                        return false;
                    }
                } else if (!this$mainContractReturnConditionsDescription.equals(other$mainContractReturnConditionsDescription)) {
                    return false;
                }

                mainContractSettlementMethodMatches: {
                    Object this$mainContractSettlementMethod = this.getMainContractSettlementMethod();
                    Object other$mainContractSettlementMethod = other.getMainContractSettlementMethod();
                    if (this$mainContractSettlementMethod == null) {
                        if (other$mainContractSettlementMethod == null) {
                            break mainContractSettlementMethodMatches;
                        }
                    } else if (this$mainContractSettlementMethod.equals(other$mainContractSettlementMethod)) {
                        break mainContractSettlementMethodMatches;
                    }

                    return false;
                }

                Object this$firstBatchContractNumber = this.getFirstBatchContractNumber();
                Object other$firstBatchContractNumber = other.getFirstBatchContractNumber();
                if (this$firstBatchContractNumber == null) {
                    if (other$firstBatchContractNumber != null) {
                        return false;
                    }
                } else if (!this$firstBatchContractNumber.equals(other$firstBatchContractNumber)) {
                    return false;
                }

                firstPaymentMethodMatches: {
                    Object this$firstPaymentMethod = this.getFirstPaymentMethod();
                    Object other$firstPaymentMethod = other.getFirstPaymentMethod();
                    if (this$firstPaymentMethod == null) {
                        if (other$firstPaymentMethod == null) {
                            break firstPaymentMethodMatches;
                        }
                    } else if (this$firstPaymentMethod.equals(other$firstPaymentMethod)) {
                        break firstPaymentMethodMatches;
                    }

                    return false;
                }

                // Here the label sits on its own line above the block; the behaviour is the same
                // as for the single-line labels above.
                firstAcceptanceRatioDescriptionMatches:
                {
                    Object this$firstAcceptanceRatioDescription = this.getFirstAcceptanceRatioDescription();
                    Object other$firstAcceptanceRatioDescription = other.getFirstAcceptanceRatioDescription();
                    if (this$firstAcceptanceRatioDescription == null) {
                        if (other$firstAcceptanceRatioDescription == null) {
                            break firstAcceptanceRatioDescriptionMatches;
                        }
                    } else if (this$firstAcceptanceRatioDescription.equals(other$firstAcceptanceRatioDescription)) {
                        break firstAcceptanceRatioDescriptionMatches;
                    }

                    return false;
                }

                firstReturnConditionsMatches:
                {
                    Object this$firstReturnConditions = this.getFirstReturnConditions();
                    Object other$firstReturnConditions = other.getFirstReturnConditions();
                    if (this$firstReturnConditions == null) {
                        if (other$firstReturnConditions == null) {
                            break firstReturnConditionsMatches;
                        }
                    } else if (this$firstReturnConditions.equals(other$firstReturnConditions)) {
                        break firstReturnConditionsMatches;
                    }

                    return false;
                }

                Object this$firstReturnConditionsDescription = this.getFirstReturnConditionsDescription();
                Object other$firstReturnConditionsDescription = other.getFirstReturnConditionsDescription();
                if (this$firstReturnConditionsDescription == null) {
                    if (other$firstReturnConditionsDescription != null) {
                        return false;
                    }
                } else if (!this$firstReturnConditionsDescription.equals(other$firstReturnConditionsDescription)) {
                    return false;
                }

                firstSettlementMethodMatches:
                {
                    Object this$firstSettlementMethod = this.getFirstSettlementMethod();
                    Object other$firstSettlementMethod = other.getFirstSettlementMethod();
                    if (this$firstSettlementMethod == null) {
                        if (other$firstSettlementMethod == null) {
                            break firstSettlementMethodMatches;
                        }
                    } else if (this$firstSettlementMethod.equals(other$firstSettlementMethod)) {
                        break firstSettlementMethodMatches;
                    }

                    return false;
                }

                currentPaymentMethodMatches:
                {
                    Object this$currentPaymentMethod = this.getCurrentPaymentMethod();
                    Object other$currentPaymentMethod = other.getCurrentPaymentMethod();
                    if (this$currentPaymentMethod == null) {
                        if (other$currentPaymentMethod == null) {
                            break currentPaymentMethodMatches;
                        }
                    } else if (this$currentPaymentMethod.equals(other$currentPaymentMethod)) {
                        break currentPaymentMethodMatches;
                    }

                    return false;
                }

                Object this$currentAcceptanceRatioDescription = this.getCurrentAcceptanceRatioDescription();
                Object other$currentAcceptanceRatioDescription = other.getCurrentAcceptanceRatioDescription();
                if (this$currentAcceptanceRatioDescription == null) {
                    if (other$currentAcceptanceRatioDescription != null) {
                        return false;
                    }
                } else if (!this$currentAcceptanceRatioDescription.equals(other$currentAcceptanceRatioDescription)) {
                    return false;
                }

                currentReturnConditionsMatches:
                {
                    Object this$currentReturnConditions = this.getCurrentReturnConditions();
                    Object other$currentReturnConditions = other.getCurrentReturnConditions();
                    if (this$currentReturnConditions == null) {
                        if (other$currentReturnConditions == null) {
                            break currentReturnConditionsMatches;
                        }
                    } else if (this$currentReturnConditions.equals(other$currentReturnConditions)) {
                        break currentReturnConditionsMatches;
                    }

                    return false;
                }

                Object this$currentReturnConditionsDescription = this.getCurrentReturnConditionsDescription();
                Object other$currentReturnConditionsDescription = other.getCurrentReturnConditionsDescription();
                if (this$currentReturnConditionsDescription == null) {
                    if (other$currentReturnConditionsDescription != null) {
                        return false;
                    }
                } else if (!this$currentReturnConditionsDescription.equals(other$currentReturnConditionsDescription)) {
                    return false;
                }

                currentSettlementMethodMatches:
                {
                    Object this$currentSettlementMethod = this.getCurrentSettlementMethod();
                    Object other$currentSettlementMethod = other.getCurrentSettlementMethod();
                    if (this$currentSettlementMethod == null) {
                        if (other$currentSettlementMethod == null) {
                            break currentSettlementMethodMatches;
                        }
                    } else if (this$currentSettlementMethod.equals(other$currentSettlementMethod)) {
                        break currentSettlementMethodMatches;
                    }

                    return false;
                }

                firstBatchImageDisplayMatches:
                {
                    Object this$firstBatchImageDisplay = this.getFirstBatchImageDisplay();
                    Object other$firstBatchImageDisplay = other.getFirstBatchImageDisplay();
                    if (this$firstBatchImageDisplay == null) {
                        if (other$firstBatchImageDisplay == null) {
                            break firstBatchImageDisplayMatches;
                        }
                    } else if (this$firstBatchImageDisplay.equals(other$firstBatchImageDisplay)) {
                        break firstBatchImageDisplayMatches;
                    }

                    return false;
                }

                Object this$currentAttachmentImageDisplay = this.getCurrentAttachmentImageDisplay();
                Object other$currentAttachmentImageDisplay = other.getCurrentAttachmentImageDisplay();
                if (this$currentAttachmentImageDisplay == null) {
                    if (other$currentAttachmentImageDisplay != null) {
                        return false;
                    }
                } else if (!this$currentAttachmentImageDisplay.equals(other$currentAttachmentImageDisplay)) {
                    return false;
                }

                paymentSupplierMatches:
                {
                    Object this$paymentSupplier = this.getPaymentSupplier();
                    Object other$paymentSupplier = other.getPaymentSupplier();
                    if (this$paymentSupplier == null) {
                        if (other$paymentSupplier == null) {
                            break paymentSupplierMatches;
                        }
                    } else if (this$paymentSupplier.equals(other$paymentSupplier)) {
                        break paymentSupplierMatches;
                    }

                    return false;
                }

                Object this$categoryManager = this.getCategoryManager();
                Object other$categoryManager = other.getCategoryManager();
                if (this$categoryManager == null) {
                    if (other$categoryManager != null) {
                        return false;
                    }
                } else if (!this$categoryManager.equals(other$categoryManager)) {
                    return false;
                }

                // The rebate price fields follow the BigDecimal scale rule: retail prices of 9.9
                // and 9.90 make two items unequal.
                retailPriceMatches:
                {
                    Object this$retailPrice = this.getRetailPrice();
                    Object other$retailPrice = other.getRetailPrice();
                    if (this$retailPrice == null) {
                        if (other$retailPrice == null) {
                            break retailPriceMatches;
                        }
                    } else if (this$retailPrice.equals(other$retailPrice)) {
                        break retailPriceMatches;
                    }

                    return false;
                }

                channelPurchasePriceMatches:
                {
                    Object this$channelPurchasePrice = this.getChannelPurchasePrice();
                    Object other$channelPurchasePrice = other.getChannelPurchasePrice();
                    if (this$channelPurchasePrice == null) {
                        if (other$channelPurchasePrice == null) {
                            break channelPurchasePriceMatches;
                        }
                    } else if (this$channelPurchasePrice.equals(other$channelPurchasePrice)) {
                        break channelPurchasePriceMatches;
                    }

                    return false;
                }

                Object this$agreementAuditPrice = this.getAgreementAuditPrice();
                Object other$agreementAuditPrice = other.getAgreementAuditPrice();
                if (this$agreementAuditPrice == null) {
                    if (other$agreementAuditPrice != null) {
                        return false;
                    }
                } else if (!this$agreementAuditPrice.equals(other$agreementAuditPrice)) {
                    return false;
                }

                agreementUnitPriceMatches:
                {
                    Object this$agreementUnitPrice = this.getAgreementUnitPrice();
                    Object other$agreementUnitPrice = other.getAgreementUnitPrice();
                    if (this$agreementUnitPrice == null) {
                        if (other$agreementUnitPrice == null) {
                            break agreementUnitPriceMatches;
                        }
                    } else if (this$agreementUnitPrice.equals(other$agreementUnitPrice)) {
                        break agreementUnitPriceMatches;
                    }

                    return false;
                }

                Object this$lastYearAgreementPrice = this.getLastYearAgreementPrice();
                Object other$lastYearAgreementPrice = other.getLastYearAgreementPrice();
                if (this$lastYearAgreementPrice == null) {
                    if (other$lastYearAgreementPrice != null) {
                        return false;
                    }
                } else if (!this$lastYearAgreementPrice.equals(other$lastYearAgreementPrice)) {
                    return false;
                }

                // conversionFactor is compared as stored; a factor of 1 and 1.0 differ under
                // BigDecimal.equals.
                conversionFactorMatches:
                {
                    Object this$conversionFactor = this.getConversionFactor();
                    Object other$conversionFactor = other.getConversionFactor();
                    if (this$conversionFactor == null) {
                        if (other$conversionFactor == null) {
                            break conversionFactorMatches;
                        }
                    } else if (this$conversionFactor.equals(other$conversionFactor)) {
                        break conversionFactorMatches;
                    }

                    return false;
                }

                Object this$singleAgreementQuantity = this.getSingleAgreementQuantity();
                Object other$singleAgreementQuantity = other.getSingleAgreementQuantity();
                if (this$singleAgreementQuantity == null) {
                    if (other$singleAgreementQuantity != null) {
                        return false;
                    }
                } else if (!this$singleAgreementQuantity.equals(other$singleAgreementQuantity)) {
                    return false;
                }

                combinationComplianceQuantityAmountMatches:
                {
                    Object this$combinationComplianceQuantityAmount = this.getCombinationComplianceQuantityAmount();
                    Object other$combinationComplianceQuantityAmount = other.getCombinationComplianceQuantityAmount();
                    if (this$combinationComplianceQuantityAmount == null) {
                        if (other$combinationComplianceQuantityAmount == null) {
                            break combinationComplianceQuantityAmountMatches;
                        }
                    } else if (this$combinationComplianceQuantityAmount.equals(other$combinationComplianceQuantityAmount)) {
                        break combinationComplianceQuantityAmountMatches;
                    }

                    return false;
                }

                Object this$combinationComplianceRate = this.getCombinationComplianceRate();
                Object other$combinationComplianceRate = other.getCombinationComplianceRate();
                if (this$combinationComplianceRate == null) {
                    if (other$combinationComplianceRate != null) {
                        return false;
                    }
                } else if (!this$combinationComplianceRate.equals(other$combinationComplianceRate)) {
                    return false;
                }

                rebateCycleMatches:
                {
                    Object this$rebateCycle = this.getRebateCycle();
                    Object other$rebateCycle = other.getRebateCycle();
                    if (this$rebateCycle == null) {
                        if (other$rebateCycle == null) {
                            break rebateCycleMatches;
                        }
                    } else if (this$rebateCycle.equals(other$rebateCycle)) {
                        break rebateCycleMatches;
                    }

                    return false;
                }

                Object this$rebateType = this.getRebateType();
                Object other$rebateType = other.getRebateType();
                if (this$rebateType == null) {
                    if (other$rebateType != null) {
                        return false;
                    }
                } else if (!this$rebateType.equals(other$rebateType)) {
                    return false;
                }

                ladderTypeMatches:
                {
                    Object this$ladderType = this.getLadderType();
                    Object other$ladderType = other.getLadderType();
                    if (this$ladderType == null) {
                        if (other$ladderType == null) {
                            break ladderTypeMatches;
                        }
                    } else if (this$ladderType.equals(other$ladderType)) {
                        break ladderTypeMatches;
                    }

                    return false;
                }

                Object this$calculationForm = this.getCalculationForm();
                Object other$calculationForm = other.getCalculationForm();
                if (this$calculationForm == null) {
                    if (other$calculationForm != null) {
                        return false;
                    }
                } else if (!this$calculationForm.equals(other$calculationForm)) {
                    return false;
                }

                taxStatusMatches:
                {
                    Object this$taxStatus = this.getTaxStatus();
                    Object other$taxStatus = other.getTaxStatus();
                    if (this$taxStatus == null) {
                        if (other$taxStatus == null) {
                            break taxStatusMatches;
                        }
                    } else if (this$taxStatus.equals(other$taxStatus)) {
                        break taxStatusMatches;
                    }

                    return false;
                }

                Object this$remarks = this.getRemarks();
                Object other$remarks = other.getRemarks();
                if (this$remarks == null) {
                    if (other$remarks != null) {
                        return false;
                    }
                } else if (!this$remarks.equals(other$remarks)) {
                    return false;
                }

                calculationUnitMatches:
                {
                    Object this$calculationUnit = this.getCalculationUnit();
                    Object other$calculationUnit = other.getCalculationUnit();
                    if (this$calculationUnit == null) {
                        if (other$calculationUnit == null) {
                            break calculationUnitMatches;
                        }
                    } else if (this$calculationUnit.equals(other$calculationUnit)) {
                        break calculationUnitMatches;
                    }

                    return false;
                }

                Object this$complianceMethod = this.getComplianceMethod();
                Object other$complianceMethod = other.getComplianceMethod();
                if (this$complianceMethod == null) {
                    if (other$complianceMethod != null) {
                        return false;
                    }
                } else if (!this$complianceMethod.equals(other$complianceMethod)) {
                    return false;
                }

                complianceAdditionalConditionsAMatches:
                {
                    Object this$complianceAdditionalConditionsA = this.getComplianceAdditionalConditionsA();
                    Object other$complianceAdditionalConditionsA = other.getComplianceAdditionalConditionsA();
                    if (this$complianceAdditionalConditionsA == null) {
                        if (other$complianceAdditionalConditionsA == null) {
                            break complianceAdditionalConditionsAMatches;
                        }
                    } else if (this$complianceAdditionalConditionsA.equals(other$complianceAdditionalConditionsA)) {
                        break complianceAdditionalConditionsAMatches;
                    }

                    return false;
                }

                Object this$complianceAdditionalConditionsB = this.getComplianceAdditionalConditionsB();
                Object other$complianceAdditionalConditionsB = other.getComplianceAdditionalConditionsB();
                if (this$complianceAdditionalConditionsB == null) {
                    if (other$complianceAdditionalConditionsB != null) {
                        return false;
                    }
                } else if (!this$complianceAdditionalConditionsB.equals(other$complianceAdditionalConditionsB)) {
                    return false;
                }

                combinationCodeMatches:
                {
                    Object this$combinationCode = this.getCombinationCode();
                    Object other$combinationCode = other.getCombinationCode();
                    if (this$combinationCode == null) {
                        if (other$combinationCode == null) {
                            break combinationCodeMatches;
                        }
                    } else if (this$combinationCode.equals(other$combinationCode)) {
                        break combinationCodeMatches;
                    }

                    return false;
                }

                Object this$ruleCode = this.getRuleCode();
                Object other$ruleCode = other.getRuleCode();
                if (this$ruleCode == null) {
                    if (other$ruleCode != null) {
                        return false;
                    }
                } else if (!this$ruleCode.equals(other$ruleCode)) {
                    return false;
                }

                rebateStandardMatches:
                {
                    Object this$rebateStandard = this.getRebateStandard();
                    Object other$rebateStandard = other.getRebateStandard();
                    if (this$rebateStandard == null) {
                        if (other$rebateStandard == null) {
                            break rebateStandardMatches;
                        }
                    } else if (this$rebateStandard.equals(other$rebateStandard)) {
                        break rebateStandardMatches;
                    }

                    return false;
                }

                // The ladder flag is compared as a plain String, so differences in case or spacing
                // between two flag values make the items unequal.
                Object this$ladder = this.getLadder();
                Object other$ladder = other.getLadder();
                if (this$ladder == null) {
                    if (other$ladder != null) {
                        return false;
                    }
                } else if (!this$ladder.equals(other$ladder)) {
                    return false;
                }

                // targetAmount is a String, so "100" and "100.00" compare unequal here even though
                // they name the same number.
                targetAmountMatches:
                {
                    Object this$targetAmount = this.getTargetAmount();
                    Object other$targetAmount = other.getTargetAmount();
                    if (this$targetAmount == null) {
                        if (other$targetAmount == null) {
                            break targetAmountMatches;
                        }
                    } else if (this$targetAmount.equals(other$targetAmount)) {
                        break targetAmountMatches;
                    }

                    return false;
                }

                rebateAdditionalStandardMatches:
                {
                    Object this$rebateAdditionalStandard = this.getRebateAdditionalStandard();
                    Object other$rebateAdditionalStandard = other.getRebateAdditionalStandard();
                    if (this$rebateAdditionalStandard == null) {
                        if (other$rebateAdditionalStandard == null) {
                            break rebateAdditionalStandardMatches;
                        }
                    } else if (this$rebateAdditionalStandard.equals(other$rebateAdditionalStandard)) {
                        break rebateAdditionalStandardMatches;
                    }

                    return false;
                }

                Object this$purchaseChannel = this.getPurchaseChannel();
                Object other$purchaseChannel = other.getPurchaseChannel();
                if (this$purchaseChannel == null) {
                    if (other$purchaseChannel != null) {
                        return false;
                    }
                } else if (!this$purchaseChannel.equals(other$purchaseChannel)) {
                    return false;
                }

                purchaseChannelCodeMatches:
                {
                    Object this$purchaseChannelCode = this.getPurchaseChannelCode();
                    Object other$purchaseChannelCode = other.getPurchaseChannelCode();
                    if (this$purchaseChannelCode == null) {
                        if (other$purchaseChannelCode == null) {
                            break purchaseChannelCodeMatches;
                        }
                    } else if (this$purchaseChannelCode.equals(other$purchaseChannelCode)) {
                        break purchaseChannelCodeMatches;
                    }

                    return false;
                }

                Object this$accountingIndicator = this.getAccountingIndicator();
                Object other$accountingIndicator = other.getAccountingIndicator();
                if (this$accountingIndicator == null) {
                    if (other$accountingIndicator != null) {
                        return false;
                    }
                } else if (!this$accountingIndicator.equals(other$accountingIndicator)) {
                    return false;
                }

                rebateCollectionSubjectMatches:
                {
                    Object this$rebateCollectionSubject = this.getRebateCollectionSubject();
                    Object other$rebateCollectionSubject = other.getRebateCollectionSubject();
                    if (this$rebateCollectionSubject == null) {
                        if (other$rebateCollectionSubject == null) {
                            break rebateCollectionSubjectMatches;
                        }
                    } else if (this$rebateCollectionSubject.equals(other$rebateCollectionSubject)) {
                        break rebateCollectionSubjectMatches;
                    }

                    return false;
                }

                // The scope String is compared exactly, so two values naming the same options in a
                // different order compare unequal.
                Object this$policyCompanyScope = this.getPolicyCompanyScope();
                Object other$policyCompanyScope = other.getPolicyCompanyScope();
                if (this$policyCompanyScope == null) {
                    if (other$policyCompanyScope != null) {
                        return false;
                    }
                } else if (!this$policyCompanyScope.equals(other$policyCompanyScope)) {
                    return false;
                }

                policyChannelScopeMatches:
                {
                    Object this$policyChannelScope = this.getPolicyChannelScope();
                    Object other$policyChannelScope = other.getPolicyChannelScope();
                    if (this$policyChannelScope == null) {
                        if (other$policyChannelScope == null) {
                            break policyChannelScopeMatches;
                        }
                    } else if (this$policyChannelScope.equals(other$policyChannelScope)) {
                        break policyChannelScopeMatches;
                    }

                    return false;
                }

                Object this$targetWarehouseCompany = this.getTargetWarehouseCompany();
                Object other$targetWarehouseCompany = other.getTargetWarehouseCompany();
                if (this$targetWarehouseCompany == null) {
                    if (other$targetWarehouseCompany != null) {
                        return false;
                    }
                } else if (!this$targetWarehouseCompany.equals(other$targetWarehouseCompany)) {
                    return false;
                }

                targetWarehouseCompanyCodeMatches:
                {
                    Object this$targetWarehouseCompanyCode = this.getTargetWarehouseCompanyCode();
                    Object other$targetWarehouseCompanyCode = other.getTargetWarehouseCompanyCode();
                    if (this$targetWarehouseCompanyCode == null) {
                        if (other$targetWarehouseCompanyCode == null) {
                            break targetWarehouseCompanyCodeMatches;
                        }
                    } else if (this$targetWarehouseCompanyCode.equals(other$targetWarehouseCompanyCode)) {
                        break targetWarehouseCompanyCodeMatches;
                    }

                    return false;
                }

                // paymentClause is the last field checked; it sits early in the declarations but
                // last in equals, hashCode and toString.
                Object this$paymentClause = this.getPaymentClause();
                Object other$paymentClause = other.getPaymentClause();
                if (this$paymentClause == null) {
                    if (other$paymentClause != null) {
                        return false;
                    }
                } else if (!this$paymentClause.equals(other$paymentClause)) {
                    return false;
                }

                // Reached only when every compared field matched or was null on both sides.
                return true;
            }
        }
    }

    /**
     * Returns true for any SaleContractItem, subclasses included; a subclass that adds fields can
     * override this so its instances refuse equality with plain items.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleContractItem;
    }

    /**
     * Mixes each field's hash in the same order that equals compares them, so items that are equal
     * always share a hash. Changing any field on an item stored as a HashMap key or in a HashSet
     * changes its hash and leaves it in the wrong bucket.
     */
    public int hashCode() {
        int PRIME = 59;
        // Starts from 1 and, for each field, multiplies by 59 and adds the field's hash, or 43
        // when the field is null.
        int result = 1;
        Object $relationId = this.getRelationId();
        // For an item whose first two fields are null: 1*59+43 = 102 after relationId, then
        // 102*59+43 = 6061 after headId.
        result = result * 59 + ($relationId == null ? 43 : $relationId.hashCode());
        Object $headId = this.getHeadId();
        // Int arithmetic wraps silently on overflow, which happens after only a handful of fields;
        // the wrapped value is still consistent between calls.
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        Object $factory = this.getFactory();
        result = result * 59 + ($factory == null ? 43 : $factory.hashCode());
        Object $factoryName = this.getFactoryName();
        result = result * 59 + ($factoryName == null ? 43 : $factoryName.hashCode());
        Object $storageLocation = this.getStorageLocation();
        result = result * 59 + ($storageLocation == null ? 43 : $storageLocation.hashCode());
        Object $storageLocationName = this.getStorageLocationName();
        result = result * 59 + ($storageLocationName == null ? 43 : $storageLocationName.hashCode());
        Object $materialId = this.getMaterialId();
        result = result * 59 + ($materialId == null ? 43 : $materialId.hashCode());
        Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        Object $materialDesc = this.getMaterialDesc();
        result = result * 59 + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        Object $materialSpec = this.getMaterialSpec();
        result = result * 59 + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        Object $materialGroup = this.getMaterialGroup();
        result = result * 59 + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        Object $materialGroupName = this.getMaterialGroupName();
        result = result * 59 + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        Object $purchaseCycle = this.getPurchaseCycle();
        result = result * 59 + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        Object $purchaseType = this.getPurchaseType();
        result = result * 59 + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        Object $requireDate = this.getRequireDate();
        // Date.hashCode is derived from the stored milliseconds, so mutating the Date returned by
        // getRequireDate changes this item's hash.
        result = result * 59 + ($requireDate == null ? 43 : $requireDate.hashCode());
        Object $quantity = this.getQuantity();
        // BigDecimal.hashCode depends on scale as well as value, so 5 and 5.00 hash differently,
        // which is consistent with equals treating them as unequal.
        result = result * 59 + ($quantity == null ? 43 : $quantity.hashCode());
        Object $targetQuantity = this.getTargetQuantity();
        result = result * 59 + ($targetQuantity == null ? 43 : $targetQuantity.hashCode());
        Object $quantityUnit = this.getQuantityUnit();
        result = result * 59 + ($quantityUnit == null ? 43 : $quantityUnit.hashCode());
        Object $minPackQuantity = this.getMinPackQuantity();
        result = result * 59 + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * 59 + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        Object $price = this.getPrice();
        // The price hash follows the same scale rule, so normalizing a price's scale after
        // insertion into a hash set makes the item unfindable there.
        result = result * 59 + ($price == null ? 43 : $price.hashCode());
        Object $netPrice = this.getNetPrice();
        result = result * 59 + ($netPrice == null ? 43 : $netPrice.hashCode());
        Object $taxCode = this.getTaxCode();
        result = result * 59 + ($taxCode == null ? 43 : $taxCode.hashCode());
        Object $taxRate = this.getTaxRate();
        result = result * 59 + ($taxRate == null ? 43 : $taxRate.hashCode());
        Object $priceUnit = this.getPriceUnit();
        result = result * 59 + ($priceUnit == null ? 43 : $priceUnit.hashCode());
        Object $orderUnit = this.getOrderUnit();
        result = result * 59 + ($orderUnit == null ? 43 : $orderUnit.hashCode());
        Object $purchaseUnit = this.getPurchaseUnit();
        result = result * 59 + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        Object $currency = this.getCurrency();
        result = result * 59 + ($currency == null ? 43 : $currency.hashCode());
        Object $priceBase = this.getPriceBase();
        result = result * 59 + ($priceBase == null ? 43 : $priceBase.hashCode());
        Object $taxAmount = this.getTaxAmount();
        result = result * 59 + ($taxAmount == null ? 43 : $taxAmount.hashCode());
        Object $netAmount = this.getNetAmount();
        result = result * 59 + ($netAmount == null ? 43 : $netAmount.hashCode());
        Object $sourceId = this.getSourceId();
        result = result * 59 + ($sourceId == null ? 43 : $sourceId.hashCode());
        Object $sourceItemId = this.getSourceItemId();
        result = result * 59 + ($sourceItemId == null ? 43 : $sourceItemId.hashCode());
        Object $sourceType = this.getSourceType();
        result = result * 59 + ($sourceType == null ? 43 : $sourceType.hashCode());
        Object $sourceNumber = this.getSourceNumber();
        result = result * 59 + ($sourceNumber == null ? 43 : $sourceNumber.hashCode());
        Object $sourceItemNumber = this.getSourceItemNumber();
        result = result * 59 + ($sourceItemNumber == null ? 43 : $sourceItemNumber.hashCode());
        Object $purchaseRemark = this.getPurchaseRemark();
        result = result * 59 + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        Object $supplierRemark = this.getSupplierRemark();
        result = result * 59 + ($supplierRemark == null ? 43 : $supplierRemark.hashCode());
        Object $documentId = this.getDocumentId();
        result = result * 59 + ($documentId == null ? 43 : $documentId.hashCode());
        Object $documentItemId = this.getDocumentItemId();
        result = result * 59 + ($documentItemId == null ? 43 : $documentItemId.hashCode());
        Object $documentParentId = this.getDocumentParentId();
        result = result * 59 + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        Object $fbk1 = this.getFbk1();
        // Each fbk field adds its String hash, or 43 when null; an empty string hashes to 0, not
        // 43, so blank and null also differ here.
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $fbk11 = this.getFbk11();
        result = result * 59 + ($fbk11 == null ? 43 : $fbk11.hashCode());
        Object $fbk12 = this.getFbk12();
        result = result * 59 + ($fbk12 == null ? 43 : $fbk12.hashCode());
        Object $fbk13 = this.getFbk13();
        result = result * 59 + ($fbk13 == null ? 43 : $fbk13.hashCode());
        Object $fbk14 = this.getFbk14();
        result = result * 59 + ($fbk14 == null ? 43 : $fbk14.hashCode());
        Object $fbk15 = this.getFbk15();
        result = result * 59 + ($fbk15 == null ? 43 : $fbk15.hashCode());
        Object $fbk16 = this.getFbk16();
        result = result * 59 + ($fbk16 == null ? 43 : $fbk16.hashCode());
        Object $fbk17 = this.getFbk17();
        result = result * 59 + ($fbk17 == null ? 43 : $fbk17.hashCode());
        Object $fbk18 = this.getFbk18();
        result = result * 59 + ($fbk18 == null ? 43 : $fbk18.hashCode());
        Object $fbk19 = this.getFbk19();
        result = result * 59 + ($fbk19 == null ? 43 : $fbk19.hashCode());
        Object $fbk20 = this.getFbk20();
        result = result * 59 + ($fbk20 == null ? 43 : $fbk20.hashCode());
        Object $extendField = this.getExtendField();
        // extendField is hashed as one whole String, so any change to the text changes the item's
        // hash.
        result = result * 59 + ($extendField == null ? 43 : $extendField.hashCode());
        Object $serviceType = this.getServiceType();
        result = result * 59 + ($serviceType == null ? 43 : $serviceType.hashCode());
        Object $invoiceType = this.getInvoiceType();
        result = result * 59 + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        Object $ticketStatus = this.getTicketStatus();
        result = result * 59 + ($ticketStatus == null ? 43 : $ticketStatus.hashCode());
        Object $invoiceServiceType = this.getInvoiceServiceType();
        result = result * 59 + ($invoiceServiceType == null ? 43 : $invoiceServiceType.hashCode());
        Object $mainContractNumber = this.getMainContractNumber();
        result = result * 59 + ($mainContractNumber == null ? 43 : $mainContractNumber.hashCode());
        Object $mainContractPaymentMethod = this.getMainContractPaymentMethod();
        result = result * 59 + ($mainContractPaymentMethod == null ? 43 : $mainContractPaymentMethod.hashCode());
        Object $mainContractAcceptanceRatioDescription = this.getMainContractAcceptanceRatioDescription();
        result = result * 59 + ($mainContractAcceptanceRatioDescription == null ? 43 : $mainContractAcceptanceRatioDescription.hashCode());
        Object $mainContractReturnConditions = this.getMainContractReturnConditions();
        result = result * 59 + ($mainContractReturnConditions == null ? 43 : $mainContractReturnConditions.hashCode());
        Object $mainContractReturnConditionsDescription = this.getMainContractReturnConditionsDescription();
        result = result * 59 + ($mainContractReturnConditionsDescription == null ? 43 : $mainContractReturnConditionsDescription.hashCode());
        Object $mainContractSettlementMethod = this.getMainContractSettlementMethod();
        result = result * 59 + ($mainContractSettlementMethod == null ? 43 : $mainContractSettlementMethod.hashCode());
        Object $firstBatchContractNumber = this.getFirstBatchContractNumber();
        result = result * 59 + ($firstBatchContractNumber == null ? 43 : $firstBatchContractNumber.hashCode());
        Object $firstPaymentMethod = this.getFirstPaymentMethod();
        result = result * 59 + ($firstPaymentMethod == null ? 43 : $firstPaymentMethod.hashCode());
        Object $firstAcceptanceRatioDescription = this.getFirstAcceptanceRatioDescription();
        result = result * 59 + ($firstAcceptanceRatioDescription == null ? 43 : $firstAcceptanceRatioDescription.hashCode());
        Object $firstReturnConditions = this.getFirstReturnConditions();
        result = result * 59 + ($firstReturnConditions == null ? 43 : $firstReturnConditions.hashCode());
        Object $firstReturnConditionsDescription = this.getFirstReturnConditionsDescription();
        result = result * 59 + ($firstReturnConditionsDescription == null ? 43 : $firstReturnConditionsDescription.hashCode());
        Object $firstSettlementMethod = this.getFirstSettlementMethod();
        result = result * 59 + ($firstSettlementMethod == null ? 43 : $firstSettlementMethod.hashCode());
        Object $currentPaymentMethod = this.getCurrentPaymentMethod();
        result = result * 59 + ($currentPaymentMethod == null ? 43 : $currentPaymentMethod.hashCode());
        Object $currentAcceptanceRatioDescription = this.getCurrentAcceptanceRatioDescription();
        result = result * 59 + ($currentAcceptanceRatioDescription == null ? 43 : $currentAcceptanceRatioDescription.hashCode());
        Object $currentReturnConditions = this.getCurrentReturnConditions();
        result = result * 59 + ($currentReturnConditions == null ? 43 : $currentReturnConditions.hashCode());
        Object $currentReturnConditionsDescription = this.getCurrentReturnConditionsDescription();
        result = result * 59 + ($currentReturnConditionsDescription == null ? 43 : $currentReturnConditionsDescription.hashCode());
        Object $currentSettlementMethod = this.getCurrentSettlementMethod();
        result = result * 59 + ($currentSettlementMethod == null ? 43 : $currentSettlementMethod.hashCode());
        Object $firstBatchImageDisplay = this.getFirstBatchImageDisplay();
        result = result * 59 + ($firstBatchImageDisplay == null ? 43 : $firstBatchImageDisplay.hashCode());
        Object $currentAttachmentImageDisplay = this.getCurrentAttachmentImageDisplay();
        result = result * 59 + ($currentAttachmentImageDisplay == null ? 43 : $currentAttachmentImageDisplay.hashCode());
        Object $paymentSupplier = this.getPaymentSupplier();
        result = result * 59 + ($paymentSupplier == null ? 43 : $paymentSupplier.hashCode());
        Object $categoryManager = this.getCategoryManager();
        result = result * 59 + ($categoryManager == null ? 43 : $categoryManager.hashCode());
        Object $retailPrice = this.getRetailPrice();
        // BigDecimal rebate prices contribute scale-sensitive hashes like the contract price
        // fields above.
        result = result * 59 + ($retailPrice == null ? 43 : $retailPrice.hashCode());
        Object $channelPurchasePrice = this.getChannelPurchasePrice();
        result = result * 59 + ($channelPurchasePrice == null ? 43 : $channelPurchasePrice.hashCode());
        Object $agreementAuditPrice = this.getAgreementAuditPrice();
        result = result * 59 + ($agreementAuditPrice == null ? 43 : $agreementAuditPrice.hashCode());
        Object $agreementUnitPrice = this.getAgreementUnitPrice();
        result = result * 59 + ($agreementUnitPrice == null ? 43 : $agreementUnitPrice.hashCode());
        Object $lastYearAgreementPrice = this.getLastYearAgreementPrice();
        result = result * 59 + ($lastYearAgreementPrice == null ? 43 : $lastYearAgreementPrice.hashCode());
        Object $conversionFactor = this.getConversionFactor();
        result = result * 59 + ($conversionFactor == null ? 43 : $conversionFactor.hashCode());
        Object $singleAgreementQuantity = this.getSingleAgreementQuantity();
        result = result * 59 + ($singleAgreementQuantity == null ? 43 : $singleAgreementQuantity.hashCode());
        Object $combinationComplianceQuantityAmount = this.getCombinationComplianceQuantityAmount();
        result = result * 59 + ($combinationComplianceQuantityAmount == null ? 43 : $combinationComplianceQuantityAmount.hashCode());
        Object $combinationComplianceRate = this.getCombinationComplianceRate();
        result = result * 59 + ($combinationComplianceRate == null ? 43 : $combinationComplianceRate.hashCode());
        Object $rebateCycle = this.getRebateCycle();
        result = result * 59 + ($rebateCycle == null ? 43 : $rebateCycle.hashCode());
        Object $rebateType = this.getRebateType();
        result = result * 59 + ($rebateType == null ? 43 : $rebateType.hashCode());
        Object $ladderType = this.getLadderType();
        result = result * 59 + ($ladderType == null ? 43 : $ladderType.hashCode());
        Object $calculationForm = this.getCalculationForm();
        result = result * 59 + ($calculationForm == null ? 43 : $calculationForm.hashCode());
        Object $taxStatus = this.getTaxStatus();
        result = result * 59 + ($taxStatus == null ? 43 : $taxStatus.hashCode());
        Object $remarks = this.getRemarks();
        result = result * 59 + ($remarks == null ? 43 : $remarks.hashCode());
        Object $calculationUnit = this.getCalculationUnit();
        result = result * 59 + ($calculationUnit == null ? 43 : $calculationUnit.hashCode());
        Object $complianceMethod = this.getComplianceMethod();
        result = result * 59 + ($complianceMethod == null ? 43 : $complianceMethod.hashCode());
        Object $complianceAdditionalConditionsA = this.getComplianceAdditionalConditionsA();
        result = result * 59 + ($complianceAdditionalConditionsA == null ? 43 : $complianceAdditionalConditionsA.hashCode());
        Object $complianceAdditionalConditionsB = this.getComplianceAdditionalConditionsB();
        result = result * 59 + ($complianceAdditionalConditionsB == null ? 43 : $complianceAdditionalConditionsB.hashCode());
        Object $combinationCode = this.getCombinationCode();
        result = result * 59 + ($combinationCode == null ? 43 : $combinationCode.hashCode());
        Object $ruleCode = this.getRuleCode();
        result = result * 59 + ($ruleCode == null ? 43 : $ruleCode.hashCode());
        Object $rebateStandard = this.getRebateStandard();
        result = result * 59 + ($rebateStandard == null ? 43 : $rebateStandard.hashCode());
        Object $ladder = this.getLadder();
        // The ladder flag and targetAmount are String hashes, following their exact text.
        result = result * 59 + ($ladder == null ? 43 : $ladder.hashCode());
        Object $targetAmount = this.getTargetAmount();
        result = result * 59 + ($targetAmount == null ? 43 : $targetAmount.hashCode());
        Object $rebateAdditionalStandard = this.getRebateAdditionalStandard();
        result = result * 59 + ($rebateAdditionalStandard == null ? 43 : $rebateAdditionalStandard.hashCode());
        Object $purchaseChannel = this.getPurchaseChannel();
        result = result * 59 + ($purchaseChannel == null ? 43 : $purchaseChannel.hashCode());
        Object $purchaseChannelCode = this.getPurchaseChannelCode();
        result = result * 59 + ($purchaseChannelCode == null ? 43 : $purchaseChannelCode.hashCode());
        Object $accountingIndicator = this.getAccountingIndicator();
        result = result * 59 + ($accountingIndicator == null ? 43 : $accountingIndicator.hashCode());
        Object $rebateCollectionSubject = this.getRebateCollectionSubject();
        result = result * 59 + ($rebateCollectionSubject == null ? 43 : $rebateCollectionSubject.hashCode());
        Object $policyCompanyScope = this.getPolicyCompanyScope();
        result = result * 59 + ($policyCompanyScope == null ? 43 : $policyCompanyScope.hashCode());
        Object $policyChannelScope = this.getPolicyChannelScope();
        result = result * 59 + ($policyChannelScope == null ? 43 : $policyChannelScope.hashCode());
        Object $targetWarehouseCompany = this.getTargetWarehouseCompany();
        result = result * 59 + ($targetWarehouseCompany == null ? 43 : $targetWarehouseCompany.hashCode());
        Object $targetWarehouseCompanyCode = this.getTargetWarehouseCompanyCode();
        result = result * 59 + ($targetWarehouseCompanyCode == null ? 43 : $targetWarehouseCompanyCode.hashCode());
        Object $paymentClause = this.getPaymentClause();
        // paymentClause is mixed in last, matching its last place in equals and toString.
        result = result * 59 + ($paymentClause == null ? 43 : $paymentClause.hashCode());
        // The final value may be negative after wrapping; hash-based collections accept any int.
        return result;
    }

}
