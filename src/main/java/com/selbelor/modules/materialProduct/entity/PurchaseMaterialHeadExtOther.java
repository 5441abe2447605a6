/*
 * Maps one row of the purchase_material_head_ext_other table through MyBatis-Plus. Each field is
 * bound by @TableField to a column, and every value is held as a String, including prices, bid
 * times and estimated sales, so no numeric or date parsing or checking happens here. Rows point to
 * their head record through headId. Fields marked @Dict carry a dictionary code such as
 * ExclusiveDistribution or ReturnMethod. Lombok generates the getters and setters, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained.
 * @EqualsAndHashCode(callSuper = false) leaves fields inherited from BaseEntity out of equals and
 * hashCode, and the Swagger positions 2 to 28 set the order of fields in the API model.
 */
package com.selbelor.modules.materialProduct.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 商品主数据（新）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_material_head_ext_other")
@ApiModel(value = "purchase_material_head_ext_other对象", description = "商品主数据（新）")
public class PurchaseMaterialHeadExtOther extends BaseEntity {

    /**
     * An explicit serialization id stops Java serialization from computing one from the class
     * structure. Adding, removing or renaming the String fields below then does not, by itself,
     * make previously serialized instances fail to load with an InvalidClassException. Fields
     * missing from the stream are left null on load. Changing this value deliberately marks old
     * serialized forms as incompatible.
     */
    private static final long serialVersionUID = 1L;

	/**头id*/
	@ApiModelProperty(value = "头id", position = 2)
	@TableField(value = "head_id")
	private String headId;
	/**独家经销（省、市）*/
	@ApiModelProperty(value = "独家经销（省、市）", position = 3)
	@TableField(value = "exclusive_distribution")
	@Dict(dicCode = "ExclusiveDistribution")
	private String exclusiveDistribution;
	/**所在省份连锁合作情况描述*/
	@ApiModelProperty(value = "所在省份连锁合作情况描述", position = 4)
	@TableField(value = "province_chain_cooperation_description")
	private String provinceChainCooperationDescription;
	/**百强连锁合作情况描述*/
	@ApiModelProperty(value = "百强连锁合作情况描述", position = 5)
	@TableField(value = "top100_chain_cooperation_description")
	private String top100ChainCooperationDescription;
	/**所在省份医院渠道*/
	@ApiModelProperty(value = "所在省份医院渠道", position = 6)
	@TableField(value = "provincial_hospital_channel")
	private String provincialHospitalChannel;
	/**违反独家承诺罚款*/
	@ApiModelProperty(value = "违反独家承诺罚款", position = 7)
	@TableField(value = "fines_violation_exclusive_commitments")
	private String finesViolationExclusiveCommitments;
	/**基本药物目录*/
	@ApiModelProperty(value = "基本药物目录", position = 8)
	@TableField(value = "essential_drug_list")
	@Dict(dicCode = "DrugCatalogue")
	private String essentialDrugList;
	/**网络零售价*/
	@ApiModelProperty(value = "网络零售价", position = 9)
	@TableField(value = "network_retail_price")
	private String networkRetailPrice;
	/**相应省份中标价*/
	@ApiModelProperty(value = "相应省份中标价", position = 10)
	@TableField(value = "bid_price_province")
	private String bidPriceProvince;
	/**中标时间*/
	@ApiModelProperty(value = "中标时间", position = 11)
	@TableField(value = "bid_time")
	private String bidTime;
	/**中标备注*/
	@ApiModelProperty(value = "中标备注", position = 12)
	@TableField(value = "bid_remark")
	private String bidRemark;
	/**企业自主定价*/
	@ApiModelProperty(value = "企业自主定价", position = 13)
	@TableField(value = "enterprise_independent_pricing")
	private String enterpriseIndependentPricing;
	/**供货价*/
	@ApiModelProperty(value = "供货价", position = 14)
	@TableField(value = "supply_price")
	private String supplyPrice;
	/**全国指导价*/
	@ApiModelProperty(value = "全国指导价", position = 15)
	@TableField(value = "proposed_retail_price")
	private String proposedRetailPrice;
	/**医院最低零售价*/
	@ApiModelProperty(value = "医院最低零售价", position = 16)
	@TableField(value = "min_hospital_retail_price")
	private String minHospitalRetailPrice;
	/**超市最低售价*/
	@ApiModelProperty(value = "超市最低售价", position = 17)
	@TableField(value = "min_supermarket_price")
	private String minSupermarketPrice;
	/**药店最低售价*/
	@ApiModelProperty(value = "药店最低售价", position = 18)
	@TableField(value = "drugstore_min_price")
	private String drugstoreMinPrice;
	/**是否市场统一价格*/
	@ApiModelProperty(value = "是否市场统一价格", position = 19)
	@TableField(value = "whether_market_uniform_price")
	private String whetherMarketUniformPrice;
	/**中标状态*/
	@ApiModelProperty(value = "中标状态", position = 20)
	@TableField(value = "bid_status")
	@Dict(dicCode = "ZZZBZT")
	private String bidStatus;
	/**退换货方式*/
	@ApiModelProperty(value = "退换货方式", position = 21)
	@TableField(value = "method_return_exchange")
	@Dict(dicCode = "ReturnMethod")
	private String methodReturnExchange;
	/**促销活动内容*/
	@ApiModelProperty(value = "促销活动内容", position = 22)
	@TableField(value = "content_promotional_activities")
	private String contentPromotionalActivities;
	/**预估月销量*/
	@ApiModelProperty(value = "预估月销量", position = 23)
	@TableField(value = "estimated_monthly_sales")
	private String estimatedMonthlySales;
	/**广告支持情况*/
	@ApiModelProperty(value = "广告支持情况", position = 24)
	@TableField(value = "advertising_support")
	private String advertisingSupport;
	/**器械类售后服务情况*/
	@ApiModelProperty(value = "器械类售后服务情况", position = 25)
	@TableField(value = "after_sale_service_instruments")
	private String afterSaleServiceInstruments;
	/**其他支持情况（折让）*/
	@ApiModelProperty(value = "其他支持情况（折让）", position = 26)
	@TableField(value = "other_support")
	private String otherSupport;
	/**临床内容描述*/
	@ApiModelProperty(value = "临床内容描述", position = 27)
	@TableField(value = "clinical_content_description")
	private String clinicalContentDescription;
	/**是否有夸大宣传/曝光*/
	@ApiModelProperty(value = "是否有夸大宣传/曝光", position = 28)
	@TableField(value = "whether_exaggerated_propaganda")
	private String whetherExaggeratedPropaganda;
}
