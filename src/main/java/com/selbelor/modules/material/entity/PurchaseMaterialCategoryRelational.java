/*
 * Represents one row of the purchase_material_category_relational table, pairing a category code
 * with a material's descriptive attributes and template number, version, name and account values.
 * MyBatis-Plus maps the class to that table and each field to the column named in its TableField
 * annotation, so a field can be renamed without changing its column binding. Lombok generates
 * getters, setters, equals, hashCode and toString, and setters return the instance itself, so
 * calls like setHeadId(a).setCategoryCode(b) can be chained. Equality and hashing use only the
 * fields declared here and ignore anything inherited from BaseEntity. Swagger uses each
 * ApiModelProperty value and position to label and order the fields in the generated API model.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_material_category_relational
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_category_relational")
@ApiModel(value = "purchase_material_category_relational对象", description = "采购物料品类关联表")
public class PurchaseMaterialCategoryRelational extends BaseEntity {
	/**
	 * A fixed version identifier, so that serialized instances stay readable across compatible
	 * field changes as long as this value is left alone.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as a plain String in head_id; nothing in this class checks it against another record.
	 */
	@ApiModelProperty(value = "头ID",position =2)
	@TableField("head_id")
	private String headId;
	@ApiModelProperty(value = "模板编号",position =3)
	@TableField("template_number")
	private String templateNumber;
	@ApiModelProperty(value = "版本",position =4)
	@TableField("template_version")
	private String templateVersion;
	@ApiModelProperty(value = "模板名称",position =5)
	@TableField("template_name")
	private String templateName;
	@ApiModelProperty(value = "模板账号",position =6)
	@TableField("template_account")
	private String templateAccount;


	/**
	 * The category code sits in the same row as the material columns below, which is how one row
	 * relates a category to a material.
	 */
	@ApiModelProperty(value = "物料品类编码",position = 7)
	@TableField("category_code")
	private String categoryCode;
	/**
	 * Material number, name, description, group code and group name carry the project's KeyWord
	 * annotation; the other material attributes do not.
	 */
	@ApiModelProperty(value = "物料编号",position =8)
	@TableField("material_number")
	@KeyWord
	private String materialNumber;
	@ApiModelProperty(value = "物料名称",position =9)
	@TableField("material_name")
	@KeyWord
	private String materialName;

	/** 物料描述*/
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述", position = 7)
	@KeyWord
	private String materialDesc;
	/** 物料组编码*/
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组编码", position = 8)
	@Dict(dicCode = "MaterialGroup")
	@KeyWord
	private String materialGroup;
	/** 物料组名称*/
	@TableField(value = "material_group_name")
	@ApiModelProperty(value = "物料组名称", position = 9)
	@KeyWord
	private String materialGroupName;
	/** 物料类型编码*/
	@TableField(value = "material_type")
	@ApiModelProperty(value = "物料类型编码", position = 10)
	private String materialType;
	/** 物料类型名称*/
	@TableField(value = "material_type_name")
	@ApiModelProperty(value = "物料类型名称", position = 11)
	private String materialTypeName;
	/** 品牌*/
	@TableField(value = "brand")
	@ApiModelProperty(value = "物料品牌", position = 14)
	private String brand;
	/** 基本计量单位*/
	@TableField(value = "base_unit")
	@ApiModelProperty(value = "基本计量单位", position = 31)
	@Dict(dicCode = "unitCode")
	private String baseUnit;
	/** 型号*/
	@TableField(value = "material_model")
	@ApiModelProperty(value = "物料型号", position = 35)
	private String materialModel;
	/** 规格*/
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格", position = 36)
	private String materialSpec;
	/** 图片*/
	@TableField(value = "picture")
	@ApiModelProperty(value = "图片", position = 54)
	private String picture;

    @ApiModelProperty(value = "备注",position =10)
	@TableField("remark")
	private String remark;
    @ApiModelProperty(value = "备用字段1",position =11)
	@TableField("fbk1")
	private String fbk1;
    /**
     * Unlike the other spare columns, fbk2 carries a Dict annotation with the dictionary code
     * MaterialCategoryChangeStatus.
     */
    @ApiModelProperty(value = "备用字段2",position =12)
	@TableField("fbk2")
	@Dict(dicCode ="MaterialCategoryChangeStatus")
	private String fbk2;
    @ApiModelProperty(value = "备用字段3",position =13)
	@TableField("fbk3")
	private String fbk3;
    @ApiModelProperty(value = "备用字段4",position =14)
	@TableField("fbk4")
	private String fbk4;
    @ApiModelProperty(value = "备用字段5",position =15)
	@TableField("fbk5")
	private String fbk5;

}
