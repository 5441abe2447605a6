/*
 * Maps one row of the purchase_finance_tax_code table to an object through MyBatis-Plus, binding
 * each field to its column with @TableField and adding these columns to those inherited from
 * BaseHeadEntity. Every field is a String, so the tax rate and collection rate are kept as text
 * and must be parsed before any arithmetic or numeric comparison. Each field except extendfields
 * carries @SrmLength with a limit of 100 characters, or 1000 for remark, plus a title and an i18n
 * key. Lombok generates the accessors, and @ApiModelProperty positions 2 to 22 set the field order
 * in the Swagger model.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@TableName("purchase_finance_tax_code")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="purchase_finance_tax_code对象", description="税码管理")
public class PurchaseFinanceTaxCode extends BaseHeadEntity {
	/**
	 * If instances are serialized, this id must stay 1L, because a different value makes
	 * previously written streams fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**税收分类编码*/
	@ApiModelProperty(value = "税收分类编码",position = 2)
	@TableField("tax_category_code")
	@SrmLength(max = 100,scopeTitle = "税收分类编码",scopeI18key = "i18n_field_flzAAo_8ac688")
	private String taxCategoryCode;
	/**类别(1 商品 2 服务)*/
	@ApiModelProperty(value = "类别(1 商品 2 服务)",position = 3)
	@TableField("category")
	@Dict(dicCode = "taxCodeType")
	@SrmLength(max = 100,scopeTitle = "类别",scopeI18key = "i18n_field_Aq_f6510")
	private String category;
	/**商品和服务名称*/
	@ApiModelProperty(value = "商品和服务名称",position = 4)
	@TableField("goods_and_services_names")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "商品和服务名称",scopeI18key = "i18n_field_XNnBSRL_60906ae8")
	private String goodsAndServicesNames;
	/**商品和服务分类简称*/
	@ApiModelProperty(value = "商品和服务分类简称",position = 5)
	@TableField("abbreviation")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "商品和服务分类简称",scopeI18key = "i18n_field_XNnBSzAIL_7d4e5e8a")
	private String abbreviation;
	/**税码*/
	@ApiModelProperty(value = "税码",position = 6)
	@TableField("tax_code")
	@SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
	private String taxCode;
	/**税率*/
	@ApiModelProperty(value = "税率",position = 7)
	@TableField("tax_rate")
	@SrmLength(max = 100,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
	private String taxRate;
	/**征收率*/
	@ApiModelProperty(value = "征收率",position = 8)
	@TableField("collection_rate")
	@SrmLength(max = 100,scopeTitle = "征收率",scopeI18key = "i18n_field_ilI_1733852")
	private String collectionRate;
	/**物料分类编码*/
	@ApiModelProperty(value = "物料分类编码",position = 9)
	@TableField("cate_code")
	@SrmLength(max = 100,scopeTitle = "物料分类编码",scopeI18key = "i18n_field_materialClassificationCode")
	private String cateCode;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 10)
	@TableField("remark")
	@SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
	private String remark;
	/**作废标识:0：未作废、1：已作废*/
	@ApiModelProperty(value = "作废标识:0：未作废、1：已作废",position = 11)
	@TableField("is_cancellation")
	@SrmLength(max = 100,scopeTitle = "作废标识",scopeI18key = "i18n_field_cancellation")
	private String cancellation;
	/**extendfields*/
	@ApiModelProperty(value = "extendfields",position = 12)
	@TableField("extendfields")
	private String extendfields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 13)
	@TableField("fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 14)
	@TableField("fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 15)
	@TableField("fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 16)
	@TableField("fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 17)
	@TableField("fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 18)
	@TableField("fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 19)
	@TableField("fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 20)
	@TableField("fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 21)
	@TableField("fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 22)
	@TableField("fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
	
}
