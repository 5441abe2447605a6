/*
 * Maps one row of the mcn_purchaser_organ_grade table through MyBatis-Plus, holding for a head
 * record one grade and that grade's share of the distribution. Lombok generates chained setters
 * that return the object, and its equals/hashCode compare only the fields declared here, ignoring
 * those inherited from BaseEntity.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * MCN机构等级分布
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_purchaser_organ_grade")
@ApiModel(value = "mcn_invite_serve_business_item对象", description = "MCN机构数据达人等级分布")
public class PurchaserOrganGradeReleaseItem extends BaseEntity {

    /**
     * Links this row to its head record through the head_id column, so several grade rows can sit
     * under one head.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 1)
    private java.lang.String headId;

    @TableField(value = "grade")
    @ApiModelProperty(value = "等级",position = 2)
    private java.lang.String grade;

    /**
     * BigDecimal keeps the proportion's decimal digits exact instead of rounding them as binary
     * floating point would.
     */
    @TableField(value = "grade_proportion")
    @ApiModelProperty(value = "等级占比",position = 2)
    private BigDecimal gradeProportion;

    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 8)
    private java.lang.String remark;

    @ApiModelProperty(value = "备用字段",position = 9)
    @TableField(value = "fbk1")
    @JsonIgnore
    private java.lang.String fbk1;

    @ApiModelProperty(value = "备用字段",position = 10)
    @TableField(value = "fbk2")
    @JsonIgnore
    private java.lang.String fbk2;

    @ApiModelProperty(value = "备用字段",position = 11)
    @TableField(value = "fbk3")
    @JsonIgnore
    private java.lang.String fbk3;

    @ApiModelProperty(value = "备用字段",position = 12)
    @TableField(value = "fbk4")
    @JsonIgnore
    private java.lang.String fbk4;

    @ApiModelProperty(value = "备用字段",position = 13)
    @TableField(value = "fbk5")
    @JsonIgnore
    private java.lang.String fbk5;
}
