/*
 * Maps one row of the mcn_member_meal_detail table through MyBatis-Plus, with each field bound to
 * the snake_case column named in its @TableField. Lombok generates the accessors, and because
 * setters are chained each one returns this. Equality and hashing use only the fields declared
 * here, not those inherited from BaseEntity. All lv*Val values are held as strings, so any numeric
 * meaning must be parsed by callers, while sort is a nullable Integer.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_member_meal_detail
 */
@TableName("mcn_member_meal_detail")
@ApiModel(value="mcn_member_meal_detail对象", description="套餐详情")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MemberMealDetail extends BaseEntity {
    /**
     * Fixed serialization version; if instances are serialized, changing it makes previously
     * written data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**groupId*/
    @ApiModelProperty(value = "groupId", position = 2)
    @TableField("group_id")
    private String groupId;

    /**fun*/
    @ApiModelProperty(value = "fun", position = 3)
    @TableField("fun")
    private String fun;

    /**subFun*/
    @ApiModelProperty(value = "subFun", position = 4)
    @TableField("sub_fun")
    private String subFun;

    /**lv1Val*/
    @ApiModelProperty(value = "lv1Val", position = 5)
    @TableField("lv1_val")
    private String lv1Val;

    /**lv2Val*/
    @ApiModelProperty(value = "lv2Val", position = 6)
    @TableField("lv2_val")
    private String lv2Val;

    /**lv3Val*/
    @ApiModelProperty(value = "lv3Val", position = 7)
    @TableField("lv3_val")
    private String lv3Val;

    /**lv0Val*/
    @ApiModelProperty(value = "lv0Val", position = 8)
    @TableField("lv0_val")
    private String lv0Val;

    /**sort*/
    @ApiModelProperty(value = "sort", position = 9)
    @TableField("sort")
    private Integer sort;
}
