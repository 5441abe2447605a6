/*
 * Maps one row of the sale_management_classify_item table through MyBatis-Plus, with each
 * @TableField naming the column its property reads and writes; headId holds the id of the head
 * record that the row belongs to. Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and chain-mode @Accessors makes every setter return this, so setter calls can be
 * chained. Every property except headId also carries @Excel, which lists it as a spreadsheet
 * column 15 wide under its display name, so headId never appears in that sheet. The
 * ApiModelProperty positions, from 2 to 33, set the order of the properties in the Swagger model,
 * so a new property needs its own position.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
  * @Description: sale_management_classify_item
  */
@TableName("sale_management_classify_item")
@ApiModel(value="sale_management_classify_item对象", description="")
@ReadConfig(ReadConfigType.ITEM)
@Data
@Accessors(chain = true)
public class SaleManagementClassifyItem extends BaseEntity {

    /**
     * Pins the serialization version at 1, so adding or removing properties does not by itself
     * change it, and Java serialization keeps reading earlier forms by matching fields by name;
     * removed fields are dropped and new ones stay null. Changing this number makes every earlier
     * serialized instance fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    private java.lang.String headId;
    /**relationId*/
    @Excel(name = "relationId", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId", position = 3)
    private java.lang.String relationId;
    /**系数分类*/
    @Excel(name = "系数分类", width = 15)
    @TableField(value = "coefficient_classify")
    @ApiModelProperty(value = "系数分类", position = 4)
    private java.lang.String coefficientClassify;
    /**系数名称*/
    @Excel(name = "系数名称", width = 15)
    @TableField(value = "coefficient_name")
    @ApiModelProperty(value = "系数名称", position = 5)
    private java.lang.String coefficientName;
    /**系数值*/
    @Excel(name = "系数值", width = 15)
    @TableField(value = "coefficient_value")
    @ApiModelProperty(value = "系数值", position = 6)
    private java.math.BigDecimal coefficientValue;
    /**费用基数*/
    @Excel(name = "费用基数", width = 15)
    @TableField(value = "rate_base")
    @ApiModelProperty(value = "费用基数", position = 7)
    private java.math.BigDecimal rateBase;
    /**未税总金额*/
    @Excel(name = "未税总金额", width = 15)
    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 8)
    private java.math.BigDecimal totalNetAmount;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 9)
    private java.lang.String remark;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 10)
    private java.lang.String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 11)
    private java.lang.String updateById;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    private java.lang.String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
    private java.lang.String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
    private java.lang.String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
    private java.lang.String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
    private java.lang.String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
    private java.lang.String fbk10;
    /**fbk11*/
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 22)
    private java.lang.String fbk11;
    /**fbk12*/
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 23)
    private java.lang.String fbk12;
    /**fbk13*/
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 24)
    private java.lang.String fbk13;
    /**fbk14*/
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 25)
    private java.lang.String fbk14;
    /**fbk15*/
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 26)
    private java.lang.String fbk15;
    /**fbk16*/
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 27)
    private java.lang.String fbk16;
    /**fbk17*/
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 28)
    private java.lang.String fbk17;
    /**fbk18*/
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 29)
    private java.lang.String fbk18;
    /**fbk19*/
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 30)
    private java.lang.String fbk19;
    /**fbk20*/
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 31)
    private java.lang.String fbk20;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 32)
    private java.lang.String extendField;
    /**价格依据*/
    @Excel(name = "价格依据", width = 15)
    @TableField(value = "price_reason")
    @ApiModelProperty(value = "价格依据", position = 33)
    private java.lang.String priceReason;

}
