package com.selbelor.modules.control.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 大屏设计器头表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_control_cabin_head")
@ApiModel(value = "els_control_cabin_head对象", description = "大屏设计器头表")
public class ElsControlCabinHead extends BaseEntity {
    /**
     * Chained setters return this. Because callSuper is false, equals and hashCode ignore every
     * BaseEntity field, so two heads with the same code, name, design, thumb and status compare
     * equal whatever their inherited fields.
     */
    private static final long serialVersionUID = 1L;

    /** 大屏编码 */
    @ApiModelProperty(value = "大屏编码")
    @TableField(value = "cabin_code")
    private String cabinCode;
    /** 大屏名称 */
    @ApiModelProperty(value = "大屏名称")
    @TableField(value = "cabin_name")
    private String cabinName;
    /** 大屏说明 */
    @ApiModelProperty(value = "大屏说明")
    @TableField(value = "cabin_desc")
    private String cabinDesc;
    /** 设计内容 JSON */
    @ApiModelProperty(value = "设计内容")
    @TableField(value = "design_json")
    private String designJson;
    /** 缩略图 */
    @ApiModelProperty(value = "缩略图")
    @TableField(value = "thumb")
    private String thumb;
    /** 0--未发布 1--已发布 */
    @ApiModelProperty(value = "0--未发布 1--已发布")
    @TableField(value = "status")
    private String status;
}
