/*
 * Maps each row of the supplier_supply table onto an object through MyBatis-Plus, binding every
 * field to its column by TableField and inheriting whatever BaseEntity supplies. A row ties to a
 * parent record through headId. It stores the supplier name, year data, a page bean text, the
 * number, version, name and account of a template, an extension text and ten spare columns, all as
 * strings. Most fields declare an SrmLength maximum, but suppliesYear, pageBean and extendField
 * declare none, so no length limit is stated for them here.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With chain set, each setter
 * returns this, so calls such as new SupplierSupply().setHeadId(id).setTemplateName(name) can be
 * strung together. The generated equals and hashCode leave BaseEntity fields out, so two rows that
 * differ only in inherited fields compare equal and hash alike.
 */
@Data
@Accessors(chain = true)
@TableName("supplier_supply")
@ApiModel(value = "supplier_supply对象", description = "供应商")
public class SupplierSupply extends BaseEntity {

    /**
     * Kept at 1 so that, if instances are serialized, data written by an earlier build still reads
     * back. Adding or removing fields does not alter it; only editing this value breaks
     * compatibility with stored data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
	@SrmLength(max = 50)
    private String headId;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
	@SrmLength(max = 100)
    private String supplierName;

    /**
     * 年份数量
     */
    @TableField("supplies_year")
    @ApiModelProperty(value = "年份数量", position = 4)
    private String suppliesYear;

    /**
     * 供应商列表
     */
    @TableField("page_bean")
    @ApiModelProperty(value = "供应商列表", position = 5)
    private String pageBean;

    /**
     * 年份
     */
    @TableField("supply_year")
    @ApiModelProperty(value = "年份", position = 6)
	@SrmLength(max = 100)
    private String supplyYear;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 7)
    private String extendField;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 8)
	@SrmLength(max = 100)
    private String templateNumber;

    /**
     * 版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 9)
	@SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 10)
	@SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 11)
	@SrmLength(max = 50)
    private String templateAccount;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
	@SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
	@SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
	@SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
	@SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
	@SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
	@SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
	@SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
	@SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
	@SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
	@SrmLength(max = 100)
    private String fbk10;

}
