/*
 * Maps one line of a sales visit appointment to the sale_visit_item table through MyBatis-Plus,
 * with each String field bound to the column named in its @TableField. The same fields feed three
 * other mechanisms: @Excel marks the columns used for spreadsheet import and export,
 * @ApiModelProperty orders the fields in the Swagger model by position from 2 to 20, and
 * @SrmLength sets the maximum length each value may have when validated. headId is the only field
 * without @Excel, and extendField is the only one without @SrmLength, so this class puts no length
 * cap on it.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("sale_visit_item")
@ApiModel(value="sale_visit_item对象", description="销售预约拜访行信息")
public class SaleVisitItem extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an object back, so changing it makes
     * instances written under the old value fail to load. Keep it at 1 when adding or removing
     * fields unless that break is intended.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
	@TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max=50)
    private String relationId;
    /**头表id*/
	@TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max=50)
    private String headId;
    /**toElsAccount*/
    @Excel(name = "toElsAccount", width = 15)
	@TableField("to_els_account")
    @ApiModelProperty(value = "toElsAccount", position = 4)
    @SrmLength(max=50)
    private String toElsAccount;
    /**预约拜访单号*/
    @Excel(name = "预约拜访单号", width = 15)
	@TableField("visit_number")
    @ApiModelProperty(value = "预约拜访单号", position = 5)
    @SrmLength(max=100)
    private String visitNumber;
    /**订单行号*/
    @Excel(name = "订单行号", width = 15)
	@TableField("item_number")
    @ApiModelProperty(value = "订单行号", position = 6)
    @SrmLength(max=100)
    private String itemNumber;
    /**来访负责人*/
    @Excel(name = "来访负责人", width = 15)
	@TableField("visit_principal")
    @ApiModelProperty(value = "来访负责人", position = 7)
    @SrmLength(max=100)
    private String visitPrincipal;
    /**来访负责人名称*/
    @Excel(name = "来访负责人名称", width = 15)
	@TableField("visit_principal_name")
    @ApiModelProperty(value = "来访负责人名称", position = 8)
    @SrmLength(max=100)
    private String visitPrincipalName;
    /**备注*/
    @Excel(name = "备注", width = 15)
	@TableField("remark")
    @ApiModelProperty(value = "备注", position = 9)
    @SrmLength(max=1000)
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 10)
    @SrmLength(max=100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 11)
    @SrmLength(max=100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 12)
    @SrmLength(max=100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 13)
    @SrmLength(max=100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 14)
    @SrmLength(max=100)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 15)
    @SrmLength(max=100)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 16)
    @SrmLength(max=100)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 17)
    @SrmLength(max=100)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 18)
    @SrmLength(max=100)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 19)
    @SrmLength(max=100)
    private String fbk10;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 20)
    private String extendField;

}
