/*
 * Holds one row of the sale_material_head_other table through MyBatis-Plus, carrying extra
 * first-time product listing details for a material record: exclusivity, bidding, pricing,
 * promotion and after-sale data. TableField maps each field to its named column, and the
 * ApiModelProperty labels and positions shape how Swagger documents the model. Lombok generates
 * accessors, equals, hashCode and toString. Rows link to other records only through string keys
 * such as headId and relationId, and no logic lives here.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Chained setters let callers write new SaleMaterialHeadOther().setHeadId(h).setBusAccount(a).
 * Because callSuper is false, equality and hash codes use only the fields declared here, so two
 * objects that differ only in BaseEntity fields compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_material_head_other")
@ApiModel(value="sale_material_head_other对象", description="商品首营（新）其他信息")
public class SaleMaterialHeadOther extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/**业务账号*/
	@ApiModelProperty(value = "业务账号",position = 2)
	@TableField("bus_account")
	private String busAccount;

	@ApiModelProperty(value = "关联id", position = 3)
	@TableField("relation_id")
	private String relationId;

	@ApiModelProperty(value = "采购方账号", position = 4)
	@TableField("to_els_account")
	private String toElsAccount;

	@ApiModelProperty(value = "头id", position = 5)
	@TableField("head_id")
	private String headId;

	/**
	 * The value is a raw string, and the Dict annotation names ExclusiveDistribution as its
	 * dictionary code. essentialDrugList, bidStatus and methodReturnExchange carry Dict codes of
	 * their own in the same way.
	 */
	@ApiModelProperty(value = "独家经销（省、市）", position = 8)
	@TableField("exclusive_distribution")
	@Dict(dicCode = "ExclusiveDistribution")
	private String exclusiveDistribution;

	@ApiModelProperty(value = "所在省份连锁合作情况描述", position = 9)
	@TableField("province_chain_cooperation_description")
	private String provinceChainCooperationDescription;

	@ApiModelProperty(value = "百强连锁合作情况描述", position = 10)
	@TableField("top100_chain_cooperation_description")
	private String top100ChainCooperationDescription;

	@ApiModelProperty(value = "所在省份医院渠道", position = 11)
	@TableField("provincial_hospital_channel")
	private String provincialHospitalChannel;

	@ApiModelProperty(value = "违反独家承诺罚款", position = 12)
	@TableField("fines_violation_exclusive_commitments")
	private String finesViolationExclusiveCommitments;

	@ApiModelProperty(value = "基本药物目录", position = 13)
	@TableField("essential_drug_list")
	@Dict(dicCode = "DrugCatalogue")
	private String essentialDrugList;

	/**
	 * From here down to whetherExaggeratedPropaganda, prices and amounts are plain Strings. A
	 * value like "12.50" is kept as text with no numeric parsing or scale, unlike the BigDecimal
	 * prices further down.
	 */
	@ApiModelProperty(value = "网络零售价", position = 14)
	@TableField("network_retail_price")
	private String networkRetailPrice;

	@ApiModelProperty(value = "相应省份中标价", position = 15)
	@TableField("bid_price_province")
	private String bidPriceProvince;

	@ApiModelProperty(value = "中标时间", position = 16)
	@TableField("bid_time")
	private String bidTime;

	@ApiModelProperty(value = "中标备注", position = 17)
	@TableField("bid_remark")
	private String bidRemark;

	@ApiModelProperty(value = "企业自主定价", position = 18)
	@TableField("enterprise_independent_pricing")
	private String enterpriseIndependentPricing;

	@ApiModelProperty(value = "供货价", position = 19)
	@TableField("supply_price")
	private String supplyPrice;

	@ApiModelProperty(value = "拟定零售价", position = 20)
	@TableField("proposed_retail_price")
	private String proposedRetailPrice;

	@ApiModelProperty(value = "医院最低零售价", position = 21)
	@TableField("min_hospital_retail_price")
	private String minHospitalRetailPrice;

	@ApiModelProperty(value = "超市最低售价", position = 22)
	@TableField("min_supermarket_price")
	private String minSupermarketPrice;

	@ApiModelProperty(value = "药店最低售价", position = 23)
	@TableField("drugstore_min_price")
	private String drugstoreMinPrice;

	@ApiModelProperty(value = "是否市场统一价格", position = 24)
	@TableField("whether_market_uniform_price")
	private String whetherMarketUniformPrice;

	@ApiModelProperty(value = "中标状态", position = 25)
	@TableField("bid_status")
	@Dict(dicCode = "ZZZBZT")
	private String bidStatus;

	@ApiModelProperty(value = "退换货方式", position = 26)
	@TableField("method_return_exchange")
	@Dict(dicCode = "ReturnMethod")
	private String methodReturnExchange;

	@ApiModelProperty(value = "促销活动内容", position = 27)
	@TableField("content_promotional_activities")
	private String contentPromotionalActivities;

	@ApiModelProperty(value = "预估月销量", position = 28)
	@TableField("estimated_monthly_sales")
	private String estimatedMonthlySales;

	@ApiModelProperty(value = "广告支持情况", position = 29)
	@TableField("advertising_support")
	private String advertisingSupport;

	@ApiModelProperty(value = "器械类售后服务情况", position = 30)
	@TableField("after_sale_service_instruments")
	private String afterSaleServiceInstruments;

	@ApiModelProperty(value = "其他支持情况（折让）", position = 31)
	@TableField("other_support")
	private String otherSupport;

	@ApiModelProperty(value = "临床内容描述", position = 32)
	@TableField("clinical_content_description")
	private String clinicalContentDescription;

	@ApiModelProperty(value = "是否有夸大宣传/曝光", position = 33)
	@TableField("whether_exaggerated_propaganda")
	private String whetherExaggeratedPropaganda;

	/**
	 * Swagger positions restart at 3 here and repeat values used above. Fields that share a
	 * position, such as convertSpecifications and relationId at 3, are not ordered by position
	 * alone.
	 */
	@ApiModelProperty(value = "换算规格", position = 3)
	@TableField("convert_specifications")
	private String convertSpecifications;

	/**
	 * BigDecimal keeps exact decimal amounts such as 12.50 without binary rounding. As a wrapper
	 * type it stays null when unset.
	 */
	@ApiModelProperty(value = "单只进价", position = 4)
	@TableField("single_price")
	private BigDecimal singlePrice;

	@ApiModelProperty(value = "含税进价", position = 5)
	@TableField("tax_price")
	private BigDecimal taxPrice;

	@ApiModelProperty(value = "零售价", position = 6)
	@TableField("retail_price")
	private BigDecimal retailPrice;

	@ApiModelProperty(value = "会员价", position = 7)
	@TableField("member_price")
	private BigDecimal memberPrice;

	@ApiModelProperty(value = "返利金额", position = 8)
	@TableField("rebate_amount")
	private BigDecimal rebateAmount;

	@ApiModelProperty(value = "毛利额", position = 9)
	@TableField("profit_amount")
	private BigDecimal profitAmount;

	/**
	 * The margin is a String while the amounts around it are BigDecimal, so "25%" or "0.25" is
	 * stored as given. Nothing in this class derives it from profitAmount.
	 */
	@ApiModelProperty(value = "毛利率", position = 10)
	@TableField("gross_margin")
	private String grossMargin;

	@ApiModelProperty(value = "每日价格", position = 11)
	@TableField("daily_price")
	private BigDecimal dailyPrice;

	@ApiModelProperty(value = "挂网价", position = 12)
	@TableField("online_price")
	private BigDecimal onlinePrice;

	/**
	 * Integer rather than int, so an unset day count stays null instead of becoming 0.
	 */
	@ApiModelProperty(value = "使用天数", position = 12)
	@TableField("use_days")
	private Integer useDays;

	@ApiModelProperty(value = "供应商主开票价", position = 10)
	@TableField("supplier_invoice_price")
	private BigDecimal supplierInvoicePrice;
}
