/*
 * Maps one row of table els_report_chart_data_source to a MyBatis-Plus entity, each field bound to
 * its column by @TableField. Lombok @Data generates accessors, equals, hashCode and toString, and
 * @Accessors(chain = true) makes setters return this so they can be chained. The Swagger
 * annotations order the fields in API docs by position. sourceConfig holds connection settings as
 * one string, and enableFlag is a string flag.
 */
package com.selbelor.modules.dataSource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: els_report_chart_data_source
 */
@Data
@TableName("els_report_chart_data_source")
@Accessors(chain = true)
@ApiModel(value = "els_report_chart_data_source对象", description = "数据源管理")
public class ElsReportChartDataSource extends BaseEntity {
    /**
     * Fixed serial version, so serialized instances stay compatible while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据源编码
     */
    @ApiModelProperty(value = "数据源编码", position = 2)
    @TableField(value = "source_code")
    private String sourceCode;
    /**
     * 数据源名称
     */
    @ApiModelProperty(value = "数据源名称", position = 3)
    @TableField(value = "source_name")
    private String sourceName;
    /**
     * 数据源描述
     */
    @ApiModelProperty(value = "数据源描述", position = 4)
    @TableField(value = "source_desc")
    private String sourceDesc;
    /**
     * 数据源类型
     */
    @ApiModelProperty(value = "数据源类型 ", position = 5)
    @TableField(value = "source_type")
    private String sourceType;
    /**
     * 数据源连接配置
     */
    @ApiModelProperty(value = "数据源连接配置", position = 6)
    @TableField(value = "source_config")
    private String sourceConfig;
    /**
     * '0--已禁用 1--已启用G',
     */
    @ApiModelProperty(value = "0--已禁用 1--已启用G", position = 7)
    @TableField(value = "enable_flag")
    private String enableFlag;
    /**
     * version
     */
    @ApiModelProperty(value = "version", position = 8)
    @TableField(value = "version")
    private Integer version;
}
