/*
 * Maps one row of the rohs_report_item_config table through MyBatis-Plus. It has five string
 * columns, fbk1 to fbk5, whose Schema descriptions label them as substance name, standard value,
 * required, detected value and exemption. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.selbelor.modules.rohsreport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: RoHS检测配置
 */
@Data
@TableName("rohs_report_item_config")
@Tag(name = "rohs_report_item_config对象", description = "检测物质列表配置")
public class RoHSReportItemConfig extends BaseEntity {

    /**
     * Fixed value, so a serialized instance stays readable after fields are added or reordered.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "物质名称")
    @SrmLength(max = 100)
    @TableField(value = "fbk1")
    private String fbk1;

    @Schema(description = "标准值")
    @SrmLength(max = 100)
    @TableField(value = "fbk2")
    private String fbk2;

    @Schema(description = "必填")
    @SrmLength(max = 100)
    @TableField(value = "fbk3")
    private String fbk3;


    @Schema(description = "检测值")
    @SrmLength(max = 100)
    @TableField(value = "fbk4")
    private String fbk4;

    @Schema(description = "豁免项")
    @SrmLength(max = 100)
    @TableField(value = "fbk5")
    private String fbk5;


}
