/*
 * Maps one line item of a purchase rebate agreement contract to the table
 * purchase_rebate_agreement_contract_item, where each field is bound to its column by @TableField
 * and linked to its header row through headId. Lombok @Data generates getters and setters,
 * @Accessors(chain = true) makes each setter return this so several calls can be chained, and
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here, not those
 * inherited from BaseEntity. Prices, factors, quantities and rates are BigDecimal, while target
 * amount, tax rate and the @Dict-tagged fields are strings. The @ApiModelProperty positions set
 * the order of fields in the generated Swagger model.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_rebate_agreement_contract_item对象
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_rebate_agreement_contract_item")
@ApiModel(value = "purchase_rebate_agreement_contract_item对象", description = "返利合同明细行")
public class PurchaseRebateAgreementContractItem extends BaseEntity {
	/**
	 * Fixed version id for Java serialization: when instances are serialized, a stream is accepted
	 * on reading only if its recorded id equals this value. Keeping it at 1L after adding or
	 * removing fields lets older serialized copies still deserialize, with new fields left at
	 * their defaults. Changing the value makes those copies fail with an InvalidClassException.
	 * Because equality ignores the inherited BaseEntity fields, two items that differ only in
	 * those inherited values compare equal. This matters when items are put into sets or used as
	 * map keys.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id", position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**
     * 行号
     */
    @ApiModelProperty(value = "行号", position = 3)
    @TableField(value = "item_number")
    private String itemNumber;

    /**
     * 兑付供应商
     */
    @ApiModelProperty(value = "兑付供应商", position = 4)
    @TableField(value = "payment_supplier")
    private String paymentSupplier;

    /**
     * 品类负责人
     */
    @ApiModelProperty(value = "品类负责人", position = 5)
    @TableField(value = "category_manager")
    private String categoryManager;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 6)
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "", position = 7)
    @TableField(value = "material_name")
    private String materialName;

    /**
     * 单位
     */
    @ApiModelProperty(value = "数量单位", position = 8)
    @TableField(value = "quantity_unit")
    private String quantityUnit;

    /**
     * 股份零售价
     */
    @ApiModelProperty(value = "股份零售价", position = 9)
    @TableField(value = "retail_price")
    private BigDecimal retailPrice;

    /**
     * 协议渠道进货价格
     */
    @ApiModelProperty(value = "协议渠道进货价格", position = 10)
    @TableField(value = "channel_purchase_price")
    private BigDecimal channelPurchasePrice;

    /**
     * 协议考核价（工业口径）
     */
    @ApiModelProperty(value = "协议考核价（工业口径）", position = 11)
    @TableField(value = "agreement_audit_price")
    private BigDecimal agreementAuditPrice;

    /**
     * 本年协议最终底价-协议单价
     */
    @ApiModelProperty(value = "本年协议最终底价-协议单价", position = 12)
    @TableField(value = "agreement_unit_price")
    private BigDecimal agreementUnitPrice;

    /**
     * 上年协议最终底价
     */
    @ApiModelProperty(value = "上年协议最终底价", position = 13)
    @TableField(value = "last_year_agreement_price")
    private BigDecimal lastYearAgreementPrice;

    /**
     * 换算系数
     */
    @ApiModelProperty(value = "换算系数", position = 14)
    @TableField(value = "conversion_factor")
    private BigDecimal conversionFactor;

    /**
     * 单品协议量（盒）-分项达标量/额
     */
    @ApiModelProperty(value = "单品协议量（盒）-分项达标量/额", position = 15)
    @TableField(value = "single_agreement_quantity")
    private BigDecimal singleAgreementQuantity;

    /**
     * 整体协议量-组合达标量/额
     */
    @ApiModelProperty(value = "整体协议量-组合达标量/额", position = 16)
    @TableField(value = "combination_compliance_quantity_amount")
    private BigDecimal combinationComplianceQuantityAmount;

    /**
     * 组合达标率
     */
    @ApiModelProperty(value = "组合达标率", position = 17)
    @TableField(value = "combination_compliance_rate")
    private BigDecimal combinationComplianceRate;

    /**
     * 返利周期
     */
    @ApiModelProperty(value = "返利周期", position = 18)
    @TableField(value = "rebate_cycle")
    @Dict(dicCode = "rebateCycle")
    private String rebateCycle;

    /**
     * 返利类型
     */
    @ApiModelProperty(value = "返利类型", position = 19)
    @TableField(value = "rebate_type")
    @Dict(dicCode = "rebateType")
    private String rebateType;

    /**
     * 阶梯类型
     */
    @ApiModelProperty(value = "阶梯类型", position = 20)
    @TableField(value = "ladder_type")
    @Dict(dicCode = "ladderType")
    private String ladderType;

    /**
     * 计算形式
     */
    @ApiModelProperty(value = "计算形式", position = 21)
    @TableField(value = "calculation_form")
    @Dict(dicCode = "calculationForm")
    private String calculationForm;

    /**
     * 含税/未税
     */
    @ApiModelProperty(value = "含税/未税", position = 22)
    @TableField(value = "tax_status")
    @Dict(dicCode = "taxStatus")
    private String taxStatus;

    /**
     * 返利说明
     */
    @ApiModelProperty(value = "返利说明", position = 23)
    @TableField(value = "remarks")
    private String remarks;

    /**
     * 计算计量单位
     */
    @ApiModelProperty(value = "计算计量单位", position = 24)
    @TableField(value = "calculation_unit")
    @Dict(dicCode = "calculationUnit")
    private String calculationUnit;

    /**
     * 达标方式
     */
    @ApiModelProperty(value = "达标方式", position = 25)
    @TableField(value = "compliance_method")
    @Dict(dicCode = "complianceMethod")
    private String complianceMethod;

    /**
     * 达标方式附加条件A
     */
    @ApiModelProperty(value = "达标方式附加条件A", position = 26)
    @TableField(value = "compliance_additional_conditions_a")
    @Dict(dicCode = "complianceAdditionalConditions")
    private String complianceAdditionalConditionsA;

    /**
     * 达标方式附加条件B（一个满足流水xx盒）
     */
    @ApiModelProperty(value = "达标方式附加条件B（一个满足流水xx盒）", position = 27)
    @TableField(value = "compliance_additional_conditions_b")
    private String complianceAdditionalConditionsB;

    /**
     * 组合编码
     */
    @ApiModelProperty(value = "组合编码", position = 28)
    @TableField(value = "combination_code")
    private String combinationCode;

    /**
     * 计算规则编码
     */
    @ApiModelProperty(value = "计算规则编码", position = 29)
    @TableField(value = "rule_code")
    private String ruleCode;

    /**
     * 返利标准
     */
    @ApiModelProperty(value = "返利标准", position = 30)
    @TableField(value = "rebate_standard")
    private String rebateStandard;

    /**
     * 是否阶梯
     */
    @ApiModelProperty(value = "是否阶梯", position = 31)
    @TableField(value = "is_ladder")
    @Dict(dicCode = "yn")
    private String ladder;

    /**
     * 目标额度
     */
    @ApiModelProperty(value = "目标额度", position = 32)
    @TableField(value = "target_amount")
    private String targetAmount;

    /**
     * 返利附加标准
     */
    @ApiModelProperty(value = "返利附加标准", position = 33)
    @TableField(value = "rebate_additional_standard")
    private String rebateAdditionalStandard;

    /**
     * 购进渠道
     */
    @ApiModelProperty(value = "购进渠道", position = 34)
    @TableField(value = "purchase_channel")
    private String purchaseChannel;
    /**
     * 购进渠道
     */
    @ApiModelProperty(value = "购进渠道", position = 34)
    @TableField(value = "purchase_channel_code")
    private String purchaseChannelCode;

    /**
     * 返利核算方式-核算指标
     */
    @ApiModelProperty(value = "返利核算方式-核算指标", position = 35)
    @TableField(value = "accounting_indicator")
    @Dict(dicCode = "accountingIndicator")
    private String accountingIndicator;

    /**
     * 返利核算收取主体
     */
    @ApiModelProperty(value = "返利核算收取主体", position = 36)
    @TableField(value = "rebate_collection_subject")
    private String rebateCollectionSubject;

    /**
     * 协议政策执行公司范围从以下选项选择（多选）（A全资；B控股；C参股；D委托；E:类直营；F品牌授权加盟；G批发外销）
     */
    @ApiModelProperty(value = "协议政策执行公司范围从以下选项选择（多选）（A全资；B控股；C参股；D委托；E:类直营；F品牌授权加盟；G批发外销）", position = 37)
    @TableField(value = "policy_company_scope")
    @Dict(dicCode = "companyScope")
    private String policyCompanyScope;

    /**
     * 协议政策执行渠道范围
     */
    @ApiModelProperty(value = "协议政策执行渠道范围", position = 38)
    @TableField(value = "policy_channel_scope")
    @Dict(dicCode = "channelScope")
    private String policyChannelScope;

    /**
     * 协议政策执行地域范围-目标仓库/公司
     */
    @ApiModelProperty(value = "协议政策执行地域范围-目标仓库/公司", position = 39)
    @TableField(value = "target_warehouse_company")
    private String targetWarehouseCompany;

    @ApiModelProperty(value = "协议政策执行地域范围-目标仓库/公司", position = 39)
    @TableField(value = "target_warehouse_company_code")
    private String targetWarehouseCompanyCode;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    @TableField(value = "tax_code")
    private String taxCode;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    @TableField(value = "tax_rate")
    private String taxRate;

    /**
     * 付款条件
     */
    @ApiModelProperty(value = "付款条件", position = 16)
    @TableField(value = "payment_clause")
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;
}
