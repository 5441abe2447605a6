/*
 * Maps one row of the mcn_purchaser_organ_category table through MyBatis-Plus: a promoted category
 * and its share, tied to a parent record by headId, plus the fields inherited from BaseEntity.
 * Lombok generates the accessors, and chain = true makes each setter return this, so
 * setHeadId(id).setCategory(c) can be chained.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 招商团长主推类目
 */
@Data
@Accessors(chain = true)
@TableName("mcn_purchaser_organ_category")
@ApiModel(value = "mcn_purchaser_organ_category对象", description = "招商团长主推类目")
public class PurchaserOrganPushCategoryItem extends BaseEntity {
    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 1)
    private String headId;
    /**
     * 主推类目
     */
    @TableField(value = "category")
    @ApiModelProperty(value = "主推类目",position = 2)
    private String category;
    /**
     * 主推占比
     */
    @TableField(value = "category_proportion")
    @ApiModelProperty(value = "主推占比",position = 2)
    private BigDecimal categoryProportion;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 8)
    private String remark;

    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk1")
    @JsonIgnore
    private String fbk1;

    /**
     * Follows the same persistence and JSON rules as fbk1.
     */
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;
    /**
     * Last spare column. Swagger positions 9 to 13 list the five spare fields after remark, which
     * is at position 8.
     */
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;
}
