/*
 * Maps one row of the mcn_member_meal_detail table to a MyBatis-Plus entity, each field bound to
 * its column by @TableField. Lombok generates getters, setters that return the object so calls can
 * be chained, and toString; equals and hashCode ignore the fields inherited from BaseEntity. Only
 * some fields carry Swagger descriptions.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 套餐详情
 */
@TableName("mcn_member_meal_detail")
@ApiModel(value = "mcn_member_meal_detail对象", description = "套餐详情")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class MemberMealDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "groupId", position = 2)
    @TableField("group_id")
    private String groupId;
    /**功能*/
    @ApiModelProperty(value = "fun", position = 3)
    @TableField("fun")
    private String fun;
    /**子功能*/
    @ApiModelProperty(value = "subFun", position = 4)
    @TableField("sub_fun")
    private String subFun;
    /**
     * The four level values are free-form Strings; the entity applies no format or range check to
     * them.
     */
    @ApiModelProperty(value = "lv1Val", position = 5)
    @TableField("lv1_val")
    private String lv1Val;
    @ApiModelProperty(value = "lv2Val", position = 6)
    @TableField("lv2_val")
    private String lv2Val;
    @ApiModelProperty(value = "lv3Val", position = 7)
    @TableField("lv3_val")
    private String lv3Val;
    @ApiModelProperty(value = "lv0Val", position = 8)
    @TableField("lv0_val")
    private String lv0Val;
    /**排序*/
    @ApiModelProperty(value = "sort", position = 9)
    @TableField("sort")
    private Integer sort;
    /**
     * Integer rather than int, so a NULL column reads back as null instead of 0, and callers must
     * check for null before unboxing.
     */
    @TableField("lv1_num")
    private Integer lv1Num;
    @TableField("lv2_num")
    private Integer lv2Num;
    @TableField("lv3_num")
    private Integer lv3Num;
    @TableField("lv0_num")
    private Integer lv0Num;

    @TableField("rule_code")
    private String ruleCode;
    /**
     * Also an Integer, so it may be null as well as any numeric value; no allowed values are fixed
     * here.
     */
    @TableField("need_check")
    private Integer needCheck;
}
