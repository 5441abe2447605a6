/*
 * Maps one row of the purchase_cost_item table to a MyBatis-Plus entity, with each field bound to
 * its column by @TableField, so reads and writes through the persistence layer fill and save these
 * fields directly. The same fields are also labelled for spreadsheet import and export through
 * @Excel, and for API docs through @ApiModelProperty, where position sets the display order from 2
 * to 42. @SrmLength caps each value's length, for example 1000 for remark and 100 for most
 * strings. Lombok @Data generates the accessors, and @Accessors(chain = true) makes each setter
 * return this so calls can be chained. @EqualsAndHashCode(callSuper = false) leaves BaseEntity's
 * fields out of equals and hashCode, so two objects with the same fields here compare equal even
 * if their inherited values differ.
 */
package com.selbelor.modules.cost.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_cost_item
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_cost_item")
@ApiModel(value="purchase_cost_item对象", description="成本BOM配置行")
public class PurchaseCostItem extends BaseEntity{
	private static final long serialVersionUID = 1L;
    

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**成本编码*/
	@Excel(name = "成本编码", width = 15)
	@TableField(value = "cost_code")
	@ApiModelProperty(value = "成本编码",position = 3)
	@SrmLength(max = 100)
	private java.lang.String costCode;
	/**成本名称*/
	@Excel(name = "成本名称", width = 15)
	@TableField(value = "cost_name")
	@ApiModelProperty(value = "成本名称",position = 4)
	@SrmLength(max = 100)
	private java.lang.String costName;
	/**父级id*/
	@Excel(name = "父级id", width = 15)
	@TableField(value = "parent_id")
	@ApiModelProperty(value = "父级id",position = 5)
	@SrmLength(max = 50)
	private java.lang.String parentId;
	/**父级编码*/
	@Excel(name = "父级编码", width = 15)
	@TableField(value = "parent_code")
	@ApiModelProperty(value = "父级编码",position = 6)
	@SrmLength(max = 100)
	private java.lang.String parentCode;
	/**父级名称*/
	@Excel(name = "父级名称", width = 15)
	@TableField(value = "parent_name")
	@ApiModelProperty(value = "父级名称",position = 7)
	@SrmLength(max = 100)
	private java.lang.String parentName;
	/**排序*/
	@Excel(name = "排序", width = 15)
	@TableField(value = "sort")
	@ApiModelProperty(value = "排序",position = 8)
	@SrmLength(max = 12)
	private java.math.BigDecimal sort;
	/**是否计算字段*/
	@Excel(name = "是否计算字段", width = 15)
	@TableField(value = "is_compute")
	@ApiModelProperty(value = "是否计算字段",position = 9)
	@SrmLength(max = 100)
	private java.lang.String compute;
	/**计算公式*/
	@Excel(name = "计算公式", width = 15)
	@TableField(value = "formula")
	@ApiModelProperty(value = "计算公式",position = 10)
	@SrmLength(max = 100)
	private java.lang.String formula;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 11)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 12)
	@SrmLength(max = 100)
	private java.lang.String extendField;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 13)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 14)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 15)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 25)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 26)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 27)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 28)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 29)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 30)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 31)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 32)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**fbk21*/
	@Excel(name = "fbk21", width = 15)
	@TableField(value = "fbk21")
	@ApiModelProperty(value = "fbk21",position = 33)
	@SrmLength(max = 100)
	private java.lang.String fbk21;
	/**fbk22*/
	@Excel(name = "fbk22", width = 15)
	@TableField(value = "fbk22")
	@ApiModelProperty(value = "fbk22",position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk22;
	/**fbk23*/
	@Excel(name = "fbk23", width = 15)
	@TableField(value = "fbk23")
	@ApiModelProperty(value = "fbk23",position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk23;
	/**fbk24*/
	@Excel(name = "fbk24", width = 15)
	@TableField(value = "fbk24")
	@ApiModelProperty(value = "fbk24",position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk24;
	/**fbk25*/
	@Excel(name = "fbk25", width = 15)
	@TableField(value = "fbk25")
	@ApiModelProperty(value = "fbk25",position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk25;
	/**fbk26*/
	@Excel(name = "fbk26", width = 15)
	@TableField(value = "fbk26")
	@ApiModelProperty(value = "fbk26",position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk26;
	/**fbk27*/
	@Excel(name = "fbk27", width = 15)
	@TableField(value = "fbk27")
	@ApiModelProperty(value = "fbk27",position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk27;
	/**fbk28*/
	@Excel(name = "fbk28", width = 15)
	@TableField(value = "fbk28")
	@ApiModelProperty(value = "fbk28",position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk28;
	/**fbk29*/
	@Excel(name = "fbk29", width = 15)
	@TableField(value = "fbk29")
	@ApiModelProperty(value = "fbk29",position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk29;
	/**fbk30*/
	@Excel(name = "fbk30", width = 15)
	@TableField(value = "fbk30")
	@ApiModelProperty(value = "fbk30",position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk30;
}
