/*
 * Maps one row of the mcn_purchaser_organ_industry table through MyBatis-Plus, holding for a head
 * record one category on one platform and that category's share. Items attach to their head
 * through headId. Lombok builds chained setters, and equals/hashCode ignore inherited BaseEntity
 * fields, so two items whose own fields match compare equal even if their inherited fields differ.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * MCN机构行业分布
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_purchaser_organ_industry")
@ApiModel(value = "mcn_purchaser_organ_industry对象", description = "MCN机构数据达人行业分布")
public class PurchaserOrganIndustryReleaseItem extends BaseEntity {

    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 1)
    private java.lang.String headId;

    @ApiModelProperty(value = "平台",position = 5)
    @TableField(value = "platform")
    @Dict(dicCode = "sourcePlatform")
    private java.lang.String platform;

    @TableField(value = "category")
    @ApiModelProperty(value = "类目名称",position = 2)
    private java.lang.String category;

    /**
     * BigDecimal keeps the category share exact; together with category and platform it forms one
     * slice of the distribution.
     */
    @TableField(value = "category_proportion")
    @ApiModelProperty(value = "类目占比",position = 2)
    private BigDecimal categoryProportion;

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
