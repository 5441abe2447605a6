/*
 * Maps rows of the purchase_finance_tax_code table to a MyBatis-Plus entity holding a tax
 * classification code, a goods-or-service category, names, a tax code, tax and collection rates, a
 * material classification code, a remark, a cancellation flag and ten spare fbk columns. Every
 * column is a String, so rates and flags are stored as text and no numeric check happens in this
 * class. Most fields carry an @SrmLength limit of 100 characters with a title and an i18n key;
 * remark allows 1000 and extendfields has no limit. The cancellation field maps to the column
 * is_cancellation, so SQL written by hand must use that column name.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode; with callSuper = false,
 * equals and hashCode compare only the fields declared here, so two instances that differ only in
 * fields inherited from BaseHeadEntity are equal and share a hash code, which matters when they
 * are put in sets or used as map keys.
 */
@Data
@TableName("purchase_finance_tax_code")
@EqualsAndHashCode(callSuper = false)
@Tag(name="purchase_finance_tax_code对象", description="税码管理")
public class PurchaseFinanceTaxCode extends BaseHeadEntity {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**税收分类编码*/
	@Schema(description = "税收分类编码")
	@TableField(value = "tax_category_code")
    @SrmLength(max = 100, scopeTitle = "税收分类编码", scopeI18key = "i18n_field_flzAAo_8ac688")
	private String taxCategoryCode;

	/**类别(1 商品 2 服务)*/
	@Dict("taxCodeType")
	@Schema(description = "类别(1 商品 2 服务)")
	@TableField(value = "category")
    @SrmLength(max = 100, scopeTitle = "类别", scopeI18key = "i18n_field_Aq_f6510")
	private String category;

	/**商品和服务名称*/
	@KeyWord
	@Schema(description = "商品和服务名称")
	@TableField(value = "goods_and_services_names")
    @SrmLength(max = 100, scopeTitle = "商品和服务名称", scopeI18key = "i18n_field_XNnBSRL_60906ae8")
	private String goodsAndServicesNames;

	/**商品和服务分类简称*/
	@KeyWord
	@Schema(description = "商品和服务分类简称")
	@TableField(value = "abbreviation")
    @SrmLength(max = 100, scopeTitle = "商品和服务分类简称", scopeI18key = "i18n_field_XNnBSzAIL_7d4e5e8a")
	private String abbreviation;

	/**税码*/
	@Schema(description = "税码")
	@TableField(value = "tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private String taxCode;

	/**税率*/
	@Schema(description = "税率")
	@TableField(value = "tax_rate")
    @SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private String taxRate;

	/**征收率*/
	@Schema(description = "征收率")
	@TableField(value = "collection_rate")
    @SrmLength(max = 100, scopeTitle = "征收率", scopeI18key = "i18n_field_ilI_1733852")
	private String collectionRate;

	/**物料分类编码*/
	@Schema(description = "物料分类编码")
	@TableField(value = "cate_code")
    @SrmLength(max = 100, scopeTitle = "物料分类编码", scopeI18key = "i18n_field_materialClassificationCode")
	private String cateCode;

	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;

	/**作废标识:0：未作废、1：已作废*/
	@Schema(description = "作废标识:0：未作废、1：已作废")
	@TableField(value = "is_cancellation")
    @SrmLength(max = 100, scopeTitle = "作废标识", scopeI18key = "i18n_field_cancellation")
	private String cancellation;

	/**扩展字段*/
	@Schema(description = "extendfields")
	@TableField(value = "extendfields")
	private String extendfields;

	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
}
