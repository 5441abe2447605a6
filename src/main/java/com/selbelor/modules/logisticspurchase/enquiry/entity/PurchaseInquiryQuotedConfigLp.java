/*
 * Maps one row of the purchase_inquiry_quoted_config table through MyBatis-Plus, with annotations
 * that check lengths and required values, translate stored codes into display text through
 * dictionaries, and mark fields with KeyWord. The fields marked exist = false are not table
 * columns. They carry material, group and category codes with sort weights, plus a matching flag
 * and an order value, held in memory only. Lombok generates the accessors, and its chained setters
 * return this.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Setting callSuper = false makes equals and hashCode compare only the fields declared in this
 * class, so two rows that differ only in inherited BaseHeadEntity fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_inquiry_quoted_config")
@ApiModel(value="PurchaseInquiryQuotedConfig对象", description="询价报价配置")
@Accessors(chain = true)
public class PurchaseInquiryQuotedConfigLp extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Required and at most 100 characters; the stored code is translated through the
	 * quotedConfigConfigItem dictionary.
	 */
	@Dict(dicCode = "quotedConfigConfigItem")
	@ApiModelProperty(value = "配置项", position = 8)
	@TableField("config_item")
	@SrmLength(max = 100, scopeTitle = "配置项")
	@SrmNotEmpty(zhMessage = "配置项")
	private String configItem;

	/**
	 * Required code value of the item, at most 100 characters; configName holds its display name.
	 */
	@ApiModelProperty(value = "配置项值编码", position = 8)
	@TableField("config_value")
	@SrmLength(max = 100, scopeTitle = "配置项")
	@SrmNotEmpty(zhMessage = "配置项值编码")
	@KeyWord
	private String configValue;

	@ApiModelProperty(value = "配置项值名称", position = 8)
	@TableField("config_name")
	@SrmLength(max = 100, scopeTitle = "配置项值名称")
	@KeyWord
	private String configName;

	/**
	 * The dictionary condition picks the purchase_organization_info row whose org_code equals this
	 * field and whose category is companyCode. The text shown is code and name joined by an
	 * underscore, so code C01 with name East gives C01_East.
	 */
	@ApiModelProperty(value = "公司",position = 27)
	@TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "公司")
	@KeyWord
	private String company;

	/**
	 * Same lookup as company, but restricted to the factory category.
	 */
	@ApiModelProperty(value = "工厂",position = 28)
	@TableField("factory")
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "工厂")
	@KeyWord
	private String factory;

	/**
	 * Same lookup again, restricted to the purchaseOrganization category.
	 */
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织",position = 49)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "采购组织")
	@KeyWord
	private String purchaseOrg;

	/**
	 * Required and translated through the srmQuotePriceWay dictionary.
	 */
	@Dict(dicCode = "srmQuotePriceWay")
	@TableField("quote_price_way")
	@SrmLength(max = 100, scopeTitle = "报价方式")
	@SrmNotEmpty(zhMessage = "报价方式")
	private String quotePriceWay;

	/**
	 * Stored as a raw string with no length check declared here, unlike most other columns.
	 */
	@TableField("cost_form_json")
	private String costFormJson;

	@TableField("ladder_price_json")
	private String ladderPriceJson;

	@SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
	@TableField("remark")
	private String remark;

	/**
	 * fbk1 to fbk10 are hidden from the API model and each is limited to 100 characters.
	 */
	@ApiModelProperty(value = "fbk1", hidden = true)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@ApiModelProperty(value = "fbk2", hidden = true)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "fbk3", hidden = true)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", hidden = true)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", hidden = true)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", hidden = true)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@ApiModelProperty(value = "fbk7", hidden = true)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@ApiModelProperty(value = "fbk8", hidden = true)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@ApiModelProperty(value = "fbk9", hidden = true)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@ApiModelProperty(value = "fbk10", hidden = true)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;


	/**
	 * Not read from or written to the table.
	 */
	@TableField(exist = false)
	private String materialNumber;

	/**
	 * Sort weights default to 0 instead of null, so an unset weight reads as zero.
	 */
	@TableField(exist = false)
	private Integer materialNumberSort = 0;

	@TableField(exist = false)
	private String materialGroup;

	@TableField(exist = false)
	private Integer materialGroupSort = 0;

	@TableField(exist = false)
	private String cateCode;

	@TableField(exist = false)
	private Integer cateCodeSort = 0;

	/**
	 * Defaults to false until code sets it.
	 */
	@TableField(exist = false)
	private Boolean matching = false;

	@TableField(exist = false)
	private Integer fcoOrder = 0;

}
