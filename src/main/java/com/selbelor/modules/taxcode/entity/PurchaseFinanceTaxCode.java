/*
 * Maps one row of the purchase_finance_tax_code table to the object used as the JSON body of the
 * tax code endpoints. Each field carries three names that must stay in step: the Java property,
 * the column in @TableField and the fastjson name in @JSONField. cancellation is the only field
 * whose Java name differs, being is_cancellation as both column and JSON key. Rates and codes are
 * plain strings, so no numeric check happens here. Lombok generates accessors, chained setters
 * that return this, and equals and hashCode that ignore fields inherited from BaseHeadEntity.
 */
package com.selbelor.modules.taxcode.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 税码管理
 **/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_finance_tax_code")
@ApiModel(value = "purchase_finance_tax_code对象", description = "税码管理")
public class PurchaseFinanceTaxCode extends BaseHeadEntity {

	/**
	 * Fixed serialization version for this Serializable entity; changing the field set does not
	 * change this value.
	 */
	private static final long serialVersionUID = 1L;

	/** 税收分类编码 */
	@ApiModelProperty(value = "税收分类编码", position = 2)
	@TableField("tax_category_code")
	@JSONField(name = "tax_category_code")
    private String taxCategoryCode;
	/**类别(1 商品 2 服务)*/
	@ApiModelProperty(value = "类别(1 商品 2 服务)", position = 3)
	@TableField("category")
	@JSONField(name = "category")
	@Dict(dicCode = "taxCodeType")
	private String category;
	/**商品和服务名称*/
	@ApiModelProperty(value = "商品和服务名称", position = 4)
	@TableField("goods_and_services_names")
	@KeyWord
	@JSONField(name = "goods_and_services_names")
    private String goodsAndServicesNames;
	/**商品和服务分类简称*/
	@ApiModelProperty(value = "商品和服务分类简称", position = 5)
	@TableField("abbreviation")
	@KeyWord
	@JSONField(name = "abbreviation")
    private String abbreviation;
	/**税码*/
	@ApiModelProperty(value = "税码", position = 6)
	@TableField("tax_code")
	@JSONField(name = "tax_code")
    private String taxCode;
	/**税率*/
	@ApiModelProperty(value = "税率", position = 7)
	@TableField("tax_rate")
	@JSONField(name = "tax_rate")
    private String taxRate;
	/**征收率*/
	@ApiModelProperty(value = "征收率", position = 8)
	@TableField("collection_rate")
	@JSONField(name = "collection_rate")
    private String collectionRate;
	/**物料分类编码*/
	@ApiModelProperty(value = "物料分类编码", position = 9)
	@TableField("cate_code")
	@JSONField(name = "cate_code")
    private String cateCode;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 10)
	@TableField("remark")
	@JSONField(name = "remark")
    private String remark;
	/**作废标识:0：未作废、1：已作废*/
	@ApiModelProperty(value = "作废标识:0：未作废、1：已作废", position = 11)
	@TableField("is_cancellation")
	@JSONField(name = "is_cancellation")
	private String cancellation;

	/**
	 * extendfields is a free string column with no parsing or format enforced here.
	 */
	@ApiModelProperty(value = "extendfields", position = 12)
	@TableField("extendfields")
	@JSONField(name = "extendfields")
    private String extendfields;

	/**
	 * fbk1 to fbk10 share one pattern, with column, JSON key and Swagger label all equal to the
	 * Java name, and Swagger positions running from 13 to 22 after the named fields.
	 */
	@ApiModelProperty(value = "fbk1", position = 13)
	@TableField("fbk1")
	@JSONField(name = "fbk1")
    private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 14)
	@TableField("fbk2")
	@JSONField(name = "fbk2")
    private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 15)
	@TableField("fbk3")
	@JSONField(name = "fbk3")
    private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 16)
	@TableField("fbk4")
	@JSONField(name = "fbk4")
    private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 17)
	@TableField("fbk5")
	@JSONField(name = "fbk5")
    private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 18)
	@TableField("fbk6")
	@JSONField(name = "fbk6")
    private String fbk6;

	@ApiModelProperty(value = "fbk7", position = 19)
	@TableField("fbk7")
	@JSONField(name = "fbk7")
    private String fbk7;

	@ApiModelProperty(value = "fbk8", position = 20)
	@TableField("fbk8")
	@JSONField(name = "fbk8")
    private String fbk8;

	@ApiModelProperty(value = "fbk9", position = 21)
	@TableField("fbk9")
	@JSONField(name = "fbk9")
    private String fbk9;

	/**
	 * This last spare column sits at Swagger position 22, the end of the documented field order.
	 */
	@ApiModelProperty(value = "fbk10", position = 22)
	@TableField("fbk10")
	@JSONField(name = "fbk10")
    private String fbk10;


}
