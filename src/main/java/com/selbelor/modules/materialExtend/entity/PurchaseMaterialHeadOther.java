/*
 * Represents one row of the purchase_material_head_other table, which holds extra first-time
 * onboarding data for a material. That data covers exclusivity, bidding, pricing, promotion and
 * after-sale details. MyBatis-Plus maps each field to the column named in its @TableField, and
 * Swagger describes each field through @ApiModelProperty. Lombok generates the accessors,
 * toString, equals and hashCode. Chained accessors make every setter return this, and equality
 * skips fields inherited from BaseEntity, so two rows that differ only there compare equal.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 商品首营（新）其他信息
 */
@Data
@ToString
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@TableName("purchase_material_head_other")
@ApiModel(value="purchase_material_head_other对象", description="商品首营（新）其他信息")
public class PurchaseMaterialHeadOther extends BaseEntity {

	/**
	 * An explicit value stops Java serialization from computing one from the class shape, so
	 * adding a field does not on its own break reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Swagger positions repeat across fields: 2 is also used by headId, and 3 and 4 appear again
     * further down. These numbers alone therefore do not set one documentation order for the
     * fields that share them.
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * The link fields relationId, toElsAccount and headId are plain Strings, so any key format
     * stored in these columns passes through without conversion or checks.
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    @ApiModelProperty(value = "供应商账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "头id", position = 2)
    @TableField(value = "head_id")
    private String headId;

    @ApiModelProperty(value = "独家经销（省、市）", position = 3)
    @TableField(value = "exclusive_distribution")
    @Dict(dicCode = "ExclusiveDistribution")
    private String exclusiveDistribution;

    @ApiModelProperty(value = "所在省份连锁合作情况描述", position = 4)
    @TableField(value = "province_chain_cooperation_description")
    private String provinceChainCooperationDescription;

    @ApiModelProperty(value = "百强连锁合作情况描述", position = 5)
    @TableField(value = "top100_chain_cooperation_description")
    private String top100ChainCooperationDescription;

    @ApiModelProperty(value = "所在省份医院渠道", position = 6)
    @TableField(value = "provincial_hospital_channel")
    private String provincialHospitalChannel;

    @ApiModelProperty(value = "违反独家承诺罚款", position = 7)
    @TableField(value = "fines_violation_exclusive_commitments")
    private String finesViolationExclusiveCommitments;

    @ApiModelProperty(value = "基本药物目录", position = 8)
    @TableField(value = "essential_drug_list")
    @Dict(dicCode = "DrugCatalogue")
    private String essentialDrugList;

    /**
     * Like the other price fields before singlePrice, this is a String. Values reach the database
     * as text with no numeric check or scale, and they cannot be used in arithmetic without
     * parsing first.
     */
    @ApiModelProperty(value = "网络零售价", position = 9)
    @TableField(value = "network_retail_price")
    private String networkRetailPrice;

    @ApiModelProperty(value = "相应省份中标价", position = 10)
    @TableField(value = "bid_price_province")
    private String bidPriceProvince;

    /**
     * bidTime is a String rather than a date type, so no date format is enforced by this class.
     */
    @ApiModelProperty(value = "中标时间", position = 11)
    @TableField(value = "bid_time")
    private String bidTime;

    @ApiModelProperty(value = "中标备注", position = 12)
    @TableField(value = "bid_remark")
    private String bidRemark;

    @ApiModelProperty(value = "企业自主定价", position = 13)
    @TableField(value = "enterprise_independent_pricing")
    private String enterpriseIndependentPricing;

    @ApiModelProperty(value = "供货价", position = 14)
    @TableField(value = "supply_price")
    private String supplyPrice;

    @ApiModelProperty(value = "全国指导价", position = 15)
    @TableField(value = "proposed_retail_price")
    private String proposedRetailPrice;

    @ApiModelProperty(value = "医院最低零售价", position = 16)
    @TableField(value = "min_hospital_retail_price")
    private String minHospitalRetailPrice;

    @ApiModelProperty(value = "超市最低售价", position = 17)
    @TableField(value = "min_supermarket_price")
    private String minSupermarketPrice;

    @ApiModelProperty(value = "药店最低售价", position = 18)
    @TableField(value = "drugstore_min_price")
    private String drugstoreMinPrice;

