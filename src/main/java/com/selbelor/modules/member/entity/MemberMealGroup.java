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
 * 会员套餐权益分组：两级分组，二级分组下挂套餐明细
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_member_meal_group")
@ApiModel(value = "mcn_member_meal_group对象", description = "会员套餐权益分组")
public class MemberMealGroup extends BaseEntity {
    /**
     * A second-level group's pid holds a first-level group's id. Equality and hash ignore
     * BaseEntity fields. Setters return this for chaining.
     */
    private static final long serialVersionUID = 1L;

    /** 上级分组ID，一级分组为空 */
    @ApiModelProperty(value = "上级分组ID")
    @TableField("pid")
    private String pid;
    /** 分组名称 */
    @ApiModelProperty(value = "分组名称")
    @TableField("group_name")
    private String groupName;
    /** 排序 */
    @ApiModelProperty(value = "排序")
    @TableField("sort")
    private Integer sort;
}
