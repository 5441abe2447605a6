/*
 * Maps one row of the purchase_material_operational_information table to an object through
 * MyBatis-Plus, with each field bound to its column by @TableField and described for Swagger by
 * @ApiModelProperty. Lombok's @Data supplies getters, equals, hashCode and toString, and
 * @EqualsAndHashCode(callSuper = false) leaves the BaseEntity fields out of equality. Each setter
 * is written by hand and returns this, so Lombok does not generate its own and calls can be
 * chained. Class-level @ReadConfig is set to ReadConfigType.ITEM.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 运营信息表
 */
@TableName("purchase_material_operational_information")
@ApiModel(value="purchase_material_operational_information对象", description="运营信息表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseMaterialOperationalInformation extends BaseEntity {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

    /**headId*/
    @ApiModelProperty(value = "headId", position = 2)
    @TableField("head_id")
	private java.lang.String headId;
	/**产品性质*/
	@ApiModelProperty(value = "产品性质", position = 3)
    @TableField("products_type")
	private java.lang.Integer productsType;
	/**品类角色*/
	@ApiModelProperty(value = "品类角色", position = 4)
    @TableField("class_role")
	private java.lang.Integer classRole;
	/**独立单元*/
	@ApiModelProperty(value = "独立单元", position = 5)
    @TableField("entry_name")
	private java.lang.String entryName;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 6)
    @TableField("create_by_id")
	private java.lang.String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 7)
    @TableField("update_by_id")
	private java.lang.String updateById;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 8)
    @TableField("remark")
	private java.lang.String remark;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 9)
    @TableField("fbk1")
	private java.lang.String fbk1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 10)
    @TableField("fbk2")
	private java.lang.String fbk2;
	/**备用字段-3*/
	@ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk3")
	private java.lang.String fbk3;
	/**备用字段-4*/
	@ApiModelProperty(value = "备用字段4", position = 12)
    @TableField("fbk4")
	private java.lang.String fbk4;
	/**备用字段-5*/
	@ApiModelProperty(value = "备用字段5", position = 13)
    @TableField("fbk5")
	private java.lang.String fbk5;
	/**备用字段-6*/
	@ApiModelProperty(value = "备用字段6", position = 14)
    @TableField("fbk6")
	private java.lang.String fbk6;
	/**备用字段-7*/
	@ApiModelProperty(value = "备用字段7", position = 15)
    @TableField("fbk7")
	private java.lang.String fbk7;
	/**备用字段-8*/
	@ApiModelProperty(value = "备用字段8", position = 16)
    @TableField("fbk8")
	private java.lang.String fbk8;
	/**备用字段-9*/
	@ApiModelProperty(value = "备用字段9", position = 17)
    @TableField("fbk9")
	private java.lang.String fbk9;
	/**备用字段-10*/
	@ApiModelProperty(value = "备用字段10", position = 18)
    @TableField("fbk10")
	private java.lang.String fbk10;

	/**
	 * Stores the value as given with no check, so null or an empty string is kept. Returning this
	 * lets a caller build a row in one expression, such as new
	 * PurchaseMaterialOperationalInformation().setHeadId(id).setProductsType(1).
	 */
	public PurchaseMaterialOperationalInformation setHeadId(String headId) {
		this.headId = headId;
		return this;
	}
	/**
	 * Boxed Integer, so null is accepted, and no range of allowed values is checked here.
	 */
	public PurchaseMaterialOperationalInformation setProductsType(Integer productsType) {
		this.productsType = productsType;
		return this;
	}
	/**
	 * Same pattern as setProductsType: null is allowed and the value is stored unchecked.
	 */
	public PurchaseMaterialOperationalInformation setClassRole(Integer classRole) {
		this.classRole = classRole;
		return this;
	}
	public PurchaseMaterialOperationalInformation setEntryName(String entryName) {
		this.entryName = entryName;
		return this;
	}
	@Override
	public PurchaseMaterialOperationalInformation setCreateById(String createById) {
		this.createById = createById;
		return this;
	}
	/**
	 * Overrides the BaseEntity setter in the same way as setCreateById and for the same reason.
	 */
	@Override
	public PurchaseMaterialOperationalInformation setUpdateById(String updateById) {
		this.updateById = updateById;
		return this;
	}
	/**
	 * Like the other String setters, it writes the field directly with no trimming or length
	 * check.
	 */
	public PurchaseMaterialOperationalInformation setRemark(String remark) {
		this.remark = remark;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public PurchaseMaterialOperationalInformation setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	/**
	 * Ends the chainable setters. Getters stay generated by Lombok, so changing any field's type
	 * also changes its getter.
	 */
	public PurchaseMaterialOperationalInformation setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
}
