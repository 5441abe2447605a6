/*
 * Defines a MyBatis-Plus record for one metal line of a minerals collection document, stored in
 * table purchase_minerals_metal. Each field is bound to a column by @TableField, gets a
 * spreadsheet column label through @Excel, and gets an API doc label and order through
 * @ApiModelProperty. Most string fields also carry a maximum length through @SrmLength. relationId
 * and headId hold ids of other records. metal and materialWeight hold codes that @Dict ties to the
 * mineralMetal and yn dictionaries. Columns not declared here are inherited from BaseEntity.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("purchase_minerals_metal")
@ApiModel(value = "purchase_minerals_metal对象", description = "矿产资源收集单金属明细表")
public class PurchaseMineralsMetal extends BaseEntity {
	/**
	 * Pins the serialization version id, so that when the class is serialized through its parent,
	 * adding or removing fields does not on its own change the id.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 20)
	private String relationId;
	/**headId*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "headid",position = 3)
	@SrmLength(max = 50)
	private String headId;
	/**供应商elsAccount*/
	@Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商els账号",position = 4)
	@SrmLength(max = 255)
	private String toElsAccount;
	/**金属名称*/
	@Excel(name = "金属名称", width = 15)
    @TableField(value = "metal")
    @Dict(dicCode = "mineralMetal")
	@ApiModelProperty(value = "金属名称",position = 5)
	@SrmLength(max = 100)
	private String metal;

	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 4)
	@SrmLength(max = 255)
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 4)
	@SrmLength(max = 255)
	private String supplierName;

	/**是否存在*/
	@Excel(name = "是否存在", width = 15)
	@TableField(value = "material_weight")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否存在",position = 6)
	private String materialWeight;

	/**备注*/
	@Excel(name = "备注", width = 15)
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 7)
	@SrmLength(max = 1000)
	private String remark;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 8)
	private Object extendFields;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段1",position = 9)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段2",position = 10)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段3",position = 11)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段4",position = 12)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段5",position = 13)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段6",position = 14)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段7",position = 15)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段8",position = 16)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段9",position = 17)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段10",position = 18)
	@SrmLength(max = 100)
	private String fbk10;
	/**备用字段11*/
	@Excel(name = "备用字段11", width = 15)
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段11",position = 19)
	@SrmLength(max = 100)
	private String fbk11;
	/**备用字段12*/
	@Excel(name = "备用字段12", width = 15)
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段12",position = 20)
	@SrmLength(max = 100)
	private String fbk12;
	/**备用字段13*/
	@Excel(name = "备用字段13", width = 15)
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段13",position = 21)
	@SrmLength(max = 100)
	private String fbk13;
	/**备用字段14*/
	@Excel(name = "备用字段14", width = 15)
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段14",position = 22)
	@SrmLength(max = 100)
	private String fbk14;
	/**备用字段15*/
	@Excel(name = "备用字段15", width = 15)
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段15",position = 23)
	@SrmLength(max = 100)
	private String fbk15;
	/**备用字段16*/
	@Excel(name = "备用字段16", width = 15)
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段16",position = 24)
	@SrmLength(max = 100)
	private String fbk16;
	/**备用字段17*/
	@Excel(name = "备用字段17", width = 15)
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段17",position = 25)
	@SrmLength(max = 100)
	private String fbk17;
	/**备用字段18*/
	@Excel(name = "备用字段18", width = 15)
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段18",position = 26)
	@SrmLength(max = 100)
	private String fbk18;
	/**备用字段19*/
	@Excel(name = "备用字段19", width = 15)
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段19",position = 27)
	@SrmLength(max = 100)
	private String fbk19;
	/**备用字段20*/
	@Excel(name = "备用字段20", width = 15)
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段20",position = 28)
	@SrmLength(max = 100)
	private String fbk20;
	/**busAccount*/
	@Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
	@ApiModelProperty(value = "busAccount",position = 29)
	@SrmLength(max = 20)
	private String busAccount;
}
