package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 用户自定义列：某用户在某表格（tableCode）中对一列（els_column_define 的 id）的显示设置，
 * 未设置的列沿用列定义本身的设置。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("els_user_column_define")
@ApiModel(value = "els_user_column_define对象", description = "用户自定义列")
public class UserColumnDefine extends BaseEntity {

    /**
     * Unlike the other entities here, equals and hashCode include the inherited fields (callSuper
     * = true). Two settings for the same column, table and user therefore differ if any inherited
     * field differs. hidden holds "0" or "1" as text. sortOrder is a BigDecimal and allows
     * fractions such as 1.5 between 1 and 2.
     */
    private static final long serialVersionUID = 1L;

    /** 列定义ID（els_column_define.id） */
    @TableField(value = "column_id")
    @ApiModelProperty(value = "列定义ID")
    private String columnId;

    /** 表格编码 */
    @TableField(value = "table_code")
    @ApiModelProperty(value = "表格编码")
    private String tableCode;

    /** 用户ID */
    @TableField(value = "user_id")
    @ApiModelProperty(value = "用户ID")
    private String userId;

    /** 是否隐藏："0" 显示，"1" 隐藏 */
    @TableField(value = "is_hidden")
    @ApiModelProperty(value = "是否隐藏")
    private String hidden;

    /** 对齐方式 */
    @TableField(value = "align_type")
    @ApiModelProperty(value = "对齐方式")
    private String alignType;

    /** 列宽度 */
    @TableField(value = "column_width")
    @ApiModelProperty(value = "列宽度")
    private String columnWidth;

    /** 字段颜色（JSON） */
    @TableField(value = "field_colors")
    @ApiModelProperty(value = "字段颜色")
    private String fieldColors;

    /** 列分组 */
    @TableField(value = "column_group")
    @ApiModelProperty(value = "列分组")
    private String columnGroup;

    /** 固定方式 */
    @TableField(value = "fix_type")
    @ApiModelProperty(value = "固定方式")
    private String fixType;

    /** 排序号 */
    @TableField(value = "sort_order")
    @ApiModelProperty(value = "排序号")
    private BigDecimal sortOrder;
}
