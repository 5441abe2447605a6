/*
 * Persistent record for the rohs_report_item_config table. Each row describes one substance as
 * five string columns, fbk1 to fbk5, labelled as substance name, standard value, required flag,
 * detected value and exemption. Each column declares a bound of 100 through @SrmLength, and all
 * other columns come from BaseEntity.
 */
package com.selbelor.modules.rohsreport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, equals, hashCode and toString. Chained setters return this. The
 * generated equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity.
 */
@Data
@Accessors(chain = true)
@TableName("rohs_report_item_config")
@ApiModel(value = "rohs_report_item_config对象", description = "检测物质列表配置")
public class RoHSReportItemConfig extends BaseEntity {
    /**
     * Fixed serial version: changing it stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物质名称
     */
    @ApiModelProperty(value = "物质名称", position = 2)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * 标准值
     */
    @ApiModelProperty(value = "标准值", position = 3)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 必填
     */
    @ApiModelProperty(value = "必填", position = 4)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 检测值
     */
    @ApiModelProperty(value = "检测值", position = 5)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 豁免项
     */
    @ApiModelProperty(value = "豁免项", position = 6)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

}
