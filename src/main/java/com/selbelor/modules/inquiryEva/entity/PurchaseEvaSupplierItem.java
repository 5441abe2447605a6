/*
 * Maps one row of purchase_eva_supplier_item, a single line of a supplier service evaluation, with
 * headId pointing at the head record it belongs to. Lombok generates accessors, equals, hashCode
 * and toString; because of @Accessors(chain = true) each setter returns the item, so
 * setHeadId(x).setEvaScore(y) chains. With callSuper = false, equality looks only at the fields
 * declared here, so two items whose BaseEntity fields differ but whose own fields match compare
 * equal. Every field is a String checked by @SrmLength: evaStandard and remarks allow 1000
 * characters, currentById 50 and the rest 100, so even evaScore is limited by length, not by
 * numeric range. All fields except headId carry @Excel, and fbk1 to fbk10 share one column title.
 */
package com.selbelor.modules.inquiryEva.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商服务评价行表
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_eva_supplier_item")
@ApiModel(value = "purchase_eva_supplier_item对象", description = "供应商服务评价行表")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseEvaSupplierItem extends BaseEntity {

    /**
     * Fixing the serial version at 1 keeps it from being computed from the class shape, so adding
     * or removing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max =100)
    private String headId;
    /**
     * 调查内容
     */
    @Excel(name = "调查内容", width = 15)
    @TableField("eva_comment")
    @ApiModelProperty(value = "调查内容",position = 3)
	@SrmLength(max =100)
    private String evaComment;
    /**
     * 评分标准
     */
    @Excel(name = "评分标准", width = 15)
    @TableField("eva_standard")
    @ApiModelProperty(value = "评分标准",position = 4)
	@SrmLength(max =1000)
    private String evaStandard;
    /**
     * 评分结果
     */
    @Excel(name = "评分结果", width = 15)
    @TableField("eva_result")
    @ApiModelProperty(value = "评分结果",position = 5)
	@SrmLength(max =100)
    private String evaResult;
    /**
     * 评分分数
     */
    @Excel(name = "评分分数", width = 15)
    @TableField("eva_score")
    @ApiModelProperty(value = "评分分数",position = 6)
	@SrmLength(max =100)
    private String evaScore;
    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remarks")
    @ApiModelProperty(value = "备注",position = 7)
	@SrmLength(max =1000)
    private String remarks;
    /**
     * 备用字段1
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 8)
	@SrmLength(max =100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 9)
	@SrmLength(max =100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 10)
	@SrmLength(max =100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 11)
	@SrmLength(max =100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 12)
	@SrmLength(max =100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 13)
	@SrmLength(max =100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 14)
	@SrmLength(max =100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 15)
	@SrmLength(max =100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 16)
	@SrmLength(max =100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 17)
	@SrmLength(max =100)
    private String fbk10;
    /**
     * 当前处理人ID
     */
    @Excel(name = "当前处理人ID", width = 15)
    @TableField("current_by_id")
    @ApiModelProperty(value = "当前处理人ID",position = 18)
	@SrmLength(max =50)
    private String currentById;
}