    /**
     * Yes/no style fields such as this one and whetherExaggeratedPropaganda are free Strings, not
     * booleans, so the accepted values are decided by whatever code writes them.
     */
    @ApiModelProperty(value = "是否市场统一价格", position = 19)
    @TableField(value = "whether_market_uniform_price")
    private String whetherMarketUniformPrice;

    @ApiModelProperty(value = "中标状态", position = 20)
    @TableField(value = "bid_status")
    @Dict(dicCode = "ZZZBZT")
    private String bidStatus;

    @ApiModelProperty(value = "退换货方式", position = 21)
    @TableField(value = "method_return_exchange")
    @Dict(dicCode = "ReturnMethod")
    private String methodReturnExchange;

    @ApiModelProperty(value = "促销活动内容", position = 22)
    @TableField(value = "content_promotional_activities")
    private String contentPromotionalActivities;

    @ApiModelProperty(value = "预估月销量", position = 23)
    @TableField(value = "estimated_monthly_sales")
    private String estimatedMonthlySales;

    @ApiModelProperty(value = "广告支持情况", position = 24)
    @TableField(value = "advertising_support")
    private String advertisingSupport;

    @ApiModelProperty(value = "器械类售后服务情况", position = 25)
    @TableField(value = "after_sale_service_instruments")
    private String afterSaleServiceInstruments;

    @ApiModelProperty(value = "其他支持情况（折让）", position = 26)
    @TableField(value = "other_support")
    private String otherSupport;

    @ApiModelProperty(value = "临床内容描述", position = 27)
    @TableField(value = "clinical_content_description")
    private String clinicalContentDescription;

    @ApiModelProperty(value = "是否有夸大宣传/曝光", position = 28)
    @TableField(value = "whether_exaggerated_propaganda")
    private String whetherExaggeratedPropaganda;

    @ApiModelProperty(value = "换算规格", position = 3)
    @TableField(value = "convert_specifications")
    private String convertSpecifications;

    /**
     * From here on most amounts are BigDecimal, which keeps exact decimal values: 12.35 stays
     * 12.35 instead of becoming the nearest binary double. A null field means no value was set,
     * not zero.
     */
    @ApiModelProperty(value = "单只进价", position = 4)
    @TableField(value = "single_price")
    private BigDecimal singlePrice;

    @ApiModelProperty(value = "含税进价", position = 5)
    @TableField(value = "tax_price")
    private BigDecimal taxPrice;

    @ApiModelProperty(value = "零售价", position = 6)
    @TableField(value = "retail_price")
    private BigDecimal retailPrice;

    @ApiModelProperty(value = "会员价", position = 7)
    @TableField(value = "member_price")
    private BigDecimal memberPrice;

    @ApiModelProperty(value = "返利金额", position = 8)
    @TableField(value = "rebate_amount")
    private BigDecimal rebateAmount;

    @ApiModelProperty(value = "毛利额", position = 9)
    @TableField(value = "profit_amount")
    private BigDecimal profitAmount;

    /**
     * grossMargin is a String while profitAmount is a BigDecimal. No code here derives either one
     * from taxPrice or retailPrice, so callers must keep them consistent themselves.
     */
    @ApiModelProperty(value = "毛利率", position = 10)
    @TableField(value = "gross_margin")
    private String grossMargin;

    @ApiModelProperty(value = "挂网价", position = 12)
    @TableField(value = "online_price")
    private BigDecimal onlinePrice;

    @ApiModelProperty(value = "供应商主开票价", position = 10)
    @TableField(value = "supplier_invoice_price")
    private BigDecimal supplierInvoicePrice;

    /**
     * dailyPrice and useDays sit next to each other but are stored independently; nothing in this
     * class computes one from the other.
     */
    @ApiModelProperty(value = "每日价格", position = 11)
    @TableField(value = "daily_price")
    private BigDecimal dailyPrice;

    /**
     * Integer is a boxed type, so a null useDays can be told apart from an explicit 0 days when
     * the row is read back.
     */
    @ApiModelProperty(value = "使用天数", position = 12)
    @TableField(value = "use_days")
    private Integer useDays;

}
